// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;
import server.Server;

public abstract class BukkitRunnable implements Runnable {

    /** Runs once the server has played the current line. */
    public BukkitTask runTaskLater(Plugin plugin, long delay) {
        // The delay is unused here; Bukkit waits that many ticks.
        Server.current.tasks.add(this);
        return new BukkitTask() {
        };
    }
}
