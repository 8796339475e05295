/*
 * Drives the plugin through the stub server's runLine and checks either the saved homes file or
 * the text printed to standard output. runLine takes a line of player name, world, x, y, z, yaw,
 * pitch and command, or console followed by the command. Before each test the homes file is
 * deleted and Alice saves her home at world 10 64 -5, yaw 90, pitch 15. Output is captured only
 * after that setup, so each test sees only its own messages.
 */
package de.priralia.esayhome;

import static org.bukkit.Bukkit.runLine;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EsayHomeTest {

    static final File HOMES = new File("plugins/EsayHome/homes.yml");
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void load() throws Exception {
        Bukkit.load();
    }

    @BeforeEach
    void aliceSetsHome() {
        HOMES.delete();
        assertTrue(runLine("Alice world 10 64 -5 90 15 /sethome"));
        System.setOut(new PrintStream(out, true));
    }

    static String home(String player) {
        // The home is stored under the player's UUID, and a saved home reads back as the text of
        // its map.
        return YamlConfiguration.loadConfiguration(HOMES).getString("" + Bukkit.getPlayer(player).getUniqueId());
    }

    @Test
    void sethome() {
        assertEquals("{x=10.0, y=64.0, z=-5.0, yaw=90.0, pitch=15.0, world=world}", home("Alice"));
    }

    @Test
    void sethomeOther() {
        assertTrue(runLine("Bob nether 1 2 3 4 5 /sethome Alice"));
        assertEquals("{x=1.0, y=2.0, z=3.0, yaw=4.0, pitch=5.0, world=nether}", home("Alice"));
    }

    @Test
    void home() {
        assertTrue(runLine("Alice nether 0 0 0 0 0 /home"));
        assertTrue(out.toString().startsWith("[Alice] teleport world 10.0 64.0 -5.0 90.0 15.0\n[Alice] sound BAT_DEATH"));
    }

    @Test
    void homeOther() {
        assertTrue(runLine("Bob nether 0 0 0 0 0 /home Alice"));
        assertTrue(out.toString().startsWith("[Bob] teleport world 10.0"));
    }

    @Test
    void console() {
        assertTrue(runLine("console /home"));
        assertTrue(runLine("console /sethome"));
        // Each of the two commands run from the console must print exactly one refusal line,
        // tagged [Home] or [System].
        assertTrue(out.toString().matches("(\\[(Home|System)] >> Dafür musst du ein Spieler seien!\n){2}"));
    }

    @Test
    void rules() {
        assertTrue(runLine("Bob w 0 0 0 0 0 /sethome Nobody"));
        assertTrue(runLine("Bob w 0 0 0 0 0 /home Nobody"));
        assertTrue(runLine("Bob w 0 0 0 0 0 /home"));
        assertTrue(runLine("Alice w 0 0 0 0 0 /home Bob"));
        // (?s) lets .* span lines; the four refusals must appear in the order the commands ran.
        assertTrue(out.toString().matches("(?s).Bob.*nicht Online!.*Bob.*kein Home.*Bob.*kein Home.*Alice.*kein Home gesetzt!\n"));
        assertFalse(runLine("Bob w 0 0 0 0 0 /home a b"));
        assertFalse(runLine("Bob w 0 0 0 0 0 /sethome a b"));
    }
}
