package com.norvaza.highchrisben.characters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class PlayerClick implements Listener{
	
	/**
	 * Players on the 5-second cooldown. Their Countdown threads share this list and remove them
	 * from it.
	 */
	private List<Player> click = Collections.synchronizedList(new ArrayList<Player>());
	Countdown countdown = new Countdown();
	
	public class Countdown implements Runnable{
		
		public Player player = null;
		public List<Player> click = new ArrayList<Player>();
		
		public void setPlayer(Player player){
			this.player = player;
		}
		
		public void setList(List<Player> list){
			this.click = list;
		}
		
		public List<Player> getList(){
			return click;
		}
		
		public void run(){
			try{
				Thread.sleep(5000);
				click.remove(player);
			}catch(Exception e){
				
			}
		}
	}
	
	@EventHandler
	public void PlayerRightClickEntity(PlayerInteractEntityEvent e){
		try{
			String targetClick = e.getRightClicked().getName();
			Player target = Bukkit.getPlayer(targetClick);
			// Bukkit.getPlayer matches online players by the start of their name, so only a click on
			// that very player goes on and other entities stop here.
			if(target != e.getRightClicked()){
				return;
			}
			if(click.contains(e.getPlayer())){return;}
			Player clicked = (Player) e.getRightClicked();
			e.getPlayer().performCommand("char show" + Character.space + clicked.getName());
			click.add(e.getPlayer());
			// Each click gets its own countdown so overlapping cooldowns don't overwrite each other.
			countdown = new Countdown();
			countdown.setList(click);
			countdown.setPlayer(e.getPlayer());
			// A separate thread keeps the 5-second sleep off the server thread.
			new Thread(countdown).start();
		}catch(Exception x){
			return;
		}
	}
}
