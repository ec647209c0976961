// Stand-in for the server's console.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class ServerConsole {
    public static void main(String[] jars) throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        for (String jar : jars) {
            manager.enablePlugin(manager.loadPlugin(new File(jar)));
        }
        Scanner input = new Scanner(System.in);
        lines:
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().replaceFirst("^/", "").split(" +");
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            // Each enabled plugin is offered the line until one returns true; Bukkit sends a
            // command only to the plugin that registered it.
            for (Plugin plugin : manager.getPlugins()) {
                if (manager.isPluginEnabled(plugin) && plugin.onCommand(System.out::println, () -> words[0].replaceFirst(".*:", ""), words[0], args)) {
                    continue lines;
                }
            }
            System.out.println("Unknown command: " + words[0]);
        }
        for (Plugin plugin : manager.getPlugins()) {
            manager.disablePlugin(plugin);
        }
    }
}
