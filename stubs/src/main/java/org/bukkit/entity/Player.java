// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    boolean hasPermission(String name);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    GameMode getGameMode();

    void setGameMode(GameMode mode);
}
