/*
 * Undoes a player's vanish as they leave, removing them from the shared list and restoring their
 * saved game mode.
 */
package de.Dalrinex.listener;

import de.Dalrinex.Vanish;
import de.Dalrinex.manager.VanishManager;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();

        if(Vanish.getInstance().getVanish().contains(p)) {
            Vanish.getInstance().getVanish().remove(p);
            new VanishManager(p).removeVanish();
        }

        // removeVanish already drops the map entry, so this branch only acts on a mode saved for a
        // player who is not in the list.
        if(Vanish.getInstance().getGamemode().containsKey(p)) {
            p.setGameMode(Vanish.getInstance().getGamemode().get(p));
            Vanish.getInstance().getGamemode().remove(p);
        }
    }
}
