// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import server.Server;

public final class Bukkit {

    public static PluginManager getPluginManager() {
        return Server.current;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return Server.current.players.values();
    }
}
