// Stand-in for the server's Bukkit API.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.jar.JarFile;

import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Set<Plugin> enabled = new HashSet<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(String name) {
        return isPluginEnabled(getPlugin(name));
    }

    public boolean isPluginEnabled(Plugin plugin) {
        return enabled.contains(plugin);
    }

    public void enablePlugin(Plugin plugin) {
        if (enabled.add(plugin)) {
            plugin.onEnable();
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
        }
    }

    public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException {
        try (JarFile jar = new JarFile(file)) {
            // A jar without plugin.yml ends here as InvalidPluginException, while Bukkit's loader
            // reports that case as InvalidDescriptionException.
            Map<?, ?> description = new Yaml().load(jar.getInputStream(jar.getEntry("plugin.yml")));
            ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
            Plugin plugin = (Plugin) loader.loadClass(description.get("main").toString()).getConstructor().newInstance();
            disablePlugin(plugins.put(description.get("name").toString(), plugin));
            return plugin;
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            throw new InvalidPluginException(file + ": " + e);
        }
    }
}
