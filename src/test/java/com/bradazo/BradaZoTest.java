/*
 * Runs the plug-in end to end through console lines, checking only the tail of the captured
 * output. Each test gets a fresh temporary plugins folder; calling start() again inside a test
 * reloads the plug-in on that folder, which is how saved data is checked.
 */
package com.bradazo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Loads the plug-in through the stand-in server, as the start command does.
class BradaZoTest {

    @TempDir
    File plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // The constructor makes this the static server in Bukkit and enables the plug-in, so an
        // earlier server is dropped without onDisable.
        server = new Server(getClass().getClassLoader(), plugins, new PrintStream(out, true, UTF_8));
    }

    // Runs console lines and checks how their output ends.
    private void expect(String end, String... lines) {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        // The whole output is the failure message, showing every line printed since the reset.
        assertTrue(out.toString(UTF_8).endsWith(end), out.toString(UTF_8));
    }

    @Test
    void enableWritesConfigAndKeepsAChangedOne() throws Exception {
        File config = new File(plugins, "BradaZo/config.yml");
        // Written when start() enabled the plug-in on the empty folder.
        assertTrue(config.isFile());
        Files.writeString(config.toPath(), "messages:\n  usage: '&cType a number'\n");
        start();
        // Bare /pv answers with the usage text of the rewritten file, & codes turned into section
        // signs.
        expect("[Steve] §cType a number\n", "join Steve", "Steve /pv");
        expect("[console] Only players can use this command.\n", "console /pv 1");
    }

    @Test
    void messageProcessorTurnsCodesAndTagsIntoSectionCodes() {
        MessageProcessor processor = new MessageProcessor();
        assertEquals("§aHi §lthere", processor.process("&aHi <bold>there"));
        assertEquals("", processor.process(null) + processor.process(""));
    }

    @Test
    void ownVaultKeepsItemsAndChecksTheNumber() throws Exception {
        String join = "join Steve playervaults.quantity.2";
        expect("Vault #2:\n", join, "Steve /pv 1", "Steve put 0 DIAMOND 3", "Steve close", "Steve /pv 2");
        // A new server on the same folder without a stop, so only closing the vault saved it.
        start();
        expect("placed\n", join, "Steve /pv 1", "Steve put 1 STONE 1");
        server.stop();
        start();
        // The stone was never closed, so only the stop can have written it.
        expect("Vault #1: 0=DIAMOND x3 1=STONE x1\n", join, "Steve /pv 1");
        expect("available\n", "Steve /pv 3");
        expect("[Steve] §eUsage: /pv {number}\n", "Steve /pv");
        // Vault 0 and a non-number are both refused, each with its own message.
        expect("number\n[Steve] §cPlease enter a valid number\n", "Steve /pv 0", "Steve /pv x");
    }

    @Test
    void highestTrueNumericQuantityNodeSetsTheLimit() {
        // Highest true numeric node wins, here 5: 9 is negated and 9x is not a number.
        expect("Vault #5:\n", "join Amy playervaults.quantity.5 playervaults.quantity.3"
                + " -playervaults.quantity.9 playervaults.quantity.9x", "Amy /pv 5");
        expect("available\n", "Amy /pv 6");
        expect("available\n", "Amy /pv 9");
        // Op or the * quantity node lifts the limit, shown with vault 100.
        expect("Vault #100:\n", "join Olly op", "Olly /pv 100");
        expect("Vault #100:\n", "join Stan playervaults.quantity.*", "Stan /pv 100");
    }

    @Test
    void adminsEditOrOnlyViewOtherVaults() {
        expect("[Eve] click placed\n", "join Steve playervaults.quantity.1", "join Eve playervaults.admin.edit",
                "Eve /pv Steve 1", "Eve put 4 GOLD_INGOT 2");
        // The gold Eve placed shows in Steve's vault.
        expect(": 4=GOLD_INGOT x2\n", "Eve close", "Steve /pv 1");
        expect("[Vic] click cancelled\n", "Steve close", "join Vic playervaults.admin.view playervaults.quantity.1",
                "Vic /pv Steve 1", "Vic put 0 DIAMOND 1");
        expect(": 4=GOLD_INGOT x2\n", "Vic close", "Steve /pv 1");
        // Read-only ends when Vic's view closes, here by opening his own vault.
        expect("[Vic] click placed\n", "Vic /pv 1", "Vic put 0 STONE 1");
        // A player without an admin node is refused, and an unknown name is reported.
        expect("players' vaults\n", "join Bob", "Bob /pv Steve 1");
        expect("[Eve] §cPlayer Nobody not found\n", "Eve /pv Nobody 1");
    }

    @Test
    void tabOffersOnlineNamesToAdminsOnly() {
        // sT matches Steve ignoring case; a second argument and a non-admin get empty lists.
        expect("[Steve]\n[]\n[]\n", "join Steve", "join Alex", "join Admin playervaults.admin.view",
                "Admin tab /pv sT", "Admin tab /pv Steve ", "Steve tab /pv ");
    }
}
