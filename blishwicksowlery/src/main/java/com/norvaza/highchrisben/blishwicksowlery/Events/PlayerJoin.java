/*
 * Makes sure each joining player has a mailbox. It creates the file if needed and fills in an
 * empty "packages" list and an empty "letters" list when either key is missing. Mail and
 * InventoryInteract can then cast and size those lists.
 */
package com.norvaza.highchrisben.blishwicksowlery.Events;

import com.norvaza.highchrisben.blishwicksowlery.Main;
import com.norvaza.highchrisben.blishwicksowlery.Utils.Config;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerJoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
       Player player = e.getPlayer();

       if (!(Config.check(Main.plugin, File.separator + "Mailbox" + File.separator + player.getName()))) {
           new Config(Main.plugin, File.separator + "Mailbox" + File.separator + player.getName());
       }
       Config pData = new Config(Main.plugin,File.separator + "Mailbox" + File.separator + player.getName());

       // Only keys that read as null are filled, so mail already stored is kept. This also
       // restores "letters" after "/mail empty" has removed it.
       if (pData.get("packages") == null) {

           ArrayList<ItemStack> packages = new ArrayList<ItemStack>();

           pData.set("packages", packages);
           pData.save();
       }


       if (pData.get("letters") == null) {

           ArrayList<String> letters = new ArrayList<String>();

           pData.set("letters", letters);
           pData.save();
       }

    }
}
