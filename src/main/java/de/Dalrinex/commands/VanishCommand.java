/*
 * Handles the vanish toggle command for players who hold the permission checked below. It flips
 * the player's membership in the plugin's vanished list and lets VanishManager change visibility
 * and game mode to match.
 */
package de.Dalrinex.commands;

import de.Dalrinex.Vanish;
import de.Dalrinex.manager.VanishManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("railcraft.vanish")) {

                // Any argument at all, such as /v on, falls through to the usage hint instead of
                // toggling.
                if(args.length == 0) {

                    // Membership in the shared list decides the direction: a player who is not
                    // listed is vanished and a listed one is revealed, so repeated use alternates.
                    if(!Vanish.getInstance().getVanish().contains(p)) {
                        Vanish.getInstance().getVanish().add(p);
                        p.sendMessage(Vanish.getInstance().getPrefix() + "\u00a77Du bist nun \u00a77im \u00a75Vanish\u00a77!");
                        new VanishManager(p).addVanish();
                    } else {
                        Vanish.getInstance().getVanish().remove(p);
                        p.sendMessage(Vanish.getInstance().getPrefix() + "\u00a77Du bist nicht mehr im \u00a75Vanish\u00a77!");
                        new VanishManager(p).removeVanish();
                    }

                } else {
                    p.sendMessage(Vanish.getInstance().getPrefix() + "\u00a7cBenutze den Befehl \u00a74/vanish \u00a78| \u00a74/v");
                }

            } else {
                p.sendMessage(Vanish.getInstance().getPrefix() + "\u00a7cDu hast keine Rechte diesen Befehl zu verwenden!");
            }
        } else {
            sender.sendMessage(Vanish.getInstance().getPrefix() + "\u00a7cYou are not a player. Please log in as a player...");
        }
        // Returning true in every branch keeps Bukkit from also sending the command's usage text.
        return true;
    }
}
