/*
 * Keeps already vanished players hidden from someone logging in by revealing each vanished online
 * player to the newcomer and hiding them again two ticks later.
 */
package de.Dalrinex.listener;

import de.Dalrinex.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerLoginEvent e) {
        Player p = e.getPlayer();

        for(Player other : Bukkit.getOnlinePlayers()) {

            // Only players in the shared vanished list are handled; everyone else stays visible as
            // normal.
            if(Vanish.getInstance().getVanish().contains(other)) {
                p.showPlayer(other);
                // hide the vanished player a few ticks later, once the login has completed
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        p.hidePlayer(other);
                    }
                }.runTaskLater(Vanish.getInstance(), 2L);
            }
        }
    }
}
