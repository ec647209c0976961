/*
 * Routes the plugin's five commands to the static methods of PluginHandler, passing the sender and
 * the raw arguments through unchanged. onEnable and onDisable only print a banner to standard
 * output.
 */
package de.welvovex.pluginrl;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

    @Override
    public void onEnable() {
        System.out.println("AdvancedPluginManager by ExampleDev enabled!");
    }

    @Override
    public void onDisable() {
        System.out.println("AdvancedPluginManager by ExampleDev disabled!");
    }

    /**
     * Matching uses the command's registered name rather than the typed alias in label, ignoring
     * case. Returning true for a matched name keeps the server from showing the usage text, even
     * when the handler did nothing because args was empty.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("apm")) {
            PluginHandler.help(sender);
            return true;

        } else if (command.getName().equalsIgnoreCase("rload")) {
            PluginHandler.reload(sender, args);
            return true;

        } else if (command.getName().equalsIgnoreCase("disable")) {
            PluginHandler.disable(sender, args);
            return true;

        } else if (command.getName().equalsIgnoreCase("enable")) {
            PluginHandler.enable(sender, args);
            return true;

        } else if (command.getName().equalsIgnoreCase("load")) {
            PluginHandler.load(sender, args);
            return true;

        }
        // Reached only for names outside the five handled ones.
        return false;
    }
}
