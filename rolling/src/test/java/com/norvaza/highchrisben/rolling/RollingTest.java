/*
 * Tests the /roll command on the test Console, where Steve and Alex join at the same spawn and so
 * stand within the announce range. Each test runs console lines and checks the "[who] text" lines
 * that each recipient prints, with colour codes shown as &x.
 */
package com.norvaza.highchrisben.rolling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.craftbukkit.Console;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RollingTest {

    @TempDir
    File dir;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void start() throws Exception {
        console = new Console(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
        run("join Steve", "join Alex");
    }

    private List<String> run(String... lines) {
        out.reset();
        for (String line : lines) {
            console.run(line);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void rollIsClampedToTheDefaultLimitAndShownToBothPlayers() {
        List<String> lines = run("Steve /roll 3d6 2");

        for (String name : List.of("Steve", "Alex")) {
            String prefix = "[" + name + "] ";
            // 3d6 is clamped to 1d6 because max-rolling-amount defaults to 1, and the modifier 2
            // is shown as +2.
            assertTrue(lines.contains(prefix + "&6Steve&6 (&6Steve&6)&b rolled &61d6+2"), lines.toString());
            List<String> results = lines.stream().filter(l -> l.startsWith(prefix + "&bResult: ")).toList();
            // One die is rolled, so each player gets exactly one Result line.
            assertEquals(1, results.size());
            Matcher result = Pattern.compile("&bResult: &6(\\d+)").matcher(results.get(0));
            assertTrue(result.find());
            int face = Integer.parseInt(result.group(1));
            assertTrue(face >= 1 && face <= 6);
            // The total is the face plus the modifier; for example, a face of 4 gives "Total:
            // &66".
            assertTrue(lines.contains(prefix + "&bTotal: &6" + (face + 2)));
        }
    }

    @Test
    void playersOutsideTheAnnounceRangeSeeNothing() {
        // Alex is moved to 500 64 500, far outside the default 30-block range around Steve at 0 64
        // 0. With no modifier, the roll shows +0.
        List<String> lines = run("Alex tp 500 64 500", "Steve /roll 1d20");

        assertTrue(lines.contains("[Steve] &6Steve&6 (&6Steve&6)&b rolled &61d20+0"));
        assertTrue(lines.stream().noneMatch(l -> l.startsWith("[Alex]")), lines.toString());
    }

    @Test
    void badInputIsRefused() {
        // "20" has no "d", so the usage hint is sent.
        assertEquals(List.of("[Steve] &bThis requires a dice amount and a max roll - /roll 1d20 0"), run("Steve /roll 20"));
        // "x" cannot be parsed, so parseInt's sentinel leads to the generic error.
        assertEquals(List.of("[Steve] &bSomething went wrong...."), run("Steve /roll xd6"));
        // A zero-sided die is refused before nextInt could fail on it.
        assertEquals(List.of("[Steve] &bSomething went wrong...."), run("Steve /roll 1d0"));
        // With no player name in front, the line runs as the console, which is not a Player.
        assertEquals(List.of("[console] &bYou must be a player to use this command!"), run("roll 1d6"));
    }
}
