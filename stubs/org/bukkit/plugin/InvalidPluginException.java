// Stand-in for the server's Bukkit API.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {
    public InvalidPluginException(String message) {
        super(message);
    }
}
