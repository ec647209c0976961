/*
 * Tests the plugin's chat commands by loading it from a temporary jar that holds only the
 * project's plugin.yml and calling its onCommand directly. The plugin is loaded once into a static
 * field and enabled again before each test, so a test that disables it does not leave later tests
 * with a disabled plugin. Each message sent to the sender lands in messages, and said returns the
 * newest one.
 */
package de.welvovex.pluginrl;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import java.util.jar.*;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
    private static final PluginManager manager = Bukkit.getPluginManager();
    private static Plugin plugin;
    private final List<String> messages = new ArrayList<>();

    /**
     * The jar holds only plugin.yml; the main class it names comes from the test classpath through
     * the loader's parent.
     */
    private static File jar(byte[] pluginYml) throws IOException {
        File file = File.createTempFile("plugin", ".jar");
        file.deleteOnExit();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(file))) {
            jar.putNextEntry(new JarEntry("plugin.yml"));
            jar.write(pluginYml);
        }
        return file;
    }

    @Before
    public void loadAndEnable() throws Exception {
        // Loading twice would put a second instance under the same name and disable the first.
        if (plugin == null) {
            plugin = manager.loadPlugin(jar(Main.class.getResourceAsStream("/plugin.yml").readAllBytes()));
        }
        manager.enablePlugin(plugin);
    }

    private boolean run(String line) {
        String[] words = line.split(" ");
        // The sender appends to messages, and the first word serves as both command name and
        // label.
        return plugin.onCommand(messages::add, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private String said(String line) {
        run(line);
        // Throws IndexOutOfBoundsException if the command sent nothing.
        return messages.get(messages.size() - 1);
    }

    @Test
    public void apm() {
        assertEquals(YELLOW + "/load <pluginfile> to load the named pluginfile.", said("apm"));
    }

    @Test
    public void disable() {
        said("disable PluginRL");
        assertFalse(manager.isPluginEnabled("PluginRL"));
        assertEquals(RED + "Plugin is already disabled.", said("disable PluginRL"));
    }

    @Test
    public void enable() {
        manager.disablePlugin(plugin);
        said("enable PluginRL");
        assertTrue(manager.isPluginEnabled("PluginRL"));
        assertEquals(RED + "Plugin is already enabled.", said("enable PluginRL"));
        assertEquals(RED + "Plugin not found.", said("enable Unknown"));
    }

    @Test
    public void rload() {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // rload reports on the console rather than to the sender, so standard output is captured
        // and then restored before the asserts run.
        System.setOut(new PrintStream(out));
        run("rload PluginRL");
        System.setOut(console);
        // (?s) lets .* cross newlines; the output must show a line ending in "disabled!" before a
        // final line ending in "enabled!".
        assertTrue(out.toString().matches("(?s).*disabled!\n.*enabled!\n"));
        assertTrue(manager.isPluginEnabled("PluginRL"));
        manager.disablePlugin(plugin);
        assertEquals(RED + "Plugin is disabled. Try /enable <pluginname>", said("rload PluginRL"));
    }

    @Test
    public void load() throws Exception {
        // A second name with the same main class gives a separate instance, so PluginRL stays
        // registered.
        File other = jar("{name: Other, main: de.welvovex.pluginrl.Main}".getBytes());
        assertEquals(AQUA + "Plugin should be loaded!", said("load " + other));
        assertNotNull(manager.getPlugin("Other"));
        // pom.xml is not a jar, so loading fails.
        assertEquals(RED + "Plugin could not be loaded!", said("load pom.xml"));
    }

    @Test
    public void unknownCommand() {
        assertFalse(run("fly"));
    }
}
