/*
 * Loads the plug-in from target/classes into a ConsoleServer printing to an in-memory buffer and
 * checks each FOODS row: its foodstuffs node exists, and /fs joined to the row's word gives a
 * stack of 64 or the amount typed, with the row's plural in the message. Output capture and the
 * fresh server per test work as in PotatoTest.
 */
package me.lanvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.junit.Before;
import org.junit.Test;
import stubs.ConsoleServer;

/** Loads this module's plugin.yml and classes through the server stand-in, as a server loads the jar. */
public class FoodStuffsTest {
    /** Each food: its name in the command and node, the stack it gives, its name in the message. */
    private static final String[][] FOODS = {
        {"cookie", "COOKIE:0", "Cookies"},
        {"potato", "POTATO_ITEM:0", "Potatoes"},
        {"melon", "MELON:0", "Melons"},
        {"apple", "APPLE:0", "Apples"},
        {"carrot", "CARROT_ITEM:0", "Carrots"},
        {"pumpkinpie", "PUMPKIN_PIE:0", "Pumpkin Pies"},
        {"cookedfish", "COOKED_FISH:0", "Cooked Fish"},
        {"bread", "BREAD:0", "Bread"},
        {"mushroomstew", "MUSHROOM_SOUP:0", "Mushroom Stew"},
        {"cookedchicken", "COOKED_CHICKEN:0", "Cooked Chicken"},
        {"bakedpotato", "BAKED_POTATO:0", "Baked Potatoes"},
        {"cookedsalmon", "COOKED_FISH:1", "Cooked Salmon"},
        {"steak", "COOKED_BEEF:0", "Steak"},
        {"cookedporkchop", "GRILLED_PORK:0", "Cooked Porkchop"},
    };
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private ConsoleServer server;

    @Before
    public void start() throws Exception {
        server = new ConsoleServer("Steve", new PrintStream(bytes, true, "UTF-8"));
        server.load(new File("target/classes"));
    }

    /** Feeds the lines to the server and returns what it printed. */
    private String run(String... lines) throws Exception {
        bytes.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return bytes.toString("UTF-8");
    }

    @Test
    public void enableAddsTheFourteenNodes() {
        for (String[] food : FOODS) {
            // food[0] is the failure message, naming the food whose node is missing.
            assertNotNull(food[0], server.getPluginManager().getPermission("foodstuffs." + food[0]));
        }
    }

    @Test
    public void eachCommandGivesAStackOrTheAmountOfItsFood() throws Exception {
        for (String[] food : FOODS) {
            // A new server per row keeps the inventory and granted nodes empty; without it the
            // expected inventory text would also have to list earlier foods' stacks.
            start();
            String given = "to Steve: §bSteve§6 has recieved §a%s§6 " + food[2] + "!\nSteve's inventory: [" + food[1] + " x64%s]\n";
            String out = run("perm foodstuffs." + food[0], "/fs" + food[0], "/fs" + food[0] + " 2");
            // For cookie: the first message has 64 and inventory [COOKIE:0 x64]; the 2 cannot join
            // the full stack, so the second shows [COOKIE:0 x64, COOKIE:0 x2].
            assertEquals(String.format(given + given, 64, "", 2, ", " + food[1] + " x2"), out);
        }
    }

    @Test
    public void mistakesGiveNothing() throws Exception {
        // Only the cookie node is granted, so /fsbread is refused while /fscookie reaches the
        // amount checks.
        run("perm foodstuffs.cookie");
        assertEquals("to Steve: §cYou do not have permission!\nSteve's inventory: []\n", run("/fsbread"));
        assertEquals("Steve's inventory: []\n", run("/fscookie 1 2"));
        assertEquals("", run("fscookie"));
        // Rejected: a non-number, a negative, and 2305, one above the 2304 in the message; 2304 is
        // 36 × 64, the most the 36-slot stub inventory holds.
        for (String amount : new String[] {"many", "-3", "2305"}) {
            assertEquals("to Steve: §cThe amount must be a whole number from 1 to 2304!\nSteve's inventory: []\n", run("/fscookie " + amount));
        }
        assertEquals("[]", server.player.getInventory().toString());
    }

    @Test
    public void fsAloneTellsTheUsage() throws Exception {
        assertEquals("to Steve: §cCorrect usage: /fs<food item> [amount]\nSteve's inventory: []\n", run("/fs"));
        // With a space the food is only an argument, and nothing is given or said.
        assertEquals("Steve's inventory: []\n", run("/fs cookie"));
    }
}
