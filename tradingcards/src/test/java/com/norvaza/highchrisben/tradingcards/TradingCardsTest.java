/*
 * Drives a simulated server through a Console whose output goes into an in-memory stream, one
 * command line at a time. Each test starts in a fresh temporary folder with Steve and Alex joined,
 * so the plugin writes its default packs and cards anew. run clears the captured output first and
 * returns only the lines its own commands printed. setPack edits a pack file on disk between
 * commands, and later commands see the change.
 */
package com.norvaza.highchrisben.tradingcards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Console;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TradingCardsTest {

    /**
     * The info line for a held Starter pack; DRAGON is the same for a Rare Dragon card, which also
     * carries Power lore.
     */
    private static final String PACK = "BOOK x1 \"Starter\" [&7Set: Empty] unbreakable";
    private static final String DRAGON = "PAPER x1 \"Dragon\" [&7Set: Empty, &7Power: Empty] unbreakable";

    /**
     * JUnit gives each test its own empty folder, so no plugin file carries over from another
     * test.
     */
    @TempDir
    File dir;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Replaced by start, which weightsAreOutOfMaxPercentage calls again after a stop.
     */
    private Console console;

    @BeforeEach
    void start() throws Exception {
        console = new Console(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
        // Commands naming Steve or Alex find them online; Bob never joins, so he stands for an
        // unknown player.
        run("join Steve", "join Alex");
    }

    private List<String> run(String... lines) {
        // Without this reset, the joins and earlier commands would appear in the returned lines.
        out.reset();
        for (String line : lines) {
            console.run(line);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private File file(String path) {
        return new File(dir, "plugins/TradingCards/" + path);
    }

    /** Changes one value of a pack's file while the server runs, as an owner would. */
    private void setPack(String path, Object value) throws IOException {
        // Loading the current file first keeps every other key when the one path is saved back.
        YamlConfiguration pack = YamlConfiguration.loadConfiguration(file("Packs/Starter.yml"));
        pack.set(path, value);
        pack.save(file("Packs/Starter.yml"));
    }

    @Test
    void startWritesEveryPackAndCardWithDefaults() {
        YamlConfiguration pack = YamlConfiguration.loadConfiguration(file("Packs/Starter.yml"));
        // get is used rather than getInt so that a missing weight gives null and fails the check,
        // where getInt would quietly give 0.
        assertEquals(List.of(1, true, "Empty", 0, 0), List.of(pack.getInt("Starter.cards"), pack.getBoolean("Starter.openable"),
                pack.getString("Starter.Set"), pack.get("Starter.Common"), pack.get("Starter.Rare")));
        YamlConfiguration card = YamlConfiguration.loadConfiguration(file("Cards/Common/Goblin.yml"));
        assertEquals(List.of(true, true, "Empty"), List.of(card.getBoolean("Goblin.giveable"), card.getBoolean("Goblin.findable"),
                card.getString("Goblin.Power")));
        assertTrue(file("Cards/Rare/Dragon.yml").exists() && file("Cards/Common/Knight.yml").exists());
    }

    @Test
    void packsAreGivenByHoldersOfThePermission() {
        // The console gives without any permission check, and both the giver and the receiver get
        // a message.
        assertEquals(List.of("[console] &6The pack has been given.", "[Steve] &6A pack has been added to your inventory."),
                run("pack give Steve Starter"));
        assertTrue(run("Steve info").contains("[info] holding " + PACK));

        run("perm Alex tradingcards.give");
        // With tradingcards.give granted, a player gives just as the console does.
        assertEquals(List.of("[Alex] &6The pack has been given.", "[Steve] &6A pack has been added to your inventory."),
                run("Alex /pack give Steve Starter"));
        // Pack names are matched case-sensitively: "starter" does not find Starter, so the usage
        // shows in colour and then bare.
        assertEquals(List.of("[Alex] &6/pack give <player> <pack>", "[Alex] /pack give <player> <pack>"), run("Alex /pack give Steve starter"));
        // Bob is not online, so the give fails with usage.
        assertEquals(List.of("[Alex] &6/pack give <player> <pack>", "[Alex] /pack give <player> <pack>"), run("Alex /pack give Bob Starter"));
        // The missing permission gets its own message before the usage.
        assertEquals(List.of("[Steve] &cYou do not have permission to give cards.", "[Steve] /pack give <player> <pack>"),
                run("Steve /pack give Steve Starter"));
    }

    @Test
    void cardsAreGivenByName() {
        assertEquals(List.of("[console] &6The card has been given.", "[Steve] &6A card has been added to your inventory."),
                run("card give Steve Dragon Rare"));
        assertTrue(run("Steve info").contains("[info] holding " + DRAGON));

        // Epic is not a rarity and Wizard is not a card; either way the console gets only the
        // coloured usage.
        assertEquals(List.of("[console] &6/card give <player> <card> <rarity>"), run("card give Steve Dragon Epic"));
        assertEquals(List.of("[console] &6/card give <player> <card> <rarity>"), run("card give Steve Wizard Rare"));
        assertEquals(List.of("[Steve] &cYou do not have permission to give cards.", "[Steve] /card give <player> <card> <rarity>"),
                run("Steve /card give Steve Dragon Rare"));
    }

    @Test
    void packsOpenByTheirRarityWeights() throws IOException {
        run("pack give Steve Starter");
        // The default weights are 0, so the pack stays sealed and is still held afterwards.
        assertEquals(List.of("[Steve] &cThis pack is sealed.", "[use] cancelled"), run("Steve use"));
        assertTrue(run("Steve info").contains("[info] holding " + PACK));

        // A Rare weight of 100 with two cards per pack makes both cards Dragons.
        setPack("Starter.Rare", 100);
        setPack("Starter.cards", 2);
        assertEquals(List.of("[Steve] &6You open the pack.", "[use] cancelled"), run("Steve use"));
        // The pack is used up, and each Dragon takes its own slot rather than one stack of two.
        assertTrue(run("Steve info").contains("[info] Inventory [0: " + DRAGON + ", 1: " + DRAGON + "]"));
    }

    @Test
    void packsOpenOnlyWithRoomForEveryCard() throws IOException {
        setPack("Starter.Rare", 100);
        // Twenty cards fit once the pack leaves an otherwise empty inventory.
        setPack("Starter.cards", 20);
        run("pack give Steve Starter");
        assertEquals(List.of("[Steve] &6You open the pack.", "[use] cancelled"), run("Steve use"));

        setPack("Starter.cards", 2);
        run("pack give Alex Starter");
        // The pack plus 35 single Goblins fill all 36 storage slots, so even with the pack's slot
        // freed only one of its two cards would fit.
        for (int i = 0; i < 35; i++) {
            run("card give Alex Goblin Common");
        }
        assertEquals(List.of("[Alex] &cYour inventory has no room for this pack.", "[use] cancelled"), run("Alex use"));
    }

    @Test
    void weightsAreOutOfMaxPercentage() throws Exception {
        // Stopping and calling start again builds a new Console, which reads the edited config.yml
        // and joins both players again.
        run("stop");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
        config.set("Max-Percentage", 2);
        config.save(file("config.yml"));
        start();
        setPack("Starter.Rare", 1);

        // A weight of 1 out of 2 opens about every other pack.
        run("pack give Steve Starter");
        List<String> uses = new ArrayList<>();
        // If each sealed try opens with chance 1/2, all 40 fail about once in 10^12 runs.
        for (int i = 0; i < 40; i++) {
            uses.addAll(run("Steve use"));
        }
        assertTrue(uses.contains("[Steve] &6You open the pack."));
    }

    @Test
    void unopenablePacksStaySealed() throws IOException {
        setPack("Starter.Rare", 100);
        // With openable false, the pack stays sealed even with a Rare weight of 100.
        setPack("Starter.openable", false);
        run("pack give Steve Starter");
        assertEquals(List.of("[Steve] &cThis pack is sealed.", "[use] cancelled"), run("Steve use"));
        assertTrue(run("Steve info").contains("[info] holding " + PACK));
    }

    @Test
    void usingACardIsCancelled() {
        run("card give Steve Goblin Common");
        // Using a card is cancelled silently, and the card is still held.
        assertEquals(List.of("[use] cancelled"), run("Steve use"));
        assertTrue(run("Steve info").contains("[info] holding PAPER x1 \"Goblin\" [&7Set: Empty, &7Power: Empty] unbreakable"));
        // Plain paper is not cancelled, so the cancellation depends on the item being a card.
        assertEquals(List.of("[use] not cancelled"), run("Steve hold paper", "Steve use"));
    }
}
