// Stand-in for the Bukkit server: an entry's score.
package org.bukkit.scoreboard;

public class Score {
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
