package com.norvaza.highchrisben.characters.Events;

import com.norvaza.highchrisben.characters.Main;
import com.norvaza.highchrisben.characters.Utils.ConfigUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class PlayerClick implements Listener {

	/**
	 * Players on cooldown. A player in this list cannot open another card until their Countdown
	 * removes them.
	 */
	private List<Player> click = Collections.synchronizedList(new ArrayList<Player>());

	public class Countdown implements Runnable {

		public Player player = null;
		public List<Player> click = new ArrayList<Player>();

		public void setPlayer(Player player) {
			this.player = player;
		}

		public void setList(List<Player> list) {
			this.click = list;
		}

		public List<Player> getList() {
			return click;
		}

		// Removes the player from the cooldown list after five seconds
		public void run() {

			try {
				// This runs on its own thread, so the five second sleep does not hold up the
				// server thread.
				Thread.sleep(5000);
				click.remove(player);
			} catch (Exception e) {
			}

		}

	}

	Countdown countdown = new Countdown();

	ConfigUtil serverData = new ConfigUtil(Main.plugin, "config");

	@EventHandler
	public void PlayerRightClickEntity(PlayerInteractEntityEvent e) {

		// This branch is taken only when the setting is exactly "shift-right", and then the
		// clicking player must be sneaking. Any other value falls through to the plain path below.
		if (!"right".equals(serverData.getString("characters.click"))
				&& "shift-right".equals(serverData.getString("characters.click"))) {

			try {
				String targetClick = e.getRightClicked().getName();
				Player target = Bukkit.getPlayer(targetClick);

				// Bukkit.getPlayer matches online players by the start of their name, so entities
				// other than that very player are skipped.
				if (target != e.getRightClicked()) {

				} else {
					if (click.contains(e.getPlayer())) {

					} else {
						if (e.getPlayer().isSneaking()) {
							e.getPlayer().performCommand("char show" + Main.space + target.getName());
							click.add(e.getPlayer());
							countdown = new Countdown();
							// Each click gets a new Countdown that shares this listener's list, so
							// the removal reaches the same list checked above.
							countdown.setList(click);
							countdown.setPlayer(e.getPlayer());
							(new Thread(countdown)).start();

						}
					}
				}
			} catch (Exception e1) {

			}
			// Returning here keeps the plain path below from also running.
			return;
		}

		try {
			String targetClick = e.getRightClicked().getName();
			Player target = Bukkit.getPlayer(targetClick);

			if (target != e.getRightClicked()) {

			} else {
				if (click.contains(e.getPlayer())) {

				} else {
					e.getPlayer().performCommand("char show" + Main.space + target.getName());
					click.add(e.getPlayer());
					countdown = new Countdown();
					countdown.setList(click);
					countdown.setPlayer(e.getPlayer());
					(new Thread(countdown)).start();
				}
			}
		} catch (Exception e1) {

		}

	}

}
