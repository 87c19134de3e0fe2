/*
 * Starts the game without skipping the loading screen, then checks that FIRE on the intro opens
 * the menu and that the menu cursor wraps both ways.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

	@Test
	public void loadingIntroThenMenuThatWrapsAround() {
		CareBearsinPairs_N40 game = Phone.start();
		assertEquals(0, CareBearsinPairs_N40.screen);
		Phone.waitFor("the intro", () -> CareBearsinPairs_N40.screen == 1);
		Phone.key(Phone.FIRE);
		assertEquals(2, CareBearsinPairs_N40.screen);
		assertEquals(0, CareBearsinPairs_N40.dn);
		// UP from item 0 goes to the last item, and DOWN from the last item goes back to 0.
		Phone.key(Phone.UP);
		assertEquals(game.menu.length - 1, CareBearsinPairs_N40.dn);
		Phone.key(Phone.DOWN);
		assertEquals(0, CareBearsinPairs_N40.dn);
		Phone.key(Phone.DOWN);
		assertEquals(1, CareBearsinPairs_N40.dn);
	}
}
