/*
 * Loads the plug-ins from the target folder into the mocked proxy once, with three players on
 * named servers, then checks the encontrar command's replies for several matches, for none and for
 * a missing name.
 */
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.*;

import org.junit.*;
import net.md_5.bungee.api.CommandSender;

public class ProxyTest {

	@BeforeClass
	public static void start(){
		Proxy.start("target", "Alice@lobby", "Bob@survival", "bobby@minijuegos");
	}

	@Test
	public void encontrarTellsTheServerOfEveryMatch(){
		List<String> said = Proxy.type("Alice encontrar BOB");
		// Replies follow the player map's order, so sorting fixes it; the blank lines sort first.
		Collections.sort(said);
		String blank = "Alice:            ";
		assertEquals(Arrays.asList(blank, blank, blank, "Alice:  Bob esta en el servidor Survival", "Alice:  bobby esta en el servidor Minijuegos"), said);
	}

	@Test
	public void noMatchIsOffline(){
		assertEquals(Arrays.asList("Alice:  El jugador que estas buscando esta Offline"), Proxy.type("Alice encontrar zed"));
	}

	@Test
	public void otherWordCountPrintsUsage(){
		assertEquals(Arrays.asList("Bob:  El uso correcto es: /encontrar usuario"), Proxy.type("Bob encontrar"));
		CommandSender console = mock(CommandSender.class);
		// A mocked console, not a player, must also get the usage reply.
		Proxy.manager.dispatchCommand(console, "encontrar");
		verify(console).sendMessage(contains("uso"));
	}
}
