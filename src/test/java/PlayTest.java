/*
 * Plays from the menu through three levels. It checks that the clock counts down and that a wrong
 * pair turns back with no score. A right pair scores 20 and locks both cards, and each cleared
 * board adds a level, a row and a bonus.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PlayTest {

	CareBearsinPairs_N40 game;

	@Test
	public void flipMatchAndClearTheBoardThroughThreeLevels() {
		game = Phone.startAtMenu();
		Phone.key(Phone.FIRE);
		assertSame(game.gameCanvas, Phone.current());
		assertEquals(20, CareBearsinPairs_N40.screen);
		int time = game.time;
		Phone.waitFor("the time to count down", () -> game.time < time);

		// Card 5 is one row down on the four-column board, so this checks moves across rows both
		// ways.
		Phone.moveTo(5);
		Phone.moveTo(0);
		// The card chosen is 1 or 2, whichever is not card 0's partner, so the second flip is sure
		// to mismatch.
		int wrong = Phone.partner(0) == 1 ? 2 : 1;
		Phone.flip(0);
		assertEquals(1, game.flip[0]);
		Phone.flip(wrong);
		Phone.waitFor("the pair to be judged", () -> game.click == 0);
		assertEquals("a pair that does not match turns back", 0, game.flip[0] + game.flip[wrong]);
		assertEquals(0, CareBearsinPairs_N40.score);

		Phone.flipPair(0);
		assertEquals(20, CareBearsinPairs_N40.score);
		assertEquals(1, game.locked[0]);
		assertEquals(1, game.locked[Phone.partner(0)]);

		// The first board has 3 rows of 4, or 6 pairs, and one pair is locked, so clearBoard takes
		// the other five.
		clearBoard(3);
		clearBoard(4);
		assertEquals(5, game.rows);
		assertEquals(4, game.columns);
	}

	// takes the pairs left on a board of rows x 4, then checks the level that follows
	void clearBoard(int rows) {
		assertEquals(rows, game.rows);
		int level = game.level;
		int score = CareBearsinPairs_N40.score;
		int pairs = 0;
		// Each pair is flipped from its first unlocked card; by the time its partner's index comes
		// up, the partner is locked and skipped.
		for (int card = 0; card < rows * 4; card++) {
			if (game.locked[card] == 0) {
				Phone.flipPair(card);
				pairs++;
			}
		}
		Phone.waitFor("the next level", () -> game.levelchanged);
		assertEquals(level + 1, game.level);
		// With 5 pairs and 80 left on the clock, for example, the score rises by 5 * 20 + 80 * 10
		// = 900.
		assertEquals("20 a pair and the time left times 10", score + pairs * 20 + game.time * 10, CareBearsinPairs_N40.score);
		Phone.waitFor("the next board", () -> !game.levelchanged);
		assertEquals(rows + 1, game.rows);
		assertEquals(100, game.time);
	}
}
