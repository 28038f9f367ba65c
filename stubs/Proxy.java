// Stand-in for the BungeeCord proxy: loads the plug-in jars of a folder; named players type commands.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import net.md_5.bungee.api.*;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;

public class Proxy {

	static ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
	static PluginManager manager = new PluginManager(proxy);
	static Map<String, ProxiedPlayer> players = new HashMap<>();
	static List<String> said = new ArrayList<>();

	static void start(String... args){
		when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
		when(proxy.getPluginManager()).thenReturn(manager);
		when(proxy.getPlayers()).thenReturn(players.values());
		ProxyServer.setInstance(proxy);
		for(int a = 1; a < args.length; a++){
			String[] user = args[a].split("@");
			ProxiedPlayer p = mock(ProxiedPlayer.class, RETURNS_DEEP_STUBS);
			when(p.getName()).thenReturn(user[0]);
			when(p.toString()).thenReturn(user[0]);
			when(p.getServer().getInfo().getName()).thenReturn(user[1]);
			// Only the String overload of sendMessage is recorded; messages sent as chat
			// components go to the mock and are dropped, unlike a real player's client.
			doAnswer(m -> said.add(user[0] + ": " + ChatColor.stripColor(m.getArgument(0)))).when(p).sendMessage(anyString());
			players.put(user[0], p);
		}
		manager.detectPlugins(new File(args[0]));
		manager.loadPlugins();
		manager.enablePlugins();
	}

	static List<String> type(String line){
		said.clear();
		String[] words = line.split(" ", 2);
		manager.dispatchCommand(players.get(words[0]), words[1]);
		return said;
	}

	public static void main(String[] args){
		start(args);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) type(in.nextLine()).forEach(System.out::println);
	}
}
