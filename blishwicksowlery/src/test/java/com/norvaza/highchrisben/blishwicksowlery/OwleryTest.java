/*
 * Drives the owlery plugin end to end through a scripted console. Each test feeds it lines such as
 * "Steve /owl spawn Hedwig" or "entities", captures what it prints, and checks those lines and the
 * YAML files written under the temporary server folder. start() runs before every test and again
 * inside the restart test, so it clears the static owl names before building a new console. Steve
 * holds owlery.staff and Alex does not, which lets tests contrast the staff and player paths.
 */
package com.norvaza.highchrisben.blishwicksowlery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Console;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OwleryTest {

    /**
     * JUnit gives each test a fresh folder, so mailboxes and config never carry over between
     * tests.
     */
    @TempDir
    File dir;

    /**
     * run() resets this buffer before each batch, so a result holds only that batch's output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void start() throws Exception {
        // A new server process starts with no owl names in memory.
        Main.owlnames.clear();
        // Autoflush and UTF-8 match how run() decodes the buffer.
        console = new Console(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
        // Every test begins with both players online and Steve holding the staff permission.
        run("join Steve", "join Alex", "perm Steve owlery.staff");
    }

    private List<String> run(String... lines) {
        out.reset();
        for (String line : lines) {
            console.run(line);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /**
     * Reads from disk on each call, so it shows what the plugin saved rather than anything it
     * holds in memory.
     */
    private YamlConfiguration file(String path) {
        return YamlConfiguration.loadConfiguration(new File(dir, "plugins/BlishwicksOwlery/" + path));
    }

    @Test
    void staffSpawnAndKillNamedOwls() {
        // Alex lacks owlery.staff, so his spawn must leave no bat among the entities.
        assertEquals(List.of(), run("Alex /owl spawn Hedwig", "entities").stream().filter(l -> l.contains("BAT")).toList());

        assertEquals(List.of("[Steve] &6The owl has settled here."), run("Steve /owl spawn Hedwig"));
        assertTrue(run("entities").contains("[entities] BAT Hedwig at 0.0 65.0 0.0, AI off, awake, not collidable"));
        assertEquals(List.of("Hedwig"), file("config.yml").getStringList("owlnames"));
        // Names clash regardless of case: "hedwig" is refused because "Hedwig" exists.
        assertEquals(List.of("[Steve] &cAn owl already has that name."), run("Steve /owl spawn hedwig"));

        // Kill also finds the owl regardless of case and removes its name from config.yml.
        assertEquals(List.of("[Steve] &6The owl has flown away."), run("Steve /owl kill hedwig"));
        assertTrue(run("entities").stream().noneMatch(l -> l.contains("Hedwig")));
        assertEquals(List.of(), file("config.yml").getStringList("owlnames"));
    }

    @Test
    void owlOpensTheMailMenuAndTakesNoDamage() {
        run("Steve /owl spawn Hedwig");

        run("Alex rightclick Hedwig");
        // The mail menu puts letters in slot 3 and packages in slot 5.
        assertTrue(run("Alex info").contains("[info] open: &6Mail [3: PAPER x1 \"&6Letters\", 5: BOOK x1 \"&6Packages\"]"));
        assertEquals(List.of("[damage] Hedwig: cancelled"), run("damage Hedwig"));
        assertEquals(List.of("[damage] Alex: not cancelled"), run("damage Alex"));
    }

    @Test
    void joinWritesEmptyListsAndKeepsMail() {
        assertEquals(List.of(), file("Mailbox/Alex.yml").getList("packages"));
        assertEquals(List.of(), file("Mailbox/Alex.yml").getList("letters"));

        // Joining again must not reset the lists written on the first join.
        run("Steve /mail letter Alex hi", "join Alex");
        assertEquals(List.of("hi"), file("Mailbox/Alex.yml").getStringList("letters"));
    }

    @Test
    void lettersAreCappedAtFourAndGoOnlyToOthersOnline() {
        // The words after the name are joined with spaces into one letter, and both sender and
        // recipient get a line.
        assertEquals(List.of("[Alex] &6An owl has brought you a letter.", "[Steve] &6Your letter is on its way."),
                run("Steve /mail letter Alex hello there owl"));
        assertEquals(List.of("hello there owl"), file("Mailbox/Alex.yml").getStringList("letters"));

        run("Steve /mail letter Alex two", "Steve /mail letter Alex three", "Steve /mail letter Alex four");
        // With four letters stored, the fifth is refused and both players are told.
        assertEquals(List.of("[Steve] &cTheir mailbox has no room for another letter.",
                "[Alex] &cAn owl could not bring you a letter: your mailbox is full."), run("Steve /mail letter Alex five"));
        assertEquals(4, file("Mailbox/Alex.yml").getStringList("letters").size());

        assertEquals(List.of("[Steve] &cYou cannot send mail to yourself."), run("Steve /mail letter Steve hi"));
        assertEquals(List.of("[Steve] &cThat player is not online."), run("Steve /mail letter Bob hi"));
        // Too few arguments prints the three help lines instead of sending.
        assertEquals(List.of("[Steve] &6/mail letter <player> <message> &7- sends a letter",
                "[Steve] &6/mail package <player> &7- sends the item in your hand",
                "[Steve] &6/mail empty &7- throws away your letters"), run("Steve /mail letter Alex"));
    }

    @Test
    void packagesTravelFromHandToMailboxToInventory() {
        // With an empty hand, only the help line is printed and nothing is stored.
        assertEquals(List.of("[Steve] &6/mail package <player> &7- sends the item in your hand"), run("Steve /mail package Alex"));
        assertEquals(List.of(), file("Mailbox/Alex.yml").getList("packages"));

        // The whole stack of three leaves the hand as one package.
        run("Steve hold paper 3", "Steve /mail package Alex");
        assertTrue(run("Steve info").contains("[info] holding nothing"));
        assertEquals(1, file("Mailbox/Alex.yml").getList("packages").size());

        // Alex holds a book so that the paper taken from the menu has to land in slot 1.
        run("Steve /owl spawn Hedwig", "Alex hold book", "Alex rightclick Hedwig", "Alex click 5");
        assertTrue(run("Alex info").contains("[info] open: &6Packages [0: PAPER x3]"));
        run("Alex click 18", "Alex click 0");
        List<String> info = run("Alex info");
        assertTrue(info.contains("[info] Inventory [0: BOOK x1, 1: PAPER x3]"), info.toString());
        assertTrue(info.contains("[info] open: &6Packages []"));
        assertEquals(List.of(), file("Mailbox/Alex.yml").getList("packages"));

        // Only the held stack leaves, not an equal one elsewhere in the inventory.
        run("Alex hold paper 3", "Alex /mail package Steve");
        // Slot 0's stack was sent, while the equal stack in slot 1 stays.
        assertTrue(run("Alex info").contains("[info] Inventory [1: PAPER x3]"));
        assertEquals(1, file("Mailbox/Steve.yml").getList("packages").size());
    }

    @Test
    void theNineteenthPackageIsRefused() {
        // Eighteen packages fill the mailbox.
        for (int i = 0; i < 18; i++) {
            run("Steve hold paper", "Steve /mail package Alex");
        }
        run("Steve hold paper");
        assertEquals(List.of("[Steve] &cTheir mailbox has no room for another package.",
                "[Alex] &cAn owl could not bring you a package: your mailbox is full."), run("Steve /mail package Alex"));
        // A refused package stays in the sender's hand.
        assertTrue(run("Steve info").contains("[info] holding PAPER x1"));
    }

    @Test
    void emptyClearsOwnLettersAndTheMenuReadsThem() throws IOException {
        run("Steve /owl spawn Hedwig", "Steve /mail letter Alex hello there", "Steve hold book", "Steve /mail package Alex");

        // Clicking the letters slot prints each letter and closes the menu.
        assertEquals(List.of("[Alex] &6Letter: hello there"), run("Alex rightclick Hedwig", "Alex click 3"));
        assertTrue(run("Alex info").contains("[info] open: nothing"));

        assertEquals(List.of("[Alex] &6Your letters are gone."), run("Alex /mail empty"));
        String mailbox = Files.readString(new File(dir, "plugins/BlishwicksOwlery/Mailbox/Alex.yml").toPath());
        // The letters key is removed from the file, while the package (BOOK) is kept.
        assertTrue(!mailbox.contains("letters") && mailbox.contains("BOOK"), mailbox);
        assertEquals(List.of("[Alex] &7You have no letters."), run("Alex rightclick Hedwig", "Alex click 3"));
    }

    @Test
    void owlNamesSurviveARestart() throws Exception {
        // stop shuts the server down; start() then clears the in-memory names, so the clash below
        // can only come from the names saved in config.yml.
        run("Steve /owl spawn Hedwig", "stop");

        start();
        assertEquals(List.of("[Steve] &cAn owl already has that name."), run("Steve /owl spawn Hedwig"));
    }
}
