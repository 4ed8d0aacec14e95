// Stand-in for a Minecraft server: it enables the plugin that plugin.yml names and plays the lines of standard input.
package server;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager {

    public static Server current;

    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final List<Runnable> tasks = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server() throws Exception {
        current = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (server.line(in.hasNextLine() ? in.nextLine() : "stop")) {
        }
    }

    public boolean line(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("stop")) {
            plugin.onDisable();
            return false;
        } else if (words[0].equals("join") && words.length > 1) {
            Player player = new OnlinePlayer(words[1], Arrays.asList(words).subList(2, words.length));
            call(new PlayerLoginEvent(player));
            players.put(words[1], player);
        } else if (words[0].equals("quit") && words.length > 1 && players.containsKey(words[1])) {
            call(new PlayerQuitEvent(players.get(words[1])));
            players.remove(words[1]);
        } else {
            int at = words[0].startsWith("/") ? 0 : 1;
            CommandSender sender = at == 0 ? message -> System.out.println("[Console] " + message) : players.get(words[0]);
            String label = words.length > at && words[at].startsWith("/") ? words[at].substring(1) : "";
            if (sender != null && commands.containsKey(label)) {
                commands.get(label).execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
            }
        }
        // Scheduled tasks run here after every line, whatever delay they were given, unlike
        // Bukkit, which waits that many ticks before running them.
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
        }
        return true;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    private void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public handler methods are found here, unlike Bukkit, which also calls
                // non-public handlers declared in the listener class.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    static class OnlinePlayer implements Player {

        private final String name;
        private final List<String> permissions;
        private GameMode mode = GameMode.SURVIVAL;

        OnlinePlayer(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        @Override
        public String toString() {
            return name;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            // Only the permissions listed on the join line count here, unlike Bukkit, which also
            // grants operator and default permissions.
            return permissions.contains(permission);
        }

        @Override
        public void hidePlayer(Player player) {
            if (player != this) {
                sendMessage("no longer sees " + player);
            }
        }

        @Override
        public void showPlayer(Player player) {
            if (player != this) {
                sendMessage("sees " + player);
            }
        }

        @Override
        public GameMode getGameMode() {
            return mode;
        }

        @Override
        public void setGameMode(GameMode mode) {
            sendMessage("game mode " + (this.mode = mode));
        }
    }
}
