/*
 * Tests the card-slot commands, the click listener and TravelAPI through ServerTest's scripted
 * console, starting each test with the characters.enabled permission. Tests check the printed
 * lines, the sidebar and nametag shown by "info", and the per-slot keys such as character.name.1
 * in CharacterData files.
 */
package com.norvaza.highchrisben.characters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvaza.highchrisben.characters.API.TravelAPI;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The card slots: /char, the click listener and TravelAPI, for players with characters.enabled.
 */
class CharactersTest extends ServerTest {

	/**
	 * The reply prefix that /char puts before its messages.
	 */
	private static final String HEAD = "&5[&6Characters&5] &6";

	@BeforeEach
	void start() throws Exception {
		start("characters.enabled");
	}

	@Test
	void joinWritesEverySlotAndShowsTheSelectedOne() {
		YamlConfiguration card = file("CharacterData/Steve.yml");
		// A new card selects slot 1 and writes slots 1 to 3, with "Newcomer" as each slot's
		// display.
		assertEquals(1, card.getInt("character.selected"));
		assertEquals(List.of("1", "2", "3"), List.copyOf(card.getConfigurationSection("character.name").getKeys(false)));
		assertEquals("Newcomer", card.getString("character.display.3"));

		List<String> info = run("Steve info");
		// The display name gets &f appended, and the nametag prefix wraps the display between &6
		// and " &f".
		assertTrue(info.contains("[info] display name Newcomer&f, nametag prefix \"&6Newcomer &f\" suffix \"\""), info.toString());
		// The sidebar lists its lines from the highest score down, joined here with " | ".
		assertTrue(info.contains("[info] sidebar: &5[&6Characters&5] | &6Character: &51 | &6Name: &5Empty | &6Race: &5Empty"
				+ " | &6Age: &50 | &6Travel: &5Walk"));
	}

	@Test
	void fieldsGoToTheSelectedSlot() {
		// Text values keep a trailing space from joining the words.
		assertEquals(List.of("[Steve] " + HEAD + "Name set to: &5Ann Lee "), run("Steve /char name Ann Lee"));
		run("Steve /char select 2", "Steve /char desc Tall and quiet", "Steve /char body slim", "Steve /char height 170",
				"Steve /char gender female", "Steve /char age 30");
		// A bad age prints the usage line and then the help hint.
		assertEquals(List.of("[Steve] " + HEAD + "/char age <age>", "[Steve] /char help"), run("Steve /char age abc"));

		YamlConfiguration card = file("CharacterData/Steve.yml");
		assertEquals("Ann Lee ", card.getString("character.name.1"));
		// Single-word fields such as height, gender and age are stored without the trailing space
		// that description and bodytype keep.
		assertEquals(List.of("Tall and quiet ", "slim ", "170", "female", "30"), List.of(card.getString("character.description.2"),
				card.getString("character.bodytype.2"), card.getString("character.height.2"), card.getString("character.gender.2"),
				card.getString("character.age.2")));
		// Slot 1's untouched fields keep the "Empty" default.
		assertEquals("Empty", card.getString("character.description.1"));
		// The sidebar follows the selection to slot 2.
		assertTrue(run("Steve info").stream().anyMatch(line -> line.contains("&6Character: &52 | &6Name: &5Empty | &6Race: &5Empty | &6Age: &530")));
	}

	@Test
	void displayChangesTheNameAndColoursNeedManage() {
		run("Steve /char name Ann Lee");
		// Setting a name alone changes the display name to its first word but leaves the nametag
		// prefix at Newcomer.
		assertTrue(run("Steve info").contains("[info] display name Ann, nametag prefix \"&6Newcomer &f\" suffix \"\""));

		assertEquals(List.of("[Steve] " + HEAD + "Display set to: Ann"), run("Steve /char display Ann"));
		assertTrue(run("Steve info").contains("[info] display name Ann&f, nametag prefix \"&6Ann &f\" suffix \"\""));
		// Colour codes in a display need characters.manage.
		assertEquals(List.of("[Steve] " + HEAD + "You don't have permission to do this."), run("Steve /char display &5Ann"));

		run("perm Steve characters.manage", "Steve /char display &5Ann");
		assertTrue(run("Steve info").contains("[info] display name &5Ann&f, nametag prefix \"&6&5Ann &f\" suffix \"\""));
	}

	@Test
	void raceAndHometownTakeAnyTextUntilTheLookupsAreOn() throws Exception {
		run("Steve /char race wood elf");
		// With the lookups off, the race is stored as typed, plus the trailing space.
		assertEquals("wood elf ", file("CharacterData/Steve.yml").getString("character.race.1"));

		setConfig("races.enabled", true);
		setConfig("hometowns.enabled", true);
		// With races.enabled, "ELF" matches regardless of case and is stored in the configured
		// spelling, "Elf".
		assertEquals(List.of("[Steve] " + HEAD + "Race set to: &5Elf"), run("Steve /char race ELF"));
		assertEquals(List.of("[Steve] " + HEAD + "Please select a race that is part of this server", "[Steve] /char help"),
				run("Steve /char race orc"));
		// "nowhere" is refused, so the stored hometown stays "Rivertown".
		run("Steve /char hometown rivertown", "Steve /char hometown nowhere");

		YamlConfiguration card = file("CharacterData/Steve.yml");
		assertEquals("Elf", card.getString("character.race.1"));
		assertEquals("Rivertown", card.getString("character.hometown.1"));
	}

