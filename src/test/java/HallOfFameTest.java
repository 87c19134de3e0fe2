/*
 * Seeds a local ScoreServer with two scores and points the game at it through a written
 * descriptor. It then opens the online scores from the menu: a wait message comes first, then a
 * heading and one line per score, highest first. Back returns to the menu. With the server
 * stopped, the same key path shows a Connection Error alert and then the menu again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class HallOfFameTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void topScoresFromTheServerThenConnectionError() throws Exception {
		int port = Phone.freePort();
		HttpServer server = ScoreServer.start(port);
		Phone.get(port, "SubmitScore.asp?game=CareBearsinPairs&name=Al&score=10&series=40");
		Phone.get(port, "SubmitScore.asp?game=CareBearsinPairs&name=Bo&score=30&series=40");
		CareBearsinPairs_N40 game = Phone.startAtMenu("--propertiesjad", Phone.descriptor(dir.getRoot(), port));
		// Five DOWN presses move the cursor from item 0 to item 5.
		for (int i = 0; i < 5; i++) {
			Phone.key(Phone.DOWN);
		}
		Phone.key(Phone.FIRE);
		assertEquals(7, CareBearsinPairs_N40.screen);
		Phone.key(Phone.FIRE);
		assertSame(game.shwScr, Phone.current());
		// The form starts empty and is filled later, first with the wait message and then with the
		// scores in its place.
		Phone.waitFor("the wait message", () -> game.shwScr.size() > 0);
		assertEquals("Please wait while retrieving online scores...", Phone.text(game.shwScr, 0));
		Phone.waitFor("the scores", () -> "Top 10 scores\n".equals(Phone.text(game.shwScr, 0)));
		assertEquals("1. Bo - 30\n", Phone.text(game.shwScr, 1));
		assertEquals("2. Al - 10\n", Phone.text(game.shwScr, 2));
		// Only two score lines follow the heading, because the server holds only the two entries
		// seeded above.
		assertEquals(3, game.shwScr.size());
		Phone.command("Back");
		assertSame(game.intro, Phone.current());
		assertEquals(2, CareBearsinPairs_N40.screen);

		server.stop(0);
		// These are the same two FIRE presses that opened the scores before, so this fetch goes to
		// a server that is no longer listening.
		Phone.key(Phone.FIRE);
		Phone.key(Phone.FIRE);
		Phone.waitFor("the error", () -> Phone.current() instanceof Alert);
		assertEquals("Connection Error", Phone.current().getTitle());
		assertEquals(2, CareBearsinPairs_N40.screen);
		Phone.waitFor("the menu after the alert", () -> Phone.current() == game.intro);
	}
}
