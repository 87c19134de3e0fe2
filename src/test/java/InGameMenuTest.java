/*
 * Plays one pair, then pauses in two ways. The phone's pauseApp and startApp must hand back the
 * same canvas with the same score and no extra timer thread. The right soft key stops the clock
 * and holds keys until it is pressed again. The left soft key opens an in-game menu that can
 * continue, start a new game, go to the main menu or end the MIDlet. Its cursor keeps its place
 * between openings: one DOWN reaches New Game, the next opening's DOWN reaches Main Menu, and two
 * more DOWN presses pass the end and wrap to 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.LongSupplier;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class InGameMenuTest {

	@Test
	public void pauseResumeAndTheInGameMenu() throws Exception {
		CareBearsinPairs_N40 game = Phone.startAtMenu();
		Phone.key(Phone.FIRE);
		Phone.flipPair(0);
		assertEquals(20, CareBearsinPairs_N40.score);

		// java.util.Timer threads are named Timer- by default, so an equal count after resuming
		// shows no second clock was started.
		LongSupplier timers = () -> Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
		long running = timers.getAsLong();
		MIDletBridge.getMIDletAccess(game).pauseApp();
		MIDletBridge.getMIDletAccess(game).startApp();
		Phone.settle();
		assertSame("the phone gives the game back where it was", game.gameCanvas, Phone.current());
		assertEquals(20, CareBearsinPairs_N40.score);
		assertEquals("the same one clock", running, timers.getAsLong());

		Phone.key(Phone.RIGHT_SOFT);
		assertTrue(game.checkPause);
		int time = game.time;
		// The test waits well past a second, and the time must still be the value read before.
		Thread.sleep(1500);
		assertEquals("the time stands while paused", time, game.time);
		Phone.key(Phone.FIRE);
		assertFalse("keys wait while paused", game.key0);
		Phone.key(Phone.RIGHT_SOFT);
		assertFalse(game.checkPause);
		// Once resumed, the clock must count down from the value it stood at.
		Phone.waitFor("the time to go on", () -> game.time < time);

		Phone.key(Phone.LEFT_SOFT);
		assertSame(game.intro, Phone.current());
		assertEquals(15, CareBearsinPairs_N40.screen);
		Phone.key(Phone.FIRE);
		assertSame("Continue2play", game.gameCanvas, Phone.current());
		assertEquals(20, CareBearsinPairs_N40.score);

		Phone.key(Phone.LEFT_SOFT);
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		assertSame("New Game", game.gameCanvas, Phone.current());
		assertEquals(0, CareBearsinPairs_N40.score);
		assertEquals(1, game.level);
		assertEquals(0, game.locked[0]);

		Phone.key(Phone.LEFT_SOFT);
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		assertEquals("Main Menu", 2, CareBearsinPairs_N40.screen);
		Phone.waitFor("the menu to offer the game back", () -> game.menu[0].equals("Continue2play"));
		Phone.key(Phone.FIRE);
		assertSame(game.gameCanvas, Phone.current());

		Phone.key(Phone.LEFT_SOFT);
		Phone.key(Phone.DOWN);
		Phone.key(Phone.DOWN);
		assertEquals("wraps to the top", 0, CareBearsinPairs_N40.dn1);
		Phone.key(Phone.UP);
		Phone.access().keyPressed(Phone.FIRE);
		// Exit is fired without key()'s settle step, and the MIDlet's end is polled.
		Phone.waitFor("Exit to end the MIDlet", () -> MIDletBridge.getMIDletContext(game) == null);
	}
}