	@Test
	void slotsAreSelectedAndResetWithinTheConfiguredCount() {
		run("Steve /char name Ann", "Steve /char age 30");
		assertEquals(List.of("[Steve] " + HEAD + "Switched to Char Slot: &52 - Empty"), run("Steve /char select 2"));
		// Only slots 1 to 3 exist, so 4 and 0 are both invalid.
		assertEquals(List.of("[Steve] " + HEAD + "Invalid Characater Slot"), run("Steve /char select 4"));
		assertEquals(List.of("[Steve] " + HEAD + "Invalid Characater Slot"), run("Steve /char reset 0"));

		// Resetting slot 1 restores its defaults; the selection stays at 2 from the earlier
		// select.
		assertEquals(List.of("[Steve] " + HEAD + "Slot - &51&6 - has been reset"), run("Steve /char reset 1"));
		YamlConfiguration card = file("CharacterData/Steve.yml");
		assertEquals(2, card.getInt("character.selected"));
		assertEquals("Empty", card.getString("character.name.1"));
		assertEquals(0, card.getInt("character.age.1"));
	}

	@Test
	void showAndHelp() {
		run("Alex /char name Bob");
		List<String> card = run("Steve /char show Alex");
		assertTrue(card.contains("[Steve]  &6Character of &5Alex"));
		assertTrue(card.contains("[Steve]  &5Name: &6Bob "));
		assertTrue(run("Steve /char show").contains("[Steve]  &5Your &6Character"));

		// Help has four pages; 2001 shows the version and 5 is invalid.
		for (int page = 1; page <= 4; page++) {
			assertTrue(run("Steve /char help " + page).contains("[Steve]                 &6  Page &5" + page + "&6/4"));
		}
		assertTrue(run("Steve /char help 2001").contains("[Steve] &6Version: &51.2.11"));
		assertEquals(List.of("[Steve] " + HEAD + "Invalid Help Page"), run("Steve /char help 5"));
	}

	@Test
	void scoreboardToggles() {
		// The first toggle turns the sidebar off, and the second brings it back.
		assertEquals(List.of("[Steve] " + HEAD + "Scoreboard toggled: &5Off"), run("Steve /char scoreboard"));
		assertTrue(run("Steve info").contains("[info] sidebar: nothing"));
		run("Steve /char scoreboard");
		assertTrue(run("Steve info").stream().anyMatch(line -> line.startsWith("[info] sidebar: &5[&6Characters&5] | ")));
	}

	@Test
	void managersSetAnotherPlayersSlot() {
		// Without characters.manage, set is refused and followed by the help hint.
		assertEquals(List.of("[Steve] " + HEAD + "You do not have permission to do this!", "[Steve] /char help"),
				run("Steve /char set name Alex Bob"));

		run("perm Steve characters.manage");
		// Both the manager and the target get a message.
		assertEquals(List.of("[Steve] &5[&6Characters&5] &5Alex &6name set to: &5Bob ", "[Alex] " + HEAD + "Name set to: &5Bob "),
				run("Steve /char set name Alex Bob"));
		// The name and age go to slot 1; "set char" then selects slot 2, so the display lands in
		// character.display.2.
		run("Steve /char set age Alex 40", "Steve /char set char Alex 2", "Steve /char set display Alex &5Bob");
		YamlConfiguration card = file("CharacterData/Alex.yml");
		assertEquals(List.of("Bob ", "40", "2", "&5Bob"), List.of(card.getString("character.name.1"), card.getString("character.age.1"),
				card.getString("character.selected"), card.getString("character.display.2")));
		assertTrue(run("Alex info").contains("[info] display name &5Bob, nametag prefix \"&6&5Bob &f\" suffix \"\""));

		// Slot 2 is selected now, so the name goes there and the reset empties it again.
		run("Steve /char set name Alex Carl", "Steve /char set reset Alex 2");
		assertEquals("Empty", file("CharacterData/Alex.yml").getString("character.name.2"));
		// An offline target prints the usage line.
		assertEquals(List.of("[Steve] " + HEAD + "/char set char <online player> <slot>", "[Steve] /char help"),
				run("Steve /char set char Bob 2"));
	}

	@Test
	void rightClickShowsTheCardOnceInFiveSeconds() {
		// The first click shows the card; a second within five seconds shows nothing because the
		// clicker is still on cooldown.
		assertTrue(run("Steve rightclick Alex").contains("[Steve]  &6Character of &5Alex"));
		assertEquals(List.of(), run("Steve rightclick Alex"));
	}

	@Test
	void shiftRightClickNeedsTheClickerToSneak() throws Exception {
		// The click listener reads config.yml once when it is built, so the server is stopped and
		// restarted around the change.
		run("stop");
		setConfig("characters.click", "shift-right");
		start("characters.enabled");

		// Only the clicker's sneaking counts; Alex sneaking does not let Steve's click through.
		assertEquals(List.of(), run("Alex sneak", "Steve rightclick Alex"));
		assertTrue(run("Steve sneak", "Steve rightclick Alex").contains("[Steve]  &6Character of &5Alex"));
	}

	@Test
	void travelApiSetsAndReadsTheMode() {
		Player steve = Bukkit.getPlayer("Steve");
		// Mode "run" sets walk speed 0.3 and reads back as "Run", while Alex, never set, reads
		// "Walk".
		TravelAPI.setTravel(steve, "run");
		assertEquals(0.3f, steve.getWalkSpeed());
		assertEquals("Run", TravelAPI.getTravel(steve));
		assertEquals("Walk", TravelAPI.getTravel(Bukkit.getPlayer("Alex")));
	}
}
