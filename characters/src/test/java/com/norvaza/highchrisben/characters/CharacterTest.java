/*
 * Tests the older /character and /travel commands through ServerTest's scripted console, starting
 * each test with the characters.player permission and checking printed lines and the CharacterData
 * files.
 */
package com.norvaza.highchrisben.characters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The older card: /character and /travel, for players with characters.player.
 */
class CharacterTest extends ServerTest {

	/**
	 * The reply prefix these commands put before their messages, trailing space included.
	 */
	private static final String HEAD = "&b[&6Characters&b]&b ";

	@BeforeEach
	void start() throws Exception {
		start("characters.player");
	}

	@Test
	void joinWritesTheCardDefaults() {
		// Joining writes defaults: a single space for text fields, 0 for age and an empty display.
		YamlConfiguration card = file("CharacterData/Steve.yml");
		assertEquals(" ", card.getString("character.name"));
		assertEquals(0, card.get("character.age"));
		assertEquals("", card.getString("character.display"));
	}

	@Test
	void fieldsAreSetAndShownOnTheOwnCard() {
		// The words are joined with a space after each one, so "John Smith" is stored with a
		// trailing space.
		assertEquals(List.of("[Steve] " + HEAD + "Name has been set to &6John Smith "), run("Steve /character name John Smith"));
		run("Steve /character race Elf", "Steve /character age 30");
		// An age that is not a number prints the usage line instead.
		assertEquals(List.of("[Steve] " + HEAD + "/char age <age>"), run("Steve /character age abc"));

		List<String> card = run("Steve /character show");
		assertTrue(card.contains("[Steve] &bName:&6 John Smith   "), card.toString());
		assertTrue(card.contains("[Steve] &bRace:&6 Elf"));
		assertTrue(card.contains("[Steve] &bAge:&6 30"));
	}

	@Test
	void othersSeeOnlyThePublicFields() {
		run("Steve /character race Elf");

		// Another player's view shows only the public fields.
		List<String> card = run("Alex /character show Steve");
		assertTrue(card.contains("[Alex] &bRace:&6 Elf"));
		for (String shown : List.of("Body Type:", "Hometown:", "Description:", "Gender:")) {
			assertTrue(card.stream().anyMatch(line -> line.startsWith("[Alex] &b" + shown)), shown);
		}
		for (String hidden : List.of("Name:", "Class:", "Age:", "Title:")) {
			assertTrue(card.stream().noneMatch(line -> line.startsWith("[Alex] &b" + hidden)), hidden);
		}

		// A card never given a display still ends with its display line.
		run("join Bob", "perm Bob characters.player");
		// A display line is still shown when the display was never set, both on one's own card and
		// on another's.
		assertTrue(run("Bob /character show").stream().anyMatch(line -> line.startsWith("[Bob] &bDisplay Name:")));
		assertTrue(run("Steve /character show Bob").stream().anyMatch(line -> line.startsWith("[Steve] &bDisplay Name:")));
	}

	@Test
	void displaySetsTheNametagSuffixAndColoursNeedStaff() {
		run("Steve /character display Hero");
		// The display text goes into the nametag suffix after a gold colour code.
		assertTrue(run("Steve info").contains("[info] display name Steve, nametag prefix \"\" suffix \"&6 Hero\""));
		// Without characters.staff, a display that contains a colour code is refused.
		assertEquals(List.of("[Steve] " + HEAD + "Don't be Silly!"), run("Steve /character display &5Hero"));

		run("perm Steve characters.staff", "Steve /character display &5Hero");
		assertTrue(run("Steve info").contains("[info] display name Steve, nametag prefix \"\" suffix \"&6 &5Hero\""));
		assertEquals("&5Hero", file("CharacterData/Steve.yml").getString("character.display"));

		// clear puts text fields back to a single space and empties the suffix.
		run("Steve /character race Elf", "Steve /character clear");
		assertTrue(run("Steve info").contains("[info] display name Steve, nametag prefix \"\" suffix \"\""));
		assertEquals(" ", file("CharacterData/Steve.yml").getString("character.race"));
	}

	@Test
	void helpAndVersion() {
		List<String> help = run("Steve /character help 2");
		assertTrue(help.contains("[Steve] &bPage 2 of 3"));
		assertTrue(help.contains("[Steve] &6/char display <Display Name> &b- Allows you to set the display above your head"));
		assertTrue(run("Steve /character version").contains("[Steve] " + HEAD + "Version: &61.2.11"));
	}

	@Test
	void staffSetAnotherPlayersCard() {
		// Without characters.staff, set only prints the help hint.
		assertEquals(List.of("[Steve] &b[&6Characters&b] &b/char help"), run("Steve /character set Alex title Lord"));

		run("perm Steve characters.staff");
		assertEquals(List.of("[Steve] " + HEAD + "&6Alex &b's title has been set to &6Lord of Owls "),
				run("Steve /character set Alex title Lord of Owls"));
		assertEquals("Lord of Owls ", file("CharacterData/Alex.yml").getString("character.title"));
	}

	@Test
	void travelSetsWalkSpeedFromConfigAndNametagPrefix() throws Exception {
		// sneak uses travel.sneak (0.1) and a black nametag prefix; run uses 0.3 and a white one.
		assertEquals(List.of("[Steve] " + HEAD + "Travel:&6 Sneaking"), run("Steve /travel sneak"));
		assertTrue(run("Steve info").contains("[info] Steve at 0.0 64.0 0.0, walk speed 0.1"));
		assertTrue(run("Steve info").contains("[info] display name Steve, nametag prefix \"&0\" suffix \"\""));

		run("Steve /travel run");
		assertTrue(run("Steve info").contains("[info] Steve at 0.0 64.0 0.0, walk speed 0.3"));
		assertTrue(run("Steve info").contains("[info] display name Steve, nametag prefix \"&f\" suffix \"\""));
		run("Steve /travel walk");
		assertTrue(run("Steve info").contains("[info] Steve at 0.0 64.0 0.0, walk speed 0.2"));

		assertEquals(List.of("[Steve] /travel <sneak, walk or run>"), run("Steve /travel fly"));

		// The new speed takes effect on the next /travel without a restart, so the value is read
		// from config at command time.
		setConfig("travel.sneak", 0.05);
		run("Steve /travel sneak");
		assertTrue(run("Steve info").contains("[info] Steve at 0.0 64.0 0.0, walk speed 0.05"));
	}
}
