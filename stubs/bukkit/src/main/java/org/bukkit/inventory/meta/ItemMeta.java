// Stand-in for the Bukkit server: what an item carries beyond its kind and amount.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/**
 * Unlike Bukkit, where ItemMeta is an interface got from an item, this is a plain class that can
 * be made with new.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    /**
     * Lore can be set but not read back here, unlike Bukkit's ItemMeta, which has getLore.
     */
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public boolean isUnbreakable() {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.setLore(lore);
            copy.flags = EnumSet.copyOf(flags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stand-in: the meta as a YAML map. */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("display-name", displayName);
        map.put("lore", lore);
        map.put("unbreakable", unbreakable);
        map.put("flags", flags.stream().map(ItemFlag::name).toList());
        return map;
    }

    public static ItemMeta deserialize(Map<?, ?> map) {
        ItemMeta meta = new ItemMeta();
        meta.displayName = (String) map.get("display-name");
        meta.setLore((List<String>) map.get("lore"));
        meta.unbreakable = (Boolean) map.get("unbreakable");
        for (Object flag : (List<?>) map.get("flags")) {
            meta.flags.add(ItemFlag.valueOf((String) flag));
        }
        return meta;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta && Objects.equals(((ItemMeta) other).displayName, displayName)
                && Objects.equals(((ItemMeta) other).lore, lore) && ((ItemMeta) other).unbreakable == unbreakable
                && ((ItemMeta) other).flags.equals(flags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, unbreakable, flags);
    }

    @Override
    public String toString() {
        return "\"" + displayName + "\"" + (lore == null ? "" : " " + lore) + (unbreakable ? " unbreakable" : "");
    }
}
