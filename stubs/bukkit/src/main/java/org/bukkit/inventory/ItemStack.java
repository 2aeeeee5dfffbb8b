// Stand-in for the Bukkit server: a stack of items; stacks are equal when kind, damage, amount and meta are.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final short damage;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    /** Below one the stack is gone from its inventory. */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy of the meta, or a new one: changes show only once set back. */
    public ItemMeta getItemMeta() {
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
    }

    /** Stand-in: the stack as a YAML map, marked by its "==" key. */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("==", "ItemStack");
        map.put("type", type.name());
        map.put("damage", (int) damage);
        map.put("amount", amount);
        if (meta != null) {
            map.put("meta", meta.serialize());
        }
        return map;
    }

    public static ItemStack deserialize(Map<?, ?> map) {
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"),
                ((Integer) map.get("damage")).shortValue());
        if (map.get("meta") != null) {
            item.meta = ItemMeta.deserialize((Map<?, ?>) map.get("meta"));
        }
        return item;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && ((ItemStack) other).type == type && ((ItemStack) other).damage == damage
                && ((ItemStack) other).amount == amount && Objects.equals(((ItemStack) other).meta, meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, damage, amount, meta);
    }

    @Override
    public String toString() {
        return type + (damage == 0 ? "" : ":" + damage) + " x" + amount + (meta == null ? "" : " " + meta);
    }
}
