/*
 * Submits a score online while nothing listens on the descriptor's port, then checks the failure
 * message. It then starts the ScoreServer on that port and tries again, which stores the entry and
 * returns to the menu. A second game reaches the same form and cancels, leaving the server's
 * entries unchanged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class SubmitScoreTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	CareBearsinPairs_N40 game;

	@Test
	public void submitFailsWithNoServerTriesAgainOnceUpAndCancels() throws Exception {
		// The port is free and nothing listens on it yet, so the first submission cannot connect.
		int port = Phone.freePort();
		game = Phone.startAtMenu("--propertiesjad", Phone.descriptor(dir.getRoot(), port));
		Phone.key(Phone.FIRE);
		Phone.flipPair(0);
		openSubmitPoints("Ann Lee");
		assertEquals("Name Ann Lee\nScore 20\n", Phone.text(game.subPts, 0));
		Phone.command("OK");
		assertEquals("Submiting your score please wait...", Phone.text(game.subPts, 1));
		Phone.waitFor("Connection Failed", () -> "Connection Failed\n".equals(Phone.text(game.subPts, 0)));

		HttpServer server = ScoreServer.start(port);
		try {
			Phone.command("Try Again");
			Phone.waitFor("the menu", () -> Phone.current() == game.intro);
			assertEquals(2, CareBearsinPairs_N40.screen);
			// ShowScore answers name~~score, and the name arrives with its space as an underscore.
			assertEquals("Ann_Lee~~20", Phone.get(port, "ShowScore.asp?game=CareBearsinPairs&series=40&top=10"));

			Phone.key(Phone.FIRE); // Play Again
			openSubmitPoints("Bo");
			Phone.command("Cancel");
			assertSame(game.intro, Phone.current());
			assertEquals(2, CareBearsinPairs_N40.screen);
			assertEquals("Ann_Lee~~20", Phone.get(port, "ShowScore.asp?game=CareBearsinPairs&series=40&top=10"));
		} finally {
			server.stop(0);
		}
	}

	// runs the clock out, answers Yes at the submit prompt and enters the name
	void openSubmitPoints(String name) {
		Phone.runOutOfTime();
		// The first FIRE leaves the game-over screen for the submit prompt, and the second answers
		// it.
		Phone.key(Phone.FIRE);
		Phone.key(Phone.FIRE);
		assertSame(game.enterName, Phone.current());
		// setString stands in for typing the name on the keypad.
		game.name.setString(name);
		Phone.command("OK");
		assertSame(game.subPts, Phone.current());
	}
}
