/*
 * Vanishes or reveals one player: it hides them from everyone online and switches them to
 * spectator, or shows them again and restores the mode saved in the plugin's shared map.
 */
package de.Dalrinex.manager;

import de.Dalrinex.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class VanishManager {

    Player player = null;

    public VanishManager(Player player) {
        this.player = player;
    }

    public void addVanish() {
        for(Player other : Bukkit.getOnlinePlayers()) {
            other.hidePlayer(player);
        }

        // Saving only when no entry exists keeps the first mode; otherwise a repeated call would
        // store SPECTATOR, and removeVanish would restore that.
        if(!Vanish.getInstance().getGamemode().containsKey(player)) {
            Vanish.getInstance().getGamemode().put(player, player.getGameMode());
        }

        player.setGameMode(GameMode.SPECTATOR);
    }

    public void removeVanish() {
        for(Player other : Bukkit.getOnlinePlayers()) {
            other.showPlayer(player);
        }

        player.setGameMode(Vanish.getInstance().getGamemode().remove(player));
    }
}
