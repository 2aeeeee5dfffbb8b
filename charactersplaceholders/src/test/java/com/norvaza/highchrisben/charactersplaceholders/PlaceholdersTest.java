/*
 * Tests the characters placeholders through the test Console. Before each test, Steve joins, gets
 * characters.enabled, joins again, and names his character Ann, an Elf. Each test runs a "papi
 * parse" line and compares the exact console output.
 */
package com.norvaza.highchrisben.charactersplaceholders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.craftbukkit.Console;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceholdersTest {

    @TempDir
    File dir;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void start() throws Exception {
        console = new Console(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
        // Steve joins a second time after the permission is granted, so the join event fires again
        // now that he holds it.
        run("join Steve", "perm Steve characters.enabled", "join Steve", "Steve /char name Ann", "Steve /char race Elf");
    }

    private List<String> run(String... lines) {
        out.reset();
        for (String line : lines) {
            console.run(line);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void placeholdersGiveTheSelectedSlot() {
        // The expected line keeps the exact spacing the placeholders produce; the age was never
        // set, so it reads 0.
        assertEquals(List.of("[console] Ann  the Elf , age 0"),
                run("papi parse Steve %characters_name% the %characters_race%, age %characters_age%"));

        // After slot 2 is selected and named Bo, the selected placeholder gives 2 and the name
        // placeholder gives Bo's name.
        run("Steve /char select 2", "Steve /char name Bo");
        assertEquals(List.of("[console] 2 Bo "), run("papi parse Steve %characters_selected% %characters_name%"));
    }

    @Test
    void unknownOrMiscasedNamesStayAsTyped() {
        // Unknown identifiers and wrongly cased ones are printed unchanged, so matching is case
        // sensitive.
        assertEquals(List.of("[console] %characters_unknown% %characters_NAME%"),
                run("papi parse Steve %characters_unknown% %characters_NAME%"));
    }
}
