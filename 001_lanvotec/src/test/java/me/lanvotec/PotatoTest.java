/*
 * Loads the plug-in from target/classes into a ConsoleServer that prints into an in-memory buffer,
 * then types lines through run and compares the printed text and Steve's inventory. JUnit calls
 * start before each test, so every test gets a new server, no granted nodes and an empty
 * inventory.
 */
package me.lanvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;
import stubs.ConsoleServer;

/** Loads this module's plugin.yml and classes through the server stand-in, as a server loads the jar. */
public class PotatoTest {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private ConsoleServer server;
    private JavaPlugin plugin;

    @Before
    public void start() throws Exception {
        server = new ConsoleServer("Steve", new PrintStream(bytes, true, "UTF-8"));
        plugin = server.load(new File("target/classes"));
    }

    /** Feeds the lines to the server and returns what it printed. */
    private String run(String... lines) throws Exception {
        // Drops the Enabled line printed by load and any output of earlier calls, so the result
        // holds only what these lines printed.
        bytes.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return bytes.toString("UTF-8");
    }

    @Test
    public void enableRegistersJoinListenerAndNode() {
        // Index 0 relies on JoinListener being the first listener the plug-in registers for
        // itself.
        assertTrue(server.getPluginManager().getListeners(plugin).get(0) instanceof JoinListener);
        assertNotNull(server.getPluginManager().getPermission("potato.use"));
    }

    @Test
    public void potatoGivesAStackOrTheAmount() throws Exception {
        // No amount gives a stack of 64; the 5 cannot join that full stack, so the stub inventory
        // opens a second slot and the inventory check expects two stacks.
        String out = run("perm potato.use", "/potato", "/potato 5");
        assertTrue(out.contains("to Steve: §bSteve§6 has recieved §a64 §6Potatoes!\n"));
        assertTrue(out.contains("to Steve: §bSteve§6 has recieved §a5§6 Potatoes!\n"));
        assertEquals("[POTATO_ITEM:0 x64, POTATO_ITEM:0 x5]", server.player.getInventory().toString());
        // true: the server adds no usage message after a give.
        assertTrue(plugin.onCommand(server.player, new Command("potato"), "potato", new String[0]));
    }

    @Test
    public void mistakesGiveNothing() throws Exception {
        // Without op or the node the command is refused, and every slash line is followed by the
        // inventory line.
        assertEquals("to Steve: §cYou do not have permission!\nSteve's inventory: []\n", run("/potato"));
        assertEquals("Steve's inventory: []\n", run("perm potato.use", "/potato 1 2"));
        // Without a slash the line runs as the console, and only slash lines print an inventory,
        // so nothing at all is printed.
        assertEquals("", run("potato"));
        assertEquals("to Steve: §cThe amount must be a whole number from 1 to 2304!\nSteve's inventory: []\n", run("/potato many"));
        assertEquals("[]", server.player.getInventory().toString());
    }
}
