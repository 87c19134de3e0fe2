/*
 * Walks the main menu's items in order, and the cursor stays on the last item opened after each
 * return. Item 1 opens a screen whose text scrolls in steps of 10 between 0 and -50. Item 2 opens
 * a screen that FIRE closes. Item 3 toggles the sound label and flag in place. Item 6 opens a
 * screen that FIRE closes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuScreensTest {

	@Test
	public void game2playScrollsHow2playAndAboutReturnAndSoundToggles() {
		CareBearsinPairs_N40 game = Phone.startAtMenu();
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		assertEquals(3, CareBearsinPairs_N40.screen);
		Phone.key(Phone.UP);
		assertEquals("already at the top", 0, CareBearsinPairs_N40.sdn);
		// Starting at 0, five presses reach -50 and the sixth is held there.
		for (int i = 0; i < 6; i++) {
			Phone.key(Phone.DOWN);
		}
		assertEquals("stops at the end of the text", -50, CareBearsinPairs_N40.sdn);
		Phone.key(Phone.UP);
		assertEquals(-40, CareBearsinPairs_N40.sdn);
		Phone.key(Phone.FIRE);
		assertEquals(2, CareBearsinPairs_N40.screen);

		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		assertEquals(4, CareBearsinPairs_N40.screen);
		Phone.key(Phone.FIRE);
		assertEquals(2, CareBearsinPairs_N40.screen);

		Phone.key(Phone.DOWN);
		assertEquals(3, CareBearsinPairs_N40.dn);
		Phone.key(Phone.FIRE);
		assertEquals("Sound(off)", game.menu[3]);
		assertFalse(game.sound);
		Phone.key(Phone.FIRE);
		assertEquals("Sound(on)", game.menu[3]);
		assertTrue(game.sound);
		assertEquals(2, CareBearsinPairs_N40.screen);

		for (int i = 0; i < 3; i++) {
			Phone.key(Phone.DOWN);
		}
		Phone.key(Phone.FIRE);
		assertEquals(8, CareBearsinPairs_N40.screen);
		Phone.key(Phone.FIRE);
		assertEquals(2, CareBearsinPairs_N40.screen);
	}
}
