// Stand-in for the Bukkit server: chat colours as '§' codes.
package org.bukkit;

public enum ChatColor {
    /**
     * Only five of Bukkit's colours are defined in this stub, so constants such as RED do not
     * exist.
     */
    BLACK('0'), DARK_PURPLE('5'), GOLD('6'), AQUA('b'), WHITE('f');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return COLOR_CHAR + String.valueOf(code);
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) > -1) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll(COLOR_CHAR + "[" + CODES + "]", "");
    }
}
