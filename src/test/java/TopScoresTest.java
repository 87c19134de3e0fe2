/*
 * Declining the online submit with a score of 20 still places it in the local table. An empty name
 * is refused, and a typed one goes to the top. A second start on the same file store reads the
 * table back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TopScoresTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void aNameEnteredIsSortedInSavedAndKeptAfterARestart() {
		// the emulator keeps a file record store under user.home
		System.setProperty("user.home", home.getRoot().getPath());
		CareBearsinPairs_N40 game = Phone.startAtMenu("--rms", "file");
		Phone.key(Phone.FIRE);
		Phone.flipPair(0);
		Phone.runOutOfTime();
		Phone.key(Phone.FIRE);
		// Unlike a game with no top-five score, declining here opens the name form.
		Phone.key(Phone.RIGHT_SOFT);
		assertSame(game.enterName, Phone.current());

		Phone.command("OK");
		assertSame("no name, no entry", game.enterName, Phone.current());
		game.name.setString("Ann");
		Phone.command("OK");
		assertSame(game.intro, Phone.current());
		assertEquals(2, CareBearsinPairs_N40.screen);
		assertEquals("Ann", game.initials[0]);
		assertEquals(20, game.scores[0]);
		// The earlier entries move down one place, so A is now second.
		assertEquals("A", game.initials[1]);

		for (int i = 0; i < 4; i++) {
			Phone.key(Phone.DOWN);
		}
		Phone.key(Phone.FIRE);
		assertEquals("Top Score", 6, CareBearsinPairs_N40.screen);

		// A second MIDlet on the same store file must load the saved table, with B now third.
		CareBearsinPairs_N40 again = Phone.start("--rms", "file");
		assertNotSame(game, again);
		assertEquals("Ann", again.initials[0]);
		assertEquals(20, again.scores[0]);
		assertEquals("B", again.initials[2]);
	}
}
