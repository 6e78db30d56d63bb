// A stand-in for the Minecraft server: it loads plug-in jars through their plugin.yml, enables
// them, and lets one player and the console type commands on standard input.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike a Bukkit server, this class reads only the main, name and commands keys of plugin.yml and
 * only each command's usage, so command permissions, permission messages and aliases are never
 * applied; hasPermission gives ops every node and others only nodes added with perm lines,
 * ignoring the defaults of registered Permission objects; and no event, join included, is ever
 * fired at registered listeners.
 */
public class ConsoleServer implements Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<JavaPlugin, String> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PrintStream out;
    private final Sender console;
    public final OnlinePlayer player;

    public ConsoleServer(String playerName, PrintStream out) {
        this.out = out;
        console = new Sender("CONSOLE", true);
        player = new OnlinePlayer(playerName);
    }

    /** Usage: ConsoleServer [--player NAME] PLUGIN.jar... */
    public static void main(String[] args) throws Exception {
        boolean named = args.length > 1 && args[0].equals("--player");
        ConsoleServer server = new ConsoleServer(named ? args[1] : "Steve", new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        for (int i = named ? 2 : 0; i < args.length; i++) {
            server.load(new File(args[i]));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.handle(line);
        }
        server.stop();
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Loads a plug-in jar (or classes folder) through its plugin.yml, and enables it. */
    public JavaPlugin load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
            commands.put(entry.getKey().toLowerCase(), new PluginCommand(entry.getKey(), plugin, (String) usage));
        }
        plugin.onEnable();
        plugins.put(plugin, (String) description.get("name"));
        out.println("Enabled " + description.get("name"));
        return plugin;
    }

    /** One line of input: a player's command, op, deop, perm NODE, or a console command. */
    public void handle(String line) {
        if (line.startsWith("/")) {
            dispatch(player, line.substring(1));
            out.println(player.getName() + "'s inventory: " + player.inventory);
        } else if (line.equals("op") || line.equals("deop")) {
            player.op = line.equals("op");
        } else if (line.startsWith("perm ")) {
            player.nodes.add(line.substring(5).trim());
        } else if (!line.trim().isEmpty()) {
            dispatch(console, line);
        }
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!command.plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)) && command.usage != null) {
                for (String usage : command.usage.replace("<command>", words[0]).split("\n")) {
                    sender.sendMessage(usage);
                }
            }
        } catch (Throwable t) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            t.printStackTrace(out);
        }
    }

    public void stop() {
        for (Map.Entry<JavaPlugin, String> entry : plugins.entrySet()) {
            entry.getKey().onDisable();
            out.println("Disabled " + entry.getValue());
        }
    }

    private static class PluginCommand extends Command {
        private final JavaPlugin plugin;
        private final String usage;

        PluginCommand(String name, JavaPlugin plugin, String usage) {
            super(name);
            this.plugin = plugin;
            this.usage = usage;
        }
    }

    public class Sender implements CommandSender {
        private final String name;
        boolean op;
        final Set<String> nodes = new HashSet<>();

        Sender(String name, boolean op) {
            this.name = name;
            this.op = op;
        }

        @Override
        public void sendMessage(String message) {
            out.println("to " + name + ": " + message);
        }

        @Override
        public String getName() {
            return name;
        }

        /** Ops hold every node; others only the nodes granted to them. */
        @Override
        public boolean hasPermission(String name) {
            return op || nodes.contains(name);
        }
    }

    public class OnlinePlayer extends Sender implements Player {
        private final PlayerInventory inventory = new PlayerInventory();

        OnlinePlayer(String name) {
            super(name, false);
        }

        @Override
        public PlayerInventory getInventory() {
            return inventory;
        }
    }
}
