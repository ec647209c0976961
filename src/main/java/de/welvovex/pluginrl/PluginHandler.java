/*
 * Manages other plugins through the server's plugin manager. reload, enable and disable look a
 * plugin up by name in args[0], while load treats args[0] as a file path. Every method is static,
 * keeps no state, reports progress to the sender in colored chat, and returns without a message
 * when args is empty.
 */
package de.welvovex.pluginrl;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.UnknownDependencyException;

public class PluginHandler {


    public static void help(CommandSender sender) {
        sender.sendMessage(ChatColor.GREEN + "_-AdvancedPluginManager by ExampleDev-_");
        sender.sendMessage(ChatColor.YELLOW + "/rload <pluginname> to reload the named plugin.");
        sender.sendMessage(ChatColor.YELLOW + "/enable <pluginname> to enable the named plugin.");
        sender.sendMessage(ChatColor.YELLOW + "/disable <pluginname> to disable the named plugin.");
        sender.sendMessage(ChatColor.YELLOW + "/load <pluginfile> to load the named pluginfile.");
    }

    /**
     * Reloading means disabling and then enabling the same plugin, fetched by name for each step.
     * A name that is unknown or belongs to a disabled plugin takes the red branch, because
     * isPluginEnabled reports false in both cases.
     */
    public static void reload(CommandSender sender, String[] args) {
        if (args.length >= 1){
            if (Bukkit.getPluginManager().isPluginEnabled(args[0])) {
                sender.sendMessage(ChatColor.AQUA + "Disabling Plugin ...");

                // This lookup runs only after the enabled check passed, so the name is registered
                // at this point.
                Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));

                sender.sendMessage(ChatColor.AQUA + "Plugin disabled!");
                sender.sendMessage(ChatColor.AQUA + "re-enabling Plugin...");

                Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));

                sender.sendMessage(ChatColor.AQUA + "Plugin successfully re-enabled!");
            }else {
                sender.sendMessage(ChatColor.RED + "Plugin is disabled. Try /enable <pluginname>");
            }
        }
    }

    public static void enable(CommandSender sender, String[] args) {
        if (args.length >= 1){
            if (Bukkit.getPluginManager().isPluginEnabled(args[0])) {
                sender.sendMessage(ChatColor.RED + "Plugin is already enabled.");
            }else {
                // Reached for names that are not enabled, which covers both disabled plugins and
                // names the server has never loaded.
                Plugin plugin = Bukkit.getPluginManager().getPlugin(args[0]);
                // an unknown name yields no plugin to enable
                if (plugin == null) {
                    sender.sendMessage(ChatColor.RED + "Plugin not found.");
                    return;
                }
                sender.sendMessage(ChatColor.AQUA + "Enabling Plugin...");

                // The success message that follows is sent without checking whether enabling
                // actually succeeded.
                Bukkit.getPluginManager().enablePlugin(plugin);

                sender.sendMessage(ChatColor.AQUA + "Plugin enabled!");
            }
        }
    }

    public static void disable(CommandSender sender, String[] args) {
        if (args.length >= 1){
            // The else branch also covers unknown names, since isPluginEnabled returns false for
            // them, so those get the already-disabled reply.
            if (Bukkit.getPluginManager().isPluginEnabled(args[0])) {
                sender.sendMessage(ChatColor.AQUA + "Disabling Plugin...");

                Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));

                sender.sendMessage(ChatColor.AQUA + "Plugin disabled!");
            }else {
                sender.sendMessage(ChatColor.RED + "Plugin is already disabled.");
            }
        }
    }

    /**
     * args[0] serves two roles here: first as a plugin name for the enabled check, then as a file
     * path for loading. A relative path such as plugins/Foo.jar resolves against the process's
     * working directory.
     */
    public static void load(CommandSender sender, String[] args) {
        if (args.length >= 1){
            if (Bukkit.getPluginManager().isPluginEnabled(args[0])) {
                sender.sendMessage(ChatColor.RED + "Plugin is already enabled.");
            }else {
                try {
                    sender.sendMessage(ChatColor.AQUA + "Trying to load the Plugin File.");

                    // loadPlugin registers the plugin but does not enable it, so /enable with the
                    // plugin's name must follow.
                    Bukkit.getPluginManager().loadPlugin(new File(args[0]));
                    sender.sendMessage(ChatColor.AQUA + "Plugin should be loaded!");
                } catch (UnknownDependencyException e) {
                    e.printStackTrace();
                    sender.sendMessage(ChatColor.RED + "Plugin could not be loaded!");
                } catch (InvalidPluginException e) {
                    e.printStackTrace();
                    sender.sendMessage(ChatColor.RED + "Plugin could not be loaded!");
                } catch (InvalidDescriptionException e) {
                    e.printStackTrace();
                    sender.sendMessage(ChatColor.RED + "Plugin could not be loaded!");
                }
            }
        }
    }
}
