/*
 * Plugin entry point that holds the shared vanish state: a list of vanished players and a map of
 * each one's game mode from before vanishing. onEnable must run before anything else, since it
 * sets the static instance that every other class reads through getInstance. On shutdown every
 * vanished player is made visible again and given back the saved mode.
 */
package de.Dalrinex;

import de.Dalrinex.commands.VanishCommand;
import de.Dalrinex.listener.PlayerJoinListener;
import de.Dalrinex.listener.PlayerQuitListener;
import de.Dalrinex.manager.VanishManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Vanish extends JavaPlugin {

    private static Vanish instance;

    public static Vanish getInstance() {
        return instance;
    }

    public String getPrefix() {
        return prefix;
    }

    public String prefix = "\u00a78| \u00a75Vanish \u00a78\u00bb ";

    public ArrayList<Player> getVanish() {
        return vanish;
    }

    private ArrayList<Player> vanish = new ArrayList<>();

    public HashMap<Player, GameMode> getGamemode() {
        return gamemode;
    }

    private HashMap<Player, GameMode> gamemode = new HashMap<>();

    @Override
    public void onEnable() {
        instance = this;

        getCommand("vanish").setExecutor(new VanishCommand());
        getCommand("v").setExecutor(new VanishCommand());

        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerQuitListener(), this);
    }

    @Override
    public void onDisable() {
        // removeVanish changes only visibility and the game mode map, not this list, so iterating
        // over it here is not disturbed; the list is cleared afterwards.
        for(Player p : vanish) {
            new VanishManager(p).removeVanish();
        }
        vanish.clear();
    }
}
