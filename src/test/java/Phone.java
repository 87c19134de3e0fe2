import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

// starts the game in MicroEmulator's headless host and drives it as a player would:
// keys go to the current screen, commands are the forms' own, both through the emulator's event thread
class Phone {

	/**
	 * Device key codes, negative as on Nokia phones; they are not the Canvas game-action
	 * constants.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	/**
	 * One game per JVM run: each start replaces it, and every helper acts on the latest one.
	 */
	static CareBearsinPairs_N40 game;

	// options such as "--rms", "file" or "--propertiesjad", path go before the MIDlet's class name
	static CareBearsinPairs_N40 start(String... options) {
		// The system class loader makes the MIDlet the same class the tests compile against, so
		// the cast below and the shared static fields work.
		ArrayList<String> args = new ArrayList<String>(Arrays.asList("--appclassloader", "system", "--resizableDevice", "128", "128"));
		args.addAll(Arrays.asList(options));
		args.add("CareBearsinPairs_N40");
		Headless.main(args.toArray(new String[0]));
		game = (CareBearsinPairs_N40) MIDletBridge.getCurrentMIDlet();
		return game;
	}

	// starts the game and takes it past the loading bar and the intro to the main menu
	static CareBearsinPairs_N40 startAtMenu(String... options) {
		start(options);
		waitFor("the intro", () -> CareBearsinPairs_N40.screen == 1);
		// Fire on the intro goes to the main menu.
		key(FIRE);
		return game;
	}

	static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess(game).getDisplayAccess();
	}

	static Displayable current() {
		return game.display.getCurrent();
	}

	static void key(int keyCode) {
		access().keyPressed(keyCode);
		settle();
	}

	// presses a key on the board and waits for the board's next frame to take it
	static void boardKey(int keyCode) {
		key(keyCode);
		// The board clears these flags on its next frame, so all of them down means the key was
		// taken.
		waitFor("the board to take the key", () -> !(game.up || game.down || game.left || game.right || game.key0
				|| game.scrl || game.scrr || game.scru || game.scrd));
	}

	// moves the board's cursor onto a card, one key a frame
	static void moveTo(int card) {
		// One axis at a time, rows first, with at most 10 steps; e.g. with 4 columns, from 0 to 5:
		// rows = 1 - 0, so Down to 4, then Right to 5.
		for (int i = 0; i < 10 && game.sqno != card; i++) {
			int rows = card / game.columns - game.sqno / game.columns;
			boardKey(rows > 0 ? DOWN : rows < 0 ? UP : card > game.sqno ? RIGHT : LEFT);
		}
		assertEquals("the card under the cursor", card, game.sqno);
		// The drawn position must agree: column (sqx - xstart) / iw, row (sqy - ystart) / ih.
		assertEquals("the card the cursor is drawn on", card,
				(game.sqy - game.ystart) / game.ih * game.columns + (game.sqx - game.xstart) / game.iw);
	}

	static void flip(int card) {
		moveTo(card);
		boardKey(FIRE);
	}

	// the card with the same face: the faces at n and n + cards / 2 are one pair
	static int partner(int card) {
		// On a 3 x 4 board half is 6, so the faces at idisp 2 and 8 are a pair.
		int half = game.rows * game.columns / 2;
		for (int other = 0; other < half * 2; other++) {
			if (other != card && Math.abs(game.idisp[other] - game.idisp[card]) == half) {
				return other;
			}
		}
		throw new AssertionError("card " + card + " has no partner");
	}

	static void flipPair(int card) {
		int other = partner(card);
		flip(card);
		flip(other);
		// click returns to 0 once both cards are judged and either locked or turned back.
		waitFor("the pair to be judged", () -> game.click == 0);
	}

	// ends the game as the clock would, without waiting the whole 100
	static void runOutOfTime() {
		// A single unit left, so the clock's next step ends the game.
		game.time = 1;
		waitFor("the game-over screen", () -> CareBearsinPairs_N40.screen == 10);
	}

	static void command(String label) {
		final Displayable d = current();
		// Matches by label on the current screen; the first match wins.
		for (Object ui : access().getCurrentUI().getCommandsUI()) {
			final Command c = ((CommandUI) ui).getCommand();
			if (c.getLabel().equals(label)) {
				// Runs on the event thread as a real press would, against the screen read before
				// the lookup.
				game.display.callSerially(() -> access().commandAction(c, d));
				settle();
				return;
			}
		}
		fail("no command " + label + " on " + d);
	}

	static String text(Form form, int item) {
		// Gives null until the item exists, so the waitFor conditions can poll a form still being
		// filled.
		return form.size() > item ? ((StringItem) form.get(item)).getText() : null;
	}

	// a descriptor that points the game at a score server on this machine
	static String descriptor(File dir, int port) throws IOException {
		File jad = new File(dir, "CareBearsinPairs_N40.jad");
		FileWriter out = new FileWriter(jad);
		// The descriptor holds only the server address, on the same loopback address ScoreServer
		// binds.
		out.write("Score-Server: http://127.0.0.1:" + port + "\n");
		out.close();
		return jad.getPath();
	}

	static int freePort() throws IOException {
		// Port 0 lets the system pick one; the socket is closed so the score server can bind it
		// later.
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		socket.close();
		return socket.getLocalPort();
	}

	// asks the score server as another player's phone would
	static String get(int port, String page) throws IOException {
		// The /wapsite/ prefix matches the contexts ScoreServer registers.
		InputStream in = new URL("http://127.0.0.1:" + port + "/wapsite/" + page).openStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1; b = in.read()) {
			body.write(b);
		}
		in.close();
		return body.toString("UTF-8");
	}

	// returns once the event thread has run what was queued before, and what that queued in turn (setCurrent)
	static void settle() {
		for (int round = 0; round < 2; round++) {
			CountDownLatch done = new CountDownLatch(1);
			game.display.callSerially(done::countDown);
			try {
				// Each round waits at most 5 s, then goes on without failing.
				done.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static void waitFor(String what, BooleanSupplier condition) {
		// Gives up after 15 s, checking every 20 ms.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
