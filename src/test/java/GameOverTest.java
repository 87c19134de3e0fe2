/*
 * Runs a game out of time and declines the submit prompt with no top-five score, which returns to
 * the menu. The menu's first item then reads Play Again and starts level 1 with every card face
 * down and a full clock.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class GameOverTest {

	@Test
	public void outOfTimeThenPromptThenPlayAgain() {
		CareBearsinPairs_N40 game = Phone.startAtMenu();
		Phone.key(Phone.FIRE);
		// One card is left face up, so the new game has a face-up card to reset.
		Phone.flip(0);
		Phone.runOutOfTime();
		assertSame(game.intro, Phone.current());
		Phone.key(Phone.FIRE);
		assertEquals("the submit prompt", 13, CareBearsinPairs_N40.screen);
		Phone.key(Phone.RIGHT_SOFT);
		assertEquals("no score above the top five: back to the menu", 2, CareBearsinPairs_N40.screen);
		Phone.waitFor("Play Again", () -> game.menu[0].equals("Play Again"));

		Phone.key(Phone.FIRE);
		assertSame(game.gameCanvas, Phone.current());
		assertEquals(20, CareBearsinPairs_N40.screen);
		assertEquals(1, game.level);
		assertEquals(0, game.flip[0]);
		Phone.waitFor("a fresh clock", () -> game.time > 90);
	}
}
