/*
 * Moves the main menu's cursor up from the first item, wrapping to the last, and checks that
 * firing that item ends the MIDlet.
 */
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitFromTheMainMenuEndsTheMidlet() {
		CareBearsinPairs_N40 game = Phone.startAtMenu();
		assertNotNull(MIDletBridge.getMIDletContext(game));
		Phone.key(Phone.UP);
		// This press skips key()'s settle step, and the end is polled below instead.
		Phone.access().keyPressed(Phone.FIRE);
		Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getMIDletContext(game) == null);
	}
}
