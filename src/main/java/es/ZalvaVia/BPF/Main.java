/*
 * Registers an encontrar command on the proxy that finds online players whose string form contains
 * the given term, ignoring case, and tells the sender which server each one is on. Matches are
 * gathered into the shared Matches set, reported, then cleared, and execute is synchronized so
 * overlapping runs don't mix their results.
 */
package es.ZalvaVia.BPF;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin implements Listener{

	/**
	 * Holds the players matched during a single command run.
	 */
	HashSet<ProxiedPlayer> Matches = new HashSet<ProxiedPlayer>();
	Main plugin;
	
	public void onEnable(){
		getProxy().getPluginManager().registerListener(this, this);
		getProxy().getPluginManager().registerCommand(this, new Command("encontrar") {
			@Override
			public synchronized void execute(CommandSender sender, String[] args) {
				Collection<ProxiedPlayer> Users = getProxy().getPlayers();

				if(args.length == 1){
					String usr = args[0].toLowerCase();

						// Case-insensitive partial match against the online players' names
						if(Users.toString().toLowerCase().contains(usr)){
							// This loop tests each player on their own and keeps those whose
							// string form contains the term.
							for(int a = 0; a <= Users.toArray().length - 1; a++){

							
								if(Arrays.asList(Users.toArray()).get(a).toString().toLowerCase().contains(usr))
									{
										Matches.add((ProxiedPlayer) Arrays.asList(Users.toArray()).get(a));
									}
								
								}
							
							for(ProxiedPlayer user : Matches){
								// Players not yet connected to a backend server are skipped.
								if(user.getServer() == null) continue;
								final String Name = user.getServer().getInfo().getName();
								// Capitalizes the first letter, so lobby becomes Lobby; the server
								// name must not be empty.
								final String Server = Name.substring(0,1).toUpperCase() + Name.substring(1);
								
								sender.sendMessage("           ");
								sender.sendMessage(" " + ChatColor.YELLOW + user.getName() + ChatColor.AQUA + " esta en el servidor " + ChatColor.YELLOW + Server);

								}
							Matches.clear();
							sender.sendMessage("           ");

							}else{
								sender.sendMessage(" " + ChatColor.AQUA + "El jugador que estas buscando esta " + ChatColor.YELLOW + "Offline");
							}
					}else{
						sender.sendMessage(" " + ChatColor.YELLOW + "El uso correcto es: /encontrar usuario");
					}
			}
		});
	}

}
