// Stand-in for the Bukkit server: a titled list of entries with scores.
package org.bukkit.scoreboard;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class Objective {
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot slot;
    private String displayName;

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, key -> new Score());
    }

    /** The title, then the entries from the highest score down, as a sidebar shows them. */
    @Override
    public String toString() {
        return displayName + scores.entrySet().stream()
                .sorted(Comparator.comparing(entry -> -entry.getValue().getScore()))
                .map(entry -> " | " + entry.getKey()).collect(Collectors.joining());
    }
}
