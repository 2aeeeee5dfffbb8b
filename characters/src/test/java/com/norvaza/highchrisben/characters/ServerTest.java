package com.norvaza.highchrisben.characters;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Console;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs console lines on a stand-in server with Characters, NametagEdit and PlaceholderAPI.
 */
abstract class ServerTest {

	@TempDir
	File dir;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;

	/** Starts the server; Steve and Alex join, are granted the permission, and join again. */
	void start(String permission) throws Exception {
		console = new Console(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
		run("join Steve", "join Alex", "perm Steve " + permission, "perm Alex " + permission, "join Steve", "join Alex");
	}

	List<String> run(String... lines) {
		out.reset();
		for (String line : lines) {
			console.run(line);
		}
		return out.toString(StandardCharsets.UTF_8).lines().toList();
	}

	YamlConfiguration file(String path) {
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/Characters/" + path));
	}

	/** Changes one setting of the data folder's config.yml, as an owner would. */
	void setConfig(String path, Object value) throws IOException {
		YamlConfiguration config = file("config.yml");
		config.set(path, value);
		config.save(new File(dir, "plugins/Characters/config.yml"));
	}
}
