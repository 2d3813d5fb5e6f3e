package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for a Bukkit server: loads one plug-in and runs its console.
public class Server {

    public final PrintStream out;
    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public Server(ClassLoader loader, File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        ((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    // java -jar this.jar PLUGIN.jar: console lines from standard input until stop.
    public static void main(String[] args) throws Exception {
        Server server = new Server(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}),
                new File("plugins"), System.out);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            server.run(line);
        }
        server.stop();
    }

    /**
     * A console grammar of its own, not Bukkit's: join NAME then nodes, NAME put SLOT MATERIAL
     * AMOUNT, NAME close, or NAME or console then /LABEL or tab /LABEL with arguments; a put fires
     * only a bare click event.
     */
    public void run(String line) {
        String[] words = line.split(" ", -1);
        Player player = players.get(words[0]);
        if (words[0].equals("join")) {
            Map<String, Boolean> nodes = new LinkedHashMap<>();
            for (String node : Arrays.copyOfRange(words, 2, words.length)) {
                nodes.put(node.replaceFirst("^-", ""), !node.startsWith("-"));
            }
            players.put(words[1], new Player(words[1], nodes.remove("op") != null, nodes));
        } else if (words[1].equals("put")) {
            InventoryClickEvent click = new InventoryClickEvent(player);
            pluginManager.callEvent(click);
            if (!click.isCancelled()) {
                player.getOpenInventory().setItem(Integer.parseInt(words[2]),
                        new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4])));
            }
            player.sendMessage("click " + (click.isCancelled() ? "cancelled" : "placed"));
        } else if (words[1].equals("close")) {
            player.closeInventory();
        } else {
            CommandSender sender = words[0].equals("console") ? message -> out.println("[console] " + message) : player;
            int at = words[1].equals("tab") ? 2 : 1;
            String label = words[at].substring(1);
            String[] args = Arrays.copyOfRange(words, at + 1, words.length);
            if (at == 2) {
                out.println(commands.get(label).tabComplete(sender, label, args));
            } else {
                commands.get(label).execute(sender, label, args);
            }
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Joined players never leave, unlike Bukkit, where quitting removes them.
     */
    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }
}
