/*
 * Runs a card-pairing memory game as a phone MIDlet, keeping nearly all state in fields shared by
 * its nested screen classes, many of them static. One Timer task fires every 80 ms and, depending
 * on the static screen code, repaints the game canvas or the menu canvas, or advances the
 * countdown of the online score forms. startApp parses the saved local score string, loads images,
 * deals the first board and only then starts the timer. GameCanvas.paint runs both game logic and
 * drawing on each tick, using the key flags that keyPressed sets. When time runs out, control
 * passes to Intro, which leads through name entry, local score saving and optional HTTP score
 * submission or lookup.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Holds the shared game state; every nested screen receives this instance through its constructor
 * and reads and writes these fields directly.
 */
public class CareBearsinPairs_N40 extends MIDlet {


	Display display;
	Intro intro;
	GameCanvas gameCanvas;
	SubmitPoints subPts;
	ShowScore shwScr;

	/**
	 * Created with the instance but only scheduled at the end of startApp, once the board arrays
	 * exist.
	 */
	FieldMover mover = new FieldMover(this);
	Timer timer = new Timer();
	public boolean checkPause;
	public boolean yes;
	public boolean sound = true;
	/**
	 * game is 1 and gameend 0 while the game canvas paints; the game-over screen flips them, and
	 * the main menu picks its first label from the pair. count is the frame counter for the
	 * loading bar and the intro blink.
	 */
	public static byte count, gamePaint, game, gameend;
	/**
	 * Vertical offset of the main menu list, either 0 or 12 pixels, so the last entry fits in the
	 * clipped band.
	 */
	public static byte add;
	// current screen; 20 is the running game, 11 and 12 the online score forms
	public static int screen = 0;
	/**
	 * w and h come from the Intro canvas. dn and dn1 are the selected main-menu and in-game-menu
	 * rows; sdn shifts the game description text from 0 down to -50 in steps of 10.
	 */
	public static int w, h, score, dn, dn1, sdn, menuanim, icount;
	/**
	 * Index order matters: KeyFire starts or continues the game on 0, toggles sound on 3 and exits
	 * on the last row, and maps each other row to screen dn + 2 (1→3, 2→4, 4→6, 5→7, 6→8). Entry 0
	 * is relabelled at run time.
	 */
	public String[] menu = {"Start2play", "Game2play", "How2play", "Sound(on)",
		"Top Score", "Hall of Fame", "About", "Exit"};
	/**
	 * Rows of the in-game menu (screen 15), handled by index in KeyFire.
	 */
	public String[] menu1 = {"Continue2play", "New Game", "Main Menu", "Exit"};
	public String[] game2play = {"Care for a game of cards",
		"with a twist? The bears ", "from Care - a - lot are",
		"back, but are a little",
		"mixed up! Flip open the",
		"cards two at a time and",
		"pair the bears up! ",
		"Remember who\u2019s behind ",
		"which card and do it as ",
		"quick as you can to show",
		"how much you care -",
		"being split up upsets ", "the bears!"
	};
	public String[] how2play = {"  Press 4 or LEFT", "       to move left",
		"  Press 6 or RIGHT", "       to move right",
		"  Press 2 or UP ", "       to move up",
		"  Press 8 or DOWN", "       to move down",
		"  Press 5 ", "       to flip open a card."
	};
	public String[] about = {"Copyright \u00a9 AG", " Interactive"};
	/**
	 * Shared scratch buffer: loadSound copies what one read returns, at most 200 bytes, into a new
	 * array for each tone.
	 */
	byte[] soundBuffer = new byte[200];
	Sound[] sounds = new Sound[5];
	/**
	 * Indices are fixed by the playsnd callers: 0 intro tune, 1 time up, 2 pair matched, 3 pair
	 * mismatched, 4 card flipped.
	 */
	String[] soundNames = {"/intro.ott", "/over.ott", "/right.ott", "/wrong.ott", "/open.ott"};
	String store, tempName, playerName;
	/**
	 * Six parallel slots: 0–4 are the shown top five, and slot 5 receives the newest score before
	 * Sorting. These placeholders stay until restartGame parses saved data.
	 */
	String[] initials = {"A", "B", "C", "D", "E", "F"};
	int[] scores = {0, 0, 0, 0, 0, 0};
	public int temp, xch;
	public Entername enterName = new Entername(this);
	public TextField name;
	/**
	 * Left pixel of each column and top pixel of each row, recomputed on every paint from xstart
	 * and ystart.
	 */
	public int[] x, y;
	/**
	 * sqx and sqy are the cursor's pixel position and sqno its card index (row × columns +
	 * column). prev and current are the last two flipped cards, click counts flips in the pending
	 * pair, anim delays the pair verdict, scrdist is the scroll step, scrcount the pixels scrolled
	 * in the current step, and staranim, ianim and ganim are animation frame counters.
	 */
	public int p, q, r, s, ih, iw, lscreenx, lscreeny, digit1, digit2, scrdist, staranim, starx, stary,
	sindex, ganim, ianim, sqx, sqy, scrcount, i, j, animk, k, no, sqno, prev,
	current, click, anim, sum, level, lcount, canim1, canim2;
	/**
	 * Per-card arrays indexed 0 .. rows × columns − 1: flip is 1 when face up, flipanim 1 while
	 * the flip animation runs, idisp holds the card's face slot, locked is 1 once matched,
	 * displayed marks slots taken while shuffling, and close is set on a mismatch.
	 */
	public int[] flipanim, flip, idisp, displayed, locked, blocks, close;
	/**
	 * time is the countdown shown on screen and tcount the ticks within one unit of it.
	 * xinit..xstop and yinit..ystop bound the visible board. xstart/ystart locate the first card
	 * and xend/yend the last column and row, which can lie outside the view when the board is
	 * scrolled.
	 */
	public int time, tcount, rows, columns, rcount, xstart, ystart, xend, yend, yinit, xinit, xstop, ystop;
	/**
	 * left, right, up, down and key0 are set by key presses and cleared by paint once used;
	 * scrl..scrd mark a scroll in progress; wait blocks input while a pair is judged; levelchanged
	 * shows the level banner instead of the board.
	 */
	public boolean left, right, up, down, scrl, scrr, scru, scrd, key0, go, wait, levelchanged, won, flipped, got, proceed, toggle;
	/**
	 * im and ima map a face slot to its normal and alternate face image; c holds card frames 1–4.
	 */
	public Image[] im, ima, c;
	public Image arrowl, arrowr, arrowu, arrowd, imintro, over, cloud, clouda, rain, raina, bub, buba, face[],
	facea[], heart[], hearta[], star[], loading, sn[], immenu, bg;
	Random random;

	/**
	 * Intro is built first because its constructor sets w and h, which the other screens draw
	 * with.
	 */
	public CareBearsinPairs_N40() {
		System.out.println(sound);
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
	}

	/**
	 * Screen 10 is the game-over page. Showing Intro also means FieldMover now repaints Intro
	 * instead of the game canvas on each tick.
	 */
	public void End() {
		screen = 10;
		display.setCurrent(intro);
	}

	/**
	 * Draws card number a (1-based, so the arrays use a - 1) at the given pixel. For a card whose
	 * flip animation is running, the single shared counter animk steps through five frames, one
	 * per paint: back with cloud, c[2] with the alternate cloud, c[3], c[4] with the alternate
	 * face, then the face, after which flipanim and animk are cleared.
	 */
	public void dRect(int xpos, int ypos, int a, Graphics q) {// draws one card cell
		no = idisp[a - 1];


		if (flip[a - 1] == 1) {
			if (flipanim[a - 1] == 1) {
				if (animk < 1) {
					// Starts a seven-frame star burst centred on this card; paint draws it through
					// drawstars.
					staranim = 7;
					starx = xpos + iw / 2;
					stary = ypos + ih / 2;
					q.drawImage(c[1], xpos, ypos, Graphics.TOP | Graphics.LEFT);

					q.drawImage(cloud, xpos + iw / 2, ypos + ih / 2, Graphics.HCENTER | Graphics.VCENTER);
					animk++;
				} else if (animk < 2) {
					q.drawImage(c[2], xpos + iw / 2, ypos, Graphics.TOP | Graphics.HCENTER);
					q.drawImage(clouda, xpos + iw / 2, ypos + ih / 2, Graphics.HCENTER | Graphics.VCENTER);
					animk++;
				} else if (animk < 3) {
					q.drawImage(c[3], xpos + iw / 2, ypos, Graphics.TOP | Graphics.HCENTER);
					animk++;
				} else if (animk < 4) {
					q.drawImage(c[4], xpos + iw / 2, ypos, Graphics.TOP | Graphics.HCENTER);
					q.drawImage(ima[no], xpos + iw / 2 - 1, ypos + ih - 6, Graphics.BOTTOM | Graphics.HCENTER);
					animk++;
				} else {
					q.drawImage(c[1], xpos, ypos, Graphics.TOP | Graphics.LEFT);
					q.drawImage(im[no], xpos + iw / 2 - 1, ypos + ih - 6, Graphics.BOTTOM | Graphics.HCENTER);
					flipanim[a - 1] = 0;
					animk = 0;
				}
			} else {
				// A matched, locked card is painted in the board colour, so it disappears into the
				// background.
				if (locked[a - 1] == 0) {
					q.drawImage(c[1], xpos, ypos, Graphics.TOP | Graphics.LEFT);
					q.drawImage(im[no], xpos + iw / 2 - 1, ypos + ih - 6, Graphics.BOTTOM | Graphics.HCENTER);
				} else {

					q.setColor(0x0077C7);
					q.fillRect(xpos, ypos, iw, ih);
				}
			}
		} else {


			// Face-down card: back frame with the cloud on it.
			q.drawImage(c[1], xpos, ypos, Graphics.TOP | Graphics.LEFT);
			q.drawImage(cloud, xpos + iw / 2, ypos + ih / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	/**
	 * staranim counts down from 7 and sindex = |staranim − 7|, so frames run star[1] to star[7]:
	 * staranim 7 gives star[1], and staranim 1 gives star[7]. Paint calls this only while staranim
	 * > 0.
	 */
	public void drawstars(Graphics qq) {
		sindex = staranim - 7;
		if (sindex < 0) {
			sindex = -sindex;
		}
		qq.drawImage(star[sindex + 1], starx, stary, Graphics.HCENTER | Graphics.VCENTER);
		staranim--;
	}

	/**
	 * Called once from the loading screen; a tone that fails to load is left null by loadSound.
	 */
	public void intsnd() {
		for (int i = 0; i <= 4; i++) {
			sounds[i] = loadSound(this, soundNames[i], soundBuffer);
		}
	}

	/**
	 * Does nothing when sound is off. It first stops effects 1–4, so a new effect cuts short any
	 * effect still playing, but it never stops the intro tune here. The intro plays at gain 120
	 * and effects at 30, each played once unless getState returns 0.
	 */
	public void playsnd(int val) {
		if (sound) {
			for (int j = 0; j <= 4; j++) {
				if (j != 0) {
					sounds[j].stop();
				}
			}
			if (val > 0) {
				sounds[val].setGain(30);
			} else {
				sounds[val].setGain(120);
			}
			if (sounds[val].getState() != 0) {
				sounds[val].play(1);
			}
		}
	}

	/**
	 * Converts pairs of hex digits to bytes, high digit first. For example, "1F" gives ('1' −
	 * 0x30) × 16 = 16 plus ('F' − 0x41 + 10) = 15, which is 31. An odd trailing character is
	 * ignored because the loop runs length / 2 times.
	 */
	public static byte[] hexToBytes(String hex) {
		hex.toUpperCase();
		byte[] bytes = new byte[hex.length() / 2];
		int count = 0;
		int position = 0;

		for (int i = (hex.length() / 2); i > 0; i--) {
			int value;

			if (hex.charAt(position) >= '0' && hex.charAt(position) <= '9') {
				value = (((hex.charAt(position) - 0x0030) * 0x0010));

			} else {

				value = (((hex.charAt(position) - 0x0041 + 0x000A) * 0x0010));
			}

			if (hex.charAt(position + 1) >= '0' && hex.charAt(position + 1) <= '9') {

				value = value + ((hex.charAt(position + 1) - 0x0030));
			} else {
				value = value + ((hex.charAt(position + 1) - 0x0041 + 0x000A));
			}
			position += 2;
			bytes[count] = (byte) (value);
			count++;
		}
		return bytes;
	}

	/**
	 * Reads the resource with a single read into buffer, copies the bytes read into an exact-size
	 * array and wraps them as a tone-format Sound. Any exception, including one from a missing
	 * resource, is printed and null is returned.
	 */
	public static Sound loadSound(MIDlet midlet, String filename, byte[] buffer) {
		try {
			DataInputStream input = new DataInputStream(midlet.getClass().getResourceAsStream(filename));
			int length = input.read(buffer);
			byte[] data = new byte[length];
			System.arraycopy(buffer, 0, data, 0, data.length);
			Sound sound = new Sound(data, Sound.FORMAT_TONE);
			input.close();
			return sound;
		} catch (Exception error) {
			error.printStackTrace();
			return null;
		}
	}

	/**
	 * Bubble sort in descending score order that moves each initial with its score, so the pairs
	 * stay aligned, and stops after a pass with no swaps. With {50,40,30,20,10,45}, the 45 rises
	 * one slot per pass and reaches slot 1 after four passes, leaving 10 in slot 5, outside the
	 * five shown. Because the comparison is strict, a tie keeps the older entry ahead.
	 */
	public void Sorting() {
		for (int i = 0; i < scores.length; i++) {
			xch = 0;
			for (int j = 0; j < scores.length - i - 1; j++) {
				if (scores[j] < scores[j + 1]) {
					temp = scores[j];
					tempName = initials[j];
					scores[j] = scores[j + 1];
					initials[j] = initials[j + 1];
					scores[j + 1] = temp;
					initials[j + 1] = tempName;
					xch++;
				}
			}
			if (xch == 0) {
				break;
			}
		}
	}

	/**
	 * Resets to level 1 with a 3 × 4 board and score 0, deals it, then marks the game screen
	 * active.
	 */
	public void PlayAgain() {
		level = 1;
		score = 0;
		rows = 3;
		columns = 4;
		levelch();
		screen = 20;

	}

	/**
	 * Deals a board for the current rows and columns and resets every per-level flag. For 3 × 4
	 * with 30-pixel cards: xend = 4 + 3 × 30 = 94, yend = 29 + 2 × 30 = 89 and scrdist = 6. The
	 * level banner restarts at y = −h, so it slides in from above.
	 */
	public void levelch() {
		xstart = xinit;
		ystart = yinit;
		xend = xinit + (columns - 1) * iw;
		yend = yinit + (rows - 1) * ih;
		scrdist = ih / 5;
		sqx = xstart;
		sqy = ystart;
		current = prev = 0;
		flipped = won = levelchanged = wait = scrd = scru = scrr = scrl = false;
		scrcount = 0;
		toggle = got = go = down = up = right = left = key0 = false;
		r = sqno = 0;
		click = 0;
		ianim = ganim = staranim = menuanim = animk = canim2 = canim1 = anim = 0;
		sum = 0;
		// Each level starts with 100 time units; paint removes one every 12 ticks.
		time = 100;
		tcount = 0;
		lscreenx = 0;
		lscreeny = -h;
		for (i = 0; i < rows * columns; i++) {
			flip[i] = 0;
			idisp[i] = 0;
			locked[i] = 0;
			flipanim[i] = 0;
			displayed[i] = 0;
			close[i] = 0;
		}
		// each face appears twice: at index n and n + cards/2
		for (i = 0; i < (rows * columns) / 2; i++) {
			// For 12 cards, faces 1–6 fill slots 0–5 and again 6–11. face has entries 1–12, enough
			// for boards of up to 24 cards.
			im[i] = face[i + 1];
			im[i + (rows * columns) / 2] = face[i + 1];
			ima[i] = facea[i + 1];
			ima[i + (rows * columns) / 2] = facea[i + 1];
		}
		// Shuffles by rejection: each card draws random slots until it finds one not yet used. The
		// remainder of nextInt() can be negative, hence the negation that keeps k in 0 .. n − 1.
		// Card i then shows face slot idisp[i].
		random = new Random();
		for (i = 0; i < rows * columns; i++) {
			go = true;
			while (go == true) {

				k = random.nextInt() % ((rows) * columns);
				if (k < 0) {
					k = 0 - k;
				}
				if (displayed[k] < 1) {
					idisp[i] = k;

					displayed[k]++;
					go = false;

				}
			}
			System.out.println(k + "");
		}
		System.out.println("started");
		checkPause = false;
		k = 0;
	}

	/**
	 * Parses the string that Entername builds,
	 * name@score/name*score~name^score(name)score!name#score%name&score, into the six slots. Each
	 * field is found by the first occurrence of its delimiter, so a name containing one of these
	 * characters shifts the fields. On any exception, fields parsed before the failure keep their
	 * new values and the rest keep their old ones.
	 */
	void restartGame(String reply) {
		try {
			initials[0] = reply.substring(0, reply.indexOf('@'));
			scores[0] = Integer.parseInt(reply.substring(reply.indexOf('@') + 1, reply.indexOf('/')));
			initials[1] = reply.substring(reply.indexOf('/') + 1, reply.indexOf('*'));
			scores[1] = Integer.parseInt(reply.substring(reply.indexOf('*') + 1, reply.indexOf('~')));
			initials[2] = reply.substring(reply.indexOf('~') + 1, reply.indexOf('^'));
			scores[2] = Integer.parseInt(reply.substring(reply.indexOf('^') + 1, reply.indexOf('(')));
			initials[3] = reply.substring(reply.indexOf('(') + 1, reply.indexOf(')'));
			scores[3] = Integer.parseInt(reply.substring(reply.indexOf(')') + 1, reply.indexOf('!')));
			initials[4] = reply.substring(reply.indexOf('!') + 1, reply.indexOf('#'));
			scores[4] = Integer.parseInt(reply.substring(reply.indexOf('#') + 1, reply.indexOf('%')));
			initials[5] = reply.substring(reply.indexOf('%') + 1, reply.indexOf('&'));
			scores[5] = Integer.parseInt(reply.substring(reply.indexOf('&') + 1, reply.length()));

		} catch (Exception gerr) {
			System.out.println("Here is an exception in reading Game settings" + gerr);
		}
	}


	public void startApp() {
		if (display.getCurrent() != null) {
			return;// resumed after pauseApp: the game and its timer carry on
		}
		// Loads the saved score string through SaveGame and parses it into initials and scores
		// before the menus can show them.
		store = SaveGame.getGameData();
		restartGame(store);

		// The visible board is 120 × 90 pixels, exactly 4 columns by 3 rows of 30-pixel cards;
		// taller boards scroll vertically.
		yinit = 29;
		xinit = 4;
		xstop = 124;
		ystop = 119;
		iw = 30;
		ih = 30;
		scrdist = ih / 5;
		rows = 3;
		columns = 4;
		level = 1;
		lcount = 0;
		score = 0;
		icount = 0;
		// Sized 24, which covers the largest board paint creates: 5 rows × 4 columns = 20 cards.
		x = new int[24];
		y = new int[24];
		flip = new int[24];
		locked = new int[24];
		idisp = new int[24];
		flipanim = new int[24];
		im = new Image[24];
		ima = new Image[24];
		displayed = new int[24];
		close = new int[24];
		c = new Image[5];
		face = new Image[13];
		facea = new Image[13];
		heart = new Image[4];
		hearta = new Image[4];
		star = new Image[8];
		sn = new Image[6];
		// Loops start at 1, so slot 0 stays null. A failed load is swallowed and leaves its image
		// null.
		for (i = 1; i < 5; i++) {
			try {
				c[i] = Image.createImage("/c" + i + ".png");
			} catch (Exception corder) {
				System.out.println("Hi");
			}
		}
		for (i = 1; i < 11; i++) {
			try {
				face[i] = Image.createImage("/face" + i + ".png");
				facea[i] = Image.createImage("/face" + i + "a.png");
			} catch (Exception facer) {
			}
		}
		for (i = 1; i < 4; i++) {
			try {
				heart[i] = Image.createImage("/heart" + i + ".png");
				hearta[i] = Image.createImage("/heart" + i + "a.png");
			} catch (Exception heyer) {
			}
		}
		for (i = 1; i < 8; i++) {
			try {
				star[i] = Image.createImage("/s" + i + ".png");
			} catch (Exception starer) {
				System.out.println("Hi");
			}
		}
		for (i = 1; i < 5; i++) {
			try {
				sn[i] = Image.createImage("/sn" + i + ".png");
			} catch (Exception snter) {
				System.out.println("Hi");
			}
		}
		try {
			over = Image.createImage("/gameover.png");
			arrowl = Image.createImage("/arrowl.png");
			arrowr = Image.createImage("/arrowr.png");
			arrowu = Image.createImage("/arrowu.png");
			arrowd = Image.createImage("/arrowd.png");
			imintro = Image.createImage("/intro.png");
			cloud = Image.createImage("/cloud.png");
			clouda = Image.createImage("/clouda.png");
			// Slots 11 and 12 complete the twelve faces; face[12] is also the figure that moves in
			// the intro animation.
			face[11] = Image.createImage("/rainbow1.png");
			facea[11] = Image.createImage("/rainbow1a.png");
			face[12] = Image.createImage("/bubstar1.png");
			facea[12] = Image.createImage("/bubstar1a.png");
			bg = Image.createImage("/bg.png");
			loading = Image.createImage("/loading.png");
		} catch (Exception mager) {
			System.out.println("Error");
		}
		// The board must be dealt before the timer starts, because the first game paint reads the
		// per-card arrays.
		levelch();
		timer.schedule(mover, 0, 80);
		display.setCurrent(intro);
	}

	/**
	 * Runs on the Timer thread every 80 ms and picks a target from the static screen code. Callers
	 * assign subPts or shwScr before they set screen to 11 or 12, so run never finds a null form.
	 * A network call made from these forms holds up all later ticks until it returns, since a
	 * Timer runs its tasks on one thread.
	 */
	static class FieldMover extends TimerTask {

		private final CareBearsinPairs_N40 outer;

		FieldMover(CareBearsinPairs_N40 parent) {
			outer = parent;
		}

		public void run() {

			if (screen == 20) {
				outer.gameCanvas.scroll();
			} else if (screen == 11) {
				outer.subPts.scroll();
			} else if (screen == 12) {
				outer.shwScr.scroll();
			} else {
				outer.intro.scroll1();
			}
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * Form that shows the online top-ten list. Intro sets cnt to 1 on entry; each tick raises it,
	 * the wait message appears at 1 and the download starts at 10, about nine ticks later.
	 */
	static class ShowScore extends Form implements CommandListener {

		private String[][] score;
		private String response;
		private Command cmBack;
		private Alert altErr;
		int cnt;
		public static final int TOP = 10;  // top 10 entries
		public static final int ROW = TOP;
		public static final int COL = 2;
		private final CareBearsinPairs_N40 outer;

		ShowScore(CareBearsinPairs_N40 parent) {
			super("Hall of fame");
			this.outer = parent;
			cmBack = new Command("Back", Command.BACK, 1);
			altErr = new Alert("Connection Error");
			altErr.setString("Couldn't retirve data from the server.");
			altErr.setType(AlertType.ERROR);
			altErr.setTimeout(3000);
			this.setCommandListener(this);
		}

		public void scroll() {
			// A successful formatScore resets cnt to 0, which stops the counting. After a failure
			// cnt moves past 10, so the download is not retried.
			if (cnt == 10) {
				getScore();
			}
			if (cnt == 1) {
				append("Please wait while retrieving online scores...");
			}
			if (cnt > 0) {
				cnt++;
			}
		}

		/**
		 * Builds the request URL from the application property Score-Server and reads the body.
		 * With a known length it does one read; otherwise it reads byte by byte until −1. Each
		 * byte becomes one char, so multi-byte characters are not decoded. On any exception it
		 * returns to the main menu, shows the error alert for 3 s and clears the form.
		 */
		public void getScore() {
			HttpConnection conn = null;
			String url;
			try {
				score = null;
				score = new String[11][COL];
				response = "";
				url = outer.getAppProperty("Score-Server") + "/wapsite/ShowScore.asp";
				url += "?game=" + "CareBearsinPairs";
				url += "&series=40" + "&top=" + TOP;
				conn = (HttpConnection) Connector.open(url);
				InputStream is = conn.openInputStream();
				conn.getType();
				int len = (int) conn.getLength();
				conn.getResponseCode();
				int ch;
				if (len > 0) {
					byte[] data = new byte[len];
					is.read(data);
					for (int j = 0; j < data.length; j++) {
						response += (char) data[j];
					}
				} else {
					while ((ch = is.read()) != -1) {
						response += (char) ch;
					}
				}
				formatScore();
			} catch (Exception e) {
				screen = 2;
				outer.display.setCurrent(altErr, outer.intro);
				while (size() > 0) {
					delete(size() - 1);
				}
				e.printStackTrace();
			}
		}

		/**
		 * Removes the wait message, then splits the response on "~~" into alternating name and
		 * score fields, moving to the next row after each score. For example, "Ann~~120~~Bob~~90"
		 * gives row 0 = {Ann, 120} and row 1 = {Bob, 90}. Rows whose name is null, empty or the
		 * text "null" are not listed.
		 */
		private void formatScore() {
			try {
				delete(0);
				int j = 0, k = 0;
				// entries are name and score fields separated by "~~"
				this.score[j][k] = "";
				for (int i = 0; i < response.length(); i++) {
					// A single '~' as the last character makes charAt(i + 1) throw; the outer
					// catch then skips the listing, but the Back command is still added below.
					if (response.charAt(i) == '~' && response.charAt(i + 1) == '~') {
						if (k == 1) {
							j++;
							k = 0;
						} else {
							k++;
						}
						this.score[j][k] = "";
						// Skips the second '~' of the separator.
						i++;
					} else {
						this.score[j][k] = this.score[j][k] + response.charAt(i);
					}
				}
				try {
					while (size() > 0) {
						delete(size() - 1);
					}
				} catch (Exception err) {
				}
				append("Top 10 scores" + "" + "\n");
				for (int jj = 0; jj < TOP; jj++) {
					if (this.score[jj][0] != null && this.score[jj][0].length() != 0 && !this.score[jj][0].equals("null")) {
						append("" + (jj + 1) + ". " + this.score[jj][0] + " - " + this.score[jj][1] + "\n");
					}
				}
				cnt = 0;
			} catch (Exception eg) {
			}

			// Added outside the try, so Back is offered even when parsing fails.
			addCommand(cmBack);
		}

		/**
		 * Back returns to the main menu and empties the form, so it holds no stale rows.
		 */
		public void commandAction(Command cmd, Displayable s) {
			if (cmd == cmBack) {
				screen = 2;
				outer.display.setCurrent(outer.intro);
				while (size() > 0) {
					delete(size() - 1);
				}
				this.removeCommand(cmBack);
				return;
			}
		}
	}

	/**
	 * Form that sends a score to the online table. setData must be called first to fill in the
	 * name and points and add OK. OK (or Try Again) sets cnt to 1, and the timer-driven scroll
	 * submits once cnt reaches 10.
	 */
	static class SubmitPoints extends Form implements CommandListener {

		private Command cmCancel;
		private Command cmOK;
		private Command cmTry;
		private TextField txtName;
		private String strName;
		private int points;
		private int checkSub;
		public int cnt;
		private final CareBearsinPairs_N40 outer;

		SubmitPoints(CareBearsinPairs_N40 parent) {

			super("Submit Points");
			this.outer = parent;
			cmOK = new Command("OK", Command.SCREEN, 1);
			cmTry = new Command("Try Again", Command.SCREEN, 1);
			cmCancel = new Command("Cancel", Command.CANCEL, 1);
			this.addCommand(cmCancel);
			this.setCommandListener(this);
		}

		/**
		 * Unlike ShowScore, this increments before it checks, so a count started at 1 reaches 10
		 * on the ninth tick. After a failure screen stays 11 and cnt runs past 10 until Try Again
		 * resets it to 1.
		 */
		public void scroll() {
			if (cnt > 0) {
				cnt++;
			}
			if (cnt == 10) {
				subPoints();
			}
		}

		// percent-encodes a value for use in the query string
		private static String encode(String value) throws java.io.UnsupportedEncodingException {
			byte[] bytes = value.getBytes("UTF-8");
			StringBuffer sb = new StringBuffer();
			for (int n = 0; n < bytes.length; n++) {
				int b = bytes[n] & 0xFF;
				if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
						|| b == '_' || b == '-' || b == '.') {
					sb.append((char) b);
				} else {
					sb.append('%');
					sb.append("0123456789ABCDEF".charAt(b >> 4));
					sb.append("0123456789ABCDEF".charAt(b & 0x0F));
				}
			}
			return sb.toString();
		}

		/**
		 * getResponseCode sends the request; the reply body is not read. On success it clears the
		 * form and returns to the main menu. On failure it swaps OK for Try Again and resets
		 * checkSub, so the next press is accepted.
		 */
		public void subPoints() {

			HttpConnection conn;

			try {
				String url;
				url = outer.getAppProperty("Score-Server") + "/wapsite/SubmitScore.asp";
				url += "?game=" + "CareBearsinPairs";
				url += "&name=" + encode(strName.replace(' ', '_'));
				url += "&score=" + points;
				url += "&series=40";
				conn = (HttpConnection) Connector.open(url);
				conn.getResponseCode();
				while (size() > 0) {
					delete(size() - 1);
				}
				this.removeCommand(cmOK);
				this.removeCommand(cmTry);
				screen = 2;
				outer.display.setCurrent(outer.intro);

			} catch (Exception e) {
				e.printStackTrace();
				this.removeCommand(cmOK);
				this.addCommand(cmTry);
				while (size() >= 1) {
					delete(size() - 1);
				}
				checkSub = 0;
				append("Connection Failed\n");
			}
		}

		/**
		 * checkSub counts presses since the last reset, so only the first OK or Try Again starts a
		 * submission and repeated presses during the wait are ignored. Try Again keeps the first
		 * item, the failure text, and appends the wait message.
		 */
		public void commandAction(Command cmd, Displayable s) {
			if (cmd == cmCancel) {
				while (size() > 0) {
					delete(size() - 1);
				}
				this.removeCommand(cmOK);
				this.removeCommand(cmTry);
				screen = 2;
				outer.display.setCurrent(outer.intro);
				checkSub = 0;
			} else if (cmd == cmOK) {
				checkSub++;
				if (checkSub == 1) {
					cnt = 1;
					append("Submiting your score please wait...");
				}
			} else if (cmd == cmTry) {
				checkSub++;
				if (checkSub == 1) {
					cnt = 1;
					while (size() > 1) {
						delete(size() - 1);
					}
					append("Submiting your score please wait...");
				}
			}

		}

		/**
		 * Resets cnt and checkSub so a fresh submission can start, then shows the name and score
		 * and offers OK.
		 */
		public void setData(int p, String name) {

			this.points = p;
			cnt = 0;
			checkSub = 0;
			strName = new String(name);
			append("Name " + name + "\nScore " + p + "\n");
			this.addCommand(cmOK);

		}

		public int getData() {
			return points;
		}
	}

	/**
	 * Name-entry form shown after a game. Each construction replaces the shared outer.name field,
	 * a text field of at most 7 characters.
	 */
	static class Entername extends Form implements CommandListener {

		private Command cmCancel;
		private Command cmOK;
		private final CareBearsinPairs_N40 outer;

		Entername(CareBearsinPairs_N40 parent) {
			super("Enter Your Name");
			this.outer = parent;
			cmOK = new Command("OK", Command.SCREEN, 1);
			cmCancel = new Command("Cancel", Command.CANCEL, 1);
			outer.name = new TextField("Your name:", "", 7, TextField.ANY);
			this.addCommand(cmOK);
			this.addCommand(cmCancel);
			this.append(outer.name);
			this.setCommandListener(this);
		}

		/**
		 * An empty name is ignored and the form stays up. Otherwise the score goes into slot 5,
		 * Sorting ranks it, and the six slots are written back in the delimiter format that
		 * restartGame parses. Then the flow goes either to score submission, when the player chose
		 * Yes, or to the main menu. Cancel saves nothing.
		 */
		public void commandAction(Command cmd, Displayable s) {
			if (cmd == cmOK) {
				if (!(outer.name.getString().length() == 0)) {
					outer.playerName = outer.name.getString();
					outer.scores[5] = score;
					outer.initials[5] = outer.playerName;
					outer.Sorting();
					outer.store = outer.initials[0] + "@" + outer.scores[0] + "/" + outer.initials[1] + "*" + outer.scores[1] + "~" + outer.initials[2] + "^" + outer.scores[2] + "(" + outer.initials[3] + ")" + outer.scores[3] + "!" + outer.initials[4] + "#" + outer.scores[4] + "%" + outer.initials[5] + "&" + outer.scores[5];
					SaveGame.saveGame(outer.store);

					System.out.println("store " + outer.store);
					gamePaint = 0;
					if (outer.yes) {
						// subPts is assigned before screen becomes 11, because the timer task
						// calls subPts.scroll as soon as it sees 11.
						outer.subPts = new SubmitPoints(outer);
						screen = 11;
						outer.subPts.setData(score, outer.playerName);
						outer.display.setCurrent(outer.subPts);
					} else {
						screen = 2;
						outer.display.setCurrent(outer.intro);
					}
				}
			} else if (cmd == cmCancel) {
				screen = 2;
				outer.display.setCurrent(outer.intro);
			}
		}
	}

	/**
	 * Game screen. Each timer tick calls repaint, and paint both advances the game and draws it.
	 */
	public static class GameCanvas extends FullCanvas {// game screen

		private final CareBearsinPairs_N40 outer;

		public GameCanvas(CareBearsinPairs_N40 parent) {
			this.outer = parent;
		}

		public void paint(Graphics q) {
			// While paused only the PAUSED banner is drawn, over whatever the last frame left on
			// screen.
			if (!outer.checkPause) {
				game = 1;
				gameend = 0;

				DirectUtils.getDirectGraphics(q);

				// Frees the menu images during play; Intro reloads each one when it finds it null.
				outer.imintro = null;
				outer.immenu = null;
				outer.bg = null;


				q.setColor(0xFFE900);
				q.fillRect(0, 0, w, h);

				q.setColor(0x0077C7);

				q.fillRoundRect(outer.xinit, outer.yinit, outer.xstop - outer.xinit, outer.ystop - outer.yinit, 10, 10);
				// Cleared every frame and set only on the frame a pair is locked, which is what
				// lets the level-complete check at the end fire.
				outer.flipped = false;
				// Left scroll moves the board right by scrdist (6 px) per tick, carrying the
				// cursor with it. It stops after one card width (5 ticks) or when the first column
				// reaches xinit, where xstart is clamped.
				if (outer.scrl == true) {
					outer.xstart = outer.xstart + outer.scrdist;
					outer.xend = outer.xend + outer.scrdist;
					outer.sqx = outer.sqx + outer.scrdist;
					outer.scrcount = outer.scrcount + outer.scrdist;
					if (outer.scrcount >= outer.iw || outer.xstart >= outer.xinit) {
						if (outer.xstart >= outer.xinit) {
							outer.xstart = outer.xinit;
							outer.sqx = outer.xstart;
						}
						outer.scrcount = 0;
						outer.scrl = false;
					}
				}
				// Right scroll mirrors the left one. At the edge the last column is pinned so it
				// ends at xstop: xend = xstop − iw and xstart = xstop − columns × iw.
				if (outer.scrr == true) {
					outer.xstart = outer.xstart - outer.scrdist;
					outer.xend = outer.xend - outer.scrdist;
					outer.sqx = outer.sqx - outer.scrdist;
					outer.scrcount = outer.scrcount + outer.scrdist;
					if (outer.scrcount >= outer.iw || outer.xend + outer.iw <= outer.xstop) {
						if (outer.xend + outer.iw <= outer.xstop) {
							outer.xend = outer.xstop - outer.iw;
							outer.xstart = outer.xstop - outer.columns * outer.iw;
							outer.sqx = outer.xend;
						}
						outer.scrcount = 0;
						outer.scrr = false;
					}
				}
				// Vertical scrolls work like the horizontal ones. For 5 rows, scrolling fully down
				// ends with yend = 119 − 30 = 89 and ystart = 119 − 150 = −31.
				if (outer.scru == true) {
					outer.ystart = outer.ystart + outer.scrdist;
					outer.yend = outer.yend + outer.scrdist;
					outer.sqy = outer.sqy + outer.scrdist;
					outer.scrcount = outer.scrcount + outer.scrdist;
					if (outer.scrcount >= outer.ih || outer.ystart >= outer.yinit) {
						if (outer.ystart >= outer.yinit) {
							outer.ystart = outer.yinit;
							outer.sqy = outer.ystart;
						}
						outer.scrcount = 0;
						outer.scru = false;
					}
				}
				if (outer.scrd == true) {
					outer.ystart = outer.ystart - outer.scrdist;
					outer.yend = outer.yend - outer.scrdist;
					outer.sqy = outer.sqy - outer.scrdist;
					outer.scrcount = outer.scrcount + outer.scrdist;
					if (outer.scrcount >= outer.ih || outer.yend + outer.ih <= outer.ystop) {
						if (outer.yend + outer.ih <= outer.ystop) {
							outer.yend = outer.ystop - outer.ih;
							outer.ystart = outer.ystop - outer.rows * outer.ih;
							outer.sqy = outer.yend;
						}
						outer.scrcount = 0;
						outer.scrd = false;
					}
				}
				for (outer.i = 0; outer.i < outer.columns; outer.i++) {
					outer.x[outer.i] = outer.xstart + outer.i * outer.iw;
				}
				for (outer.i = 0; outer.i < outer.rows; outer.i++) {
					outer.y[outer.i] = outer.ystart + outer.i * outer.ih;
				}
				// Judges a pair once two flips are recorded. If the same card was picked twice, or
				// the first card is already locked, click drops back to 1, so the latest card
				// becomes the first of a new pair.
				if (outer.click == 2) {
					if (outer.current != outer.prev && outer.locked[outer.prev] != 1) {
						// two cards match when their indices differ by half the card count
						if (outer.idisp[outer.prev] == outer.idisp[outer.current] + (outer.rows * outer.columns) / 2
								|| outer.idisp[outer.current] == outer.idisp[outer.prev] + (outer.rows * outer.columns) / 2
								|| outer.idisp[outer.prev] == outer.idisp[outer.current] - (outer.rows * outer.columns) / 2
								|| outer.idisp[outer.current] == outer.idisp[outer.prev] - (outer.rows * outer.columns) / 2) {
							// For 12 cards half is 6, so face slots 2 and 8 match (both show face
							// 3). The sound plays at anim 10 and the pair is resolved at 15, about
							// 1.2 s at 80 ms per tick, while wait blocks input.
							if (outer.anim == 10) {
								outer.playsnd(2);
							}
							outer.wait = true;
							if (outer.anim == 15) {
								outer.anim = 0;
								outer.click = 0;
								score = score + 20;
								outer.locked[outer.prev] = 1;

								outer.locked[outer.current] = 1;

								// Drops the face image stored under the cursor card's face slot; a
								// locked card is drawn as plain fill.
								outer.im[outer.idisp[outer.sqno]] = null;

								outer.flipped = true;
								outer.wait = false;
							} else {
								outer.anim = outer.anim + 1;
							}
						} else {
							// Mismatch: after the same 15-tick delay both cards turn face down
							// again and the wrong-pair sound plays.
							outer.wait = true;
							if (outer.anim == 15) {
								outer.playsnd(3);
								outer.flip[outer.prev] = 0;
								outer.flip[outer.current] = 0;
								outer.close[outer.prev] = 1;
								outer.close[outer.current] = 1;
								outer.canim1 = outer.canim2 = 0;

								outer.toggle = false;
								outer.anim = 0;
								outer.click = 0;
								outer.wait = false;
							} else {
								outer.anim = outer.anim + 1;
							}
						}

					} else {
						outer.click = 1;
					}
				}
				// Input is applied only when no scroll, pair verdict or level banner is pending. A
				// flag set meanwhile stays raised and takes effect on the first frame after that.
				if ((outer.scrl == false && outer.scrr == false && outer.scru == false && outer.scrd == false && outer.wait == false) && outer.levelchanged == false) {
					if (outer.left == true) {
						// In the first column the move is ignored. In the leftmost visible column
						// of a board that extends past the left edge, the move also starts a
						// scroll.
						if (outer.sqx == outer.xstart) {
							outer.sqx = outer.xstart;
						} else {
							if (outer.sqx < outer.iw + outer.xinit && outer.xstart < outer.xinit) {
								outer.scrl = true;
								outer.sqx = outer.sqx - outer.iw;
								outer.sqno--;
							} else {
								outer.sqno--;
								outer.sqx = outer.sqx - outer.iw;
							}
						}
						outer.left = false;
					}
					if (outer.right == true) {

						if (outer.sqx == outer.xend) {
							outer.sqx = outer.xend;
						} else {
							// sqx > xstop − 2 × iw (64) means the cursor is in the last visible
							// column.
							if (outer.sqx > outer.xstop - outer.iw * 2 && outer.xend + outer.iw > outer.xstop) {
								outer.sqx = outer.sqx + outer.iw;
								outer.scrr = true;
								outer.sqno++;
							} else {
								outer.sqno++;
								outer.sqx = outer.sqx + outer.iw;
							}
						}
						outer.right = false;
					}
					if (outer.up == true) {
						if (outer.sqy == outer.ystart) {
							outer.sqy = outer.ystart;
						} else {
							if (outer.sqy < outer.ih + outer.yinit && outer.ystart < outer.yinit) {
								outer.scru = true;
								outer.sqy = outer.sqy - outer.ih;
								// Moving up or down changes the card index by one full row.
								outer.sqno = outer.sqno - outer.columns;
							} else {
								outer.sqno = outer.sqno - outer.columns;
								outer.sqy = outer.sqy - outer.ih;
							}
						}
						outer.up = false;
					}
					if (outer.down == true) {
						if (outer.sqy == outer.yend) {
							outer.sqy = outer.yend;
						} else {
							if (outer.sqy > outer.ystop - outer.ih * 2 && outer.yend + outer.ih >= outer.ystop) {
								outer.sqy = outer.sqy + outer.ih;
								outer.scrd = true;
								outer.sqno = outer.sqno + outer.columns;
							} else {
								outer.sqno = outer.sqno + outer.columns;
								outer.sqy = outer.sqy + outer.ih;
							}
						}
						outer.down = false;
					}
					// Locked cards ignore FIRE. The flip sound and animation start only when the
					// card was face down. sum then counts face-up cards, matched ones included,
					// for the level-complete check.
					if (outer.key0 == true) {
						if (outer.locked[outer.sqno] != 1) {
							outer.click++;

							if (outer.flip[outer.sqno] != 1) {
								outer.playsnd(4);
								outer.flipanim[outer.sqno] = 1;
							}
							outer.flip[outer.sqno] = 1;
							outer.prev = outer.current;
							outer.current = outer.sqno;

						}
						outer.key0 = false;
						outer.sum = 0;
						for (outer.i = 0; outer.i < outer.rows * outer.columns; outer.i++) {
							outer.sum = outer.sum + outer.flip[outer.i];
						}
					}
				}
				// Clamps the cursor inside the board after any move or scroll.
				if (outer.sqx <= outer.xstart) {
					outer.sqx = outer.xstart;
				}
				if (outer.sqx >= outer.xend) {
					outer.sqx = outer.xend;
				}
				if (outer.sqy <= outer.ystart) {
					outer.sqy = outer.ystart;
				}
				if (outer.sqy >= outer.yend) {
					outer.sqy = outer.yend;
				}
				if (outer.levelchanged == false) {
					// Cards are numbered row by row from 1, so card i × columns + j + 1 lines up
					// with sqno + 1.
					for (outer.i = 0; outer.i < outer.rows; outer.i++) {
						for (outer.j = 0; outer.j < outer.columns; outer.j++) {
							outer.dRect(outer.x[outer.j], outer.y[outer.i], (outer.i * outer.columns + (outer.j + 1)), q);
						}
					}

					// Three offset outlines give the cursor a thicker frame.
					q.setColor(0xFF00D2);
					q.drawRoundRect(outer.sqx, outer.sqy, outer.iw, outer.ih - 2, 10, 10);

					q.drawRoundRect(outer.sqx + 1, outer.sqy + 1, outer.iw, outer.ih - 2, 10, 10);
					q.drawRoundRect(outer.sqx - 1, outer.sqy - 1, outer.iw, outer.ih - 2, 10, 10);

					// user interface

					q.setColor(0xFFE900);
					// Repaints the margins around the view, hiding parts of cards that a scroll
					// has pushed outside it.
					q.fillRect(0, 0, outer.xinit, h);
					q.fillRect(outer.xstop, 0, 4, h);
					q.fillRect(0, 0, w, outer.yinit);
					q.fillRect(0, outer.ystop, w, 9);

					q.setColor(0xFF00D2);
					q.fillRoundRect(outer.xinit, 9, 120, 18, 10, 5);

					q.setColor(0, 0, 0);
					q.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					q.drawString("Sc: " + score, outer.xinit + 4, 14, Graphics.TOP | Graphics.LEFT);
					q.drawString("Time: " + outer.time, outer.xstop - 4, 14, Graphics.TOP | Graphics.RIGHT);
					// An arrow appears on each side where the board extends beyond the view.
					if (outer.xstart < outer.xinit) {
						q.drawImage(outer.arrowl, 7, 2, Graphics.TOP | Graphics.HCENTER);
					}
					if (outer.xend + outer.iw > outer.xstop) {
						q.drawImage(outer.arrowr, w - 7, 2, Graphics.TOP | Graphics.HCENTER);
					}
					if (outer.ystart < outer.yinit) {
						q.drawImage(outer.arrowu, w / 2, 0, Graphics.TOP | Graphics.HCENTER);
					}
					if (outer.yend + outer.iw > outer.ystop) {
						q.drawImage(outer.arrowd, w / 2, 123, Graphics.TOP | Graphics.HCENTER);
					}
					if (outer.staranim > 0) {
						outer.drawstars(q);
					}

					// One time unit is 12 ticks, about 0.96 s, so the initial 100 lasts about 96
					// s.
					outer.tcount++;
					if (outer.tcount >= 12) {
						outer.tcount = 0;
						outer.time--;
					}


					// Time up: End switches to the game-over page.
					if (outer.time <= 0) {
						outer.playsnd(1);
						outer.End();
					}
				} else {
					// lcount counts every banner tick, including the slide-in at 8 px per tick;
					// the next board is dealt when it reaches 50.
					outer.lcount++;
					if (outer.lscreeny <= 0) {
						q.drawImage(outer.over, outer.lscreenx, outer.lscreeny, Graphics.TOP | Graphics.LEFT);
						outer.lscreeny += 8;
					} else {
						q.drawImage(outer.over, 0, 0, Graphics.TOP | Graphics.LEFT);
						q.setColor(0, 0, 0);
						q.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
						q.drawString("Level : " + outer.level, w / 2, (h / 2) - 55, Graphics.TOP | Graphics.HCENTER);

						if (outer.level == 2) {
							q.drawString("Intermediate", w / 2, (h / 2) - 40, Graphics.TOP | Graphics.HCENTER);
							q.drawString("Memory", w / 2, (h / 2) - 25, Graphics.TOP | Graphics.HCENTER);
						}
						if (outer.level >= 3) {
							q.drawString("Expert Memory", w / 2, (h / 2) - 40, Graphics.TOP | Graphics.HCENTER);
						}
						if (outer.lcount == 50) {
							outer.lcount = 0;
							outer.levelch();
							outer.levelchanged = false;
						}
					}
				}

				// A level ends when every card is face up and a pair was locked on this frame. The
				// bonus is time × 10, so 40 units left adds 400. Rows grow to 4 and then 5 at
				// levels 2 and 3, and stay at 5 after that.
				if (outer.sum >= (outer.rows * outer.columns) && outer.flipped) {
					outer.level++;
					score += outer.time * 10;
					if (outer.level < 4) {
						outer.rows++;
					}
					outer.levelchanged = true;
				}
				gamePaint++;
				if (gamePaint >= 2) {
					gamePaint = 2;
				}
			} else {
				q.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
				q.setColor(255, 255, 255);
				q.fillRect(0, h / 2 - 10, w, 20);
				q.setColor(255, 0, 0);
				q.drawString("PAUSED", w / 2, h / 2 - 5, Graphics.TOP | Graphics.HCENTER);
			}
		}

		/**
		 * Called from the timer thread; repaint only queues a paint on the UI thread.
		 */
		public void scroll() {
			repaint();
		}

		/**
		 * Arrow and FIRE keys only raise flags for the next paint, and are ignored while paused.
		 * The left soft key opens the in-game menu (screen 15); the right soft key toggles pause
		 * and repaints at once so the banner shows.
		 */
		public void keyPressed(int keyCode) {
			switch (getGameAction(keyCode)) {
				case UP:
					if (!outer.checkPause) {
						outer.up = true;
					}
					break;
				case DOWN:
					if (!outer.checkPause) {
						outer.down = true;
					}
					break;
				case FIRE:
					if (!outer.checkPause) {
						outer.key0 = true;
					}
					break;
				case LEFT:
					if (!outer.checkPause) {
						outer.left = true;
					}
					break;
				case RIGHT:
					if (!outer.checkPause) {
						outer.right = true;
					}
					break;
				default:
					if (keyCode == -6) {// left soft
						if (!outer.checkPause) {
							gamePaint = 0;
							screen = 15;
							outer.display.setCurrent(outer.intro);
						}
					}
					if (keyCode == -7) {// right soft
						outer.checkPause = !outer.checkPause;
						repaint();
					}
					if (keyCode == KEY_NUM0) {// zero
						if (!outer.checkPause) {
						}
					}
					break;
			}
		}

		public void keyReleased(int keyCode) {
			switch (getGameAction(keyCode)) {
				default:
					break;
			}
		}
	}

	/**
	 * Draws every page except the game board, chosen by the static screen code, and handles menu
	 * navigation. Its width and height are used by all screens.
	 */
	public static class Intro extends FullCanvas {// intro and menu screens

		private final CareBearsinPairs_N40 outer;

		public Intro(CareBearsinPairs_N40 parent) {
			this.outer = parent;
			w = getWidth();
			h = getHeight();
		}

		public void paint(Graphics b) {
			DirectGraphics g3d = DirectUtils.getDirectGraphics(b);

			switch (screen) {

				case 0:
					// Loading bar: one step of 5 px per tick, 100 px at count 20. On the 21st tick
					// it moves to the intro, loads the tones and starts the intro tune.
					count++;
					b.setColor(255, 255, 255);
					b.fillRect(0, 0, w, h);
					b.drawImage(outer.loading, 20, 90, Graphics.TOP | Graphics.LEFT);
					b.setColor(255, 180, 0);
					b.drawRect(12, 118, 100, 5);
					b.setColor(0, 0, 0);
					b.fillRect(12, 118, (count * 5), 5);
					if (count > 20) {
						screen = 1;
						count = 0;
						outer.intsnd();
						outer.playsnd(0);
					}
					break;

				case 1:// intro animation
					if (outer.imintro == null) {
						try {
							outer.imintro = Image.createImage("/intro.png");
						} catch (Exception ia) {
						}
					}
					// count runs from 1 to 11 and then wraps, so the red triangle blinks off at
					// counts 5 and 10.
					count++;
					outer.playsnd(0);
					b.setColor(0, 0, 0);
					b.fillRect(0, 0, w, h);
					introanim(b);
					b.setColor(255, 255, 255);
					if (count % 5 != 0) {
						g3d.fillTriangle(10, 125, 5, 115, 15, 115, 0xFFFF0000);
					}
					if (count > 10) {
						count = 0;
					}
					break;

				case 2:// main menu
					outer.imintro = null;
					outer.bg = null;
					// Frees the intro and background images and reloads the menu image if play
					// discarded it.
					if (outer.immenu == null) {
						try {
							outer.immenu = Image.createImage("/menu.png");
						} catch (Exception ie) {
						}
					}
					// stop the intro sound when back at the menu
					try {
						outer.sounds[0].stop();
					} catch (Exception re) {
					}
					b.setColor(0, 0, 0);
					b.fillRect(0, 0, w, h);
					b.setColor(255, 0, 0);

					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					b.drawImage(outer.immenu, 0, 0, Graphics.TOP | Graphics.LEFT);
					// After the game screen has painted, the first entry reads "Continue2play";
					// after the game-over page it reads "Play Again".
					if (game == 1 && gameend == 0) {
						outer.menu[0] = "Continue2play";
					}
					if (gameend == 1 && game == 0) {
						outer.menu[0] = "Play Again";
					}

					// The 80-pixel clip shows about seven 12-pixel rows of the eight; add shifts
					// the list so the last row can be seen.
					b.setClip(0, 10, w, 80);
					for (int i = 0; i < outer.menu.length; i++) {
						if (i == dn) {
							b.setColor(255, 0, 0);
						} else {
							b.setColor(0, 0, 0);
						}
						b.drawString("" + outer.menu[i], 50, 10 + i * 12 - add, Graphics.TOP | Graphics.LEFT);
					}
					b.setClip(0, 0, w, h);
					if (add > 0) {
						b.drawImage(outer.arrowu, w - 15, 4, Graphics.TOP | Graphics.LEFT);
					}
					if (add < 12) {
						b.drawImage(outer.arrowd, w - 15, 90, Graphics.TOP | Graphics.LEFT);
					}
					break;

				case 3:// game description
					if (outer.bg == null) {
						try {
							outer.bg = Image.createImage("/bg.png");
						} catch (Exception ie) {
						}
					}

					b.setColor(46, 183, 238);
					b.fillRect(0, 0, w, h);
					b.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
					b.setColor(0, 0, 0);
					b.drawString("Game2play", w - 4, 5, Graphics.RIGHT | Graphics.TOP);
					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

					// sdn scrolls the description upward inside a 90-pixel clip; the arrows show
					// which directions remain.
					b.setClip(0, 30, w, 90);
					for (int i = 0; i < outer.game2play.length; i++) {
						b.drawString("" + outer.game2play[i], 2, 30 + i * 10 + sdn, Graphics.TOP | Graphics.LEFT);
					}
					b.setClip(0, 0, w, h);
					if (sdn > -50) {
						b.drawImage(outer.arrowd, w / 2, h - 6, Graphics.TOP | Graphics.RIGHT);
					}
					if (sdn != 0) {
						b.drawImage(outer.arrowu, w / 2, 20, Graphics.TOP | Graphics.RIGHT);
					}
					break;

				case 4:// controls help
					if (outer.bg == null) {
						try {
							outer.bg = Image.createImage("/bg.png");
						} catch (Exception ie) {
						}
					}

					b.setColor(46, 183, 238);
					b.fillRect(0, 0, w, h);
					b.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
					b.setColor(0, 0, 0);
					b.drawString("How2play", w - 4, 5, Graphics.RIGHT | Graphics.TOP);
					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

					for (int i = 0; i < outer.how2play.length; i++) {
						b.drawString("" + outer.how2play[i], 2, 25 + i * 10, Graphics.TOP | Graphics.LEFT);
					}
					break;

				case 6:// local top scores
					if (outer.bg == null) {
						try {
							outer.bg = Image.createImage("/bg.png");
						} catch (Exception ie) {
						}
					}

					b.setColor(46, 183, 238);
					b.fillRect(0, 0, w, h);
					b.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
					b.setColor(0, 0, 0);
					b.drawString("Top Score", w - 2, 5, Graphics.RIGHT | Graphics.TOP);
					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					// Shows slots 0–4 only; slot 5 holds the entry that was last sorted out of the
					// top five.
					for (int i = 0; i < outer.scores.length - 1; i++) {
						b.drawString("" + outer.initials[i], 12, i * 10 + 40, Graphics.TOP | Graphics.LEFT);
						b.drawString("" + outer.scores[i], 80, i * 10 + 40, Graphics.TOP | Graphics.LEFT);
					}
					break;
				case 7:// online hall of fame prompt
					if (outer.bg == null) {
						try {
							outer.bg = Image.createImage("/bg.png");
						} catch (Exception ie) {
						}
					}

					b.setColor(46, 183, 238);
					b.fillRect(0, 0, w, h);
					b.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
					b.setColor(0, 0, 0);
					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					b.drawString("Hall of Fame", w, 5, Graphics.RIGHT | Graphics.TOP);

					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					b.drawString("List of top 10 players", 3, 25, Graphics.TOP | Graphics.LEFT);
					b.drawString("and their score.", 3, 35, Graphics.TOP | Graphics.LEFT);
					b.drawString("Downloading data may", 3, 45, Graphics.TOP | Graphics.LEFT);
					b.drawString("take some time.", 3, 55, Graphics.TOP | Graphics.LEFT);
					b.drawString("(Note:- This function", 3, 65, Graphics.TOP | Graphics.LEFT);
					b.drawString("is availabe only", 3, 75, Graphics.TOP | Graphics.LEFT);
					b.drawString("with compatible", 3, 85, Graphics.TOP | Graphics.LEFT);
					b.drawString("handsets & operator", 3, 95, Graphics.TOP | Graphics.LEFT);
					b.drawString("networks)", 3, 105, Graphics.TOP | Graphics.LEFT);

					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					b.drawString("Back", this.getWidth() - 2, this.getHeight() - 12, Graphics.RIGHT | Graphics.TOP);
					b.drawString("Continue", 2, this.getHeight() - 12, Graphics.TOP | Graphics.LEFT);
					break;
				case 8:
					if (outer.bg == null) {
						try {
							outer.bg = Image.createImage("/bg.png");
						} catch (Exception ie) {
						}
					}
					b.setColor(46, 183, 238);
					b.fillRect(0, 0, w, h);
					b.drawImage(outer.bg, 0, 0, Graphics.TOP | Graphics.LEFT);
					b.setColor(0x0000, 0, 0);
					b.drawString("About", w - 10, 5, Graphics.RIGHT | Graphics.TOP);
					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					for (int i = 0; i < outer.about.length; i++) {
						b.drawString("" + outer.about[i], 2, 40 + i * 10, Graphics.TOP | Graphics.LEFT);
					}
					break;
				case 10:// game over screen
					// Marks the game as ended, so the main menu offers "Play Again" and KeyFire
					// deals a fresh board.
					gameend = 1;
					game = 0;
					b.setColor(0, 0, 0);
					b.fillRect(0, 0, w, h);
					b.setColor(0, 0, 0);
					gover(b);
					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					if (outer.won) {
						b.drawString("Congrats!", w / 2, (h / 2) - 55, Graphics.TOP | Graphics.HCENTER);
						b.drawString("You completed the", w / 2, (h / 2) - 40, Graphics.TOP | Graphics.HCENTER);
						b.drawString("Care Bear in Pair", w / 2, (h / 2) - 25, Graphics.TOP | Graphics.HCENTER);
						b.drawString("challenge", w / 2, (h / 2) - 10, Graphics.TOP | Graphics.HCENTER);

					} else {
						b.drawString("GAME OVER", w / 2, (h / 2) - 55, Graphics.TOP | Graphics.HCENTER);
						b.drawString("Out of time!", w / 2, (h / 2) - 40, Graphics.TOP | Graphics.HCENTER);
					}
					b.drawString("Score:" + score, w / 2, (h / 2) + 50, Graphics.TOP | Graphics.HCENTER);
					break;

				// Yes leads to name entry and submission; No leads to name entry only when the
				// score beats one of the top five.
				case 13:// score submission prompt
					b.setColor(96, 155, 243);
					b.fillRect(0, 0, this.getWidth(), this.getHeight());
					b.setColor(0, 0, 128);
					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					b.drawString("Wanna compete with ", 3, 30, Graphics.TOP | Graphics.LEFT);
					b.drawString("other gamers?? Submit ", 3, 40, Graphics.TOP | Graphics.LEFT);
					b.drawString("your score now...", 3, 50, Graphics.TOP | Graphics.LEFT);
					b.drawString("(Note:- This function", 3, 60, Graphics.TOP | Graphics.LEFT);
					b.drawString("is availabe only", 3, 70, Graphics.TOP | Graphics.LEFT);
					b.drawString("with compatible", 3, 80, Graphics.TOP | Graphics.LEFT);
					b.drawString("handsets & operator", 3, 90, Graphics.TOP | Graphics.LEFT);
					b.drawString("networks)", 3, 100, Graphics.TOP | Graphics.LEFT);
					b.drawString("Yes", 5, this.getHeight() - 10, Graphics.TOP | Graphics.LEFT);
					b.drawString("No", this.getWidth() - 15, this.getHeight() - 10, Graphics.TOP | Graphics.LEFT);
					break;
				case 15:// in-game menu, opened with the left soft key
					if (outer.immenu == null) {
						try {
							outer.immenu = Image.createImage("/menu.png");
						} catch (Exception ie) {
						}
					}
					b.setColor(0, 0, 0);
					b.fillRect(0, 0, w, h);
					b.setColor(255, 255, 255);
					b.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					b.drawImage(outer.immenu, 0, 0, Graphics.TOP | Graphics.LEFT);
					for (int i = 0; i < outer.menu1.length; i++) {
						if (i == dn1) {
							b.setColor(255, 0, 0);
						} else {
							b.setColor(0, 0, 0);
						}
						b.drawString("" + outer.menu1[i], 50, 30 + i * 12, Graphics.TOP | Graphics.LEFT);
					}
					break;
				default:
					break;
			}
		}

		public void scroll1() {
			repaint();
		}

		/**
		 * On screens 7, 10 and 13 FIRE has its own meaning; everywhere else it goes to KeyFire. On
		 * screen 7, shwScr is created and its cnt set to 1 before screen becomes 12, which starts
		 * the timed download.
		 */
		public void keyPressed(int keyCode) {
			switch (getGameAction(keyCode)) {
				case FIRE:
					if (screen != 10 && screen != 7 && screen != 13) {
						KeyFire();
					} else {
						if (screen == 7) {
							outer.shwScr = new ShowScore(outer);
							screen = 12;
							outer.shwScr.cnt = 1;
							outer.display.setCurrent(outer.shwScr);
						} else if (screen == 13) {
							outer.enterName = new Entername(outer);
							outer.display.setCurrent(outer.enterName);
							outer.yes = true;
						} else if (screen == 10) {
							screen = 13;
						}
					}
					break;
				case UP:
					// Main-menu navigation wraps around. Moving down to the last row sets add to
					// 12 and wrapping to row 0 sets it to 0; moving up to row 0 sets 0 and
					// wrapping to the last row sets 12.
					if (screen == 2) {
						dn--;
						if (dn < 0) {
							dn = outer.menu.length - 1;
							add = 12;
						}
						if (dn < 1) {
							add = 0;
						}

					} else if (screen == 15) {
						dn1--;
						if (dn1 < 0) {
							dn1 = outer.menu1.length - 1;
						}
					} else if (screen == 3) {
						if (sdn != 0) {
							sdn += 10;
						}
					}
					break;
				case DOWN:
					if (screen == 2) {
						dn++;
						if (dn > outer.menu.length - 1) {
							dn = 0;
							add = 0;
						}
						if (dn > outer.menu.length - 2) {
							add = 12;
						}

					} else
					if (screen == 15) {
						dn1++;
						if (dn1 > outer.menu1.length - 1) {
							dn1 = 0;
						}
					} else
					if (screen == 3) {
						if (sdn > -50) {
							sdn -= 10;
						}
					}
					break;
				default:
					// The left soft key repeats exactly what FIRE does.
					if (keyCode == -6) {   // left soft key acts as fire
						if (screen != 10 && screen != 7 && screen != 13) {
							KeyFire();
						} else {
							if (screen == 7) {
								outer.shwScr = new ShowScore(outer);
								screen = 12;
								outer.shwScr.cnt = 1;
								outer.display.setCurrent(outer.shwScr);
							} else if (screen == 13) {
								outer.enterName = new Entername(outer);
								outer.display.setCurrent(outer.enterName);
								outer.yes = true;
							} else if (screen == 10) {
								screen = 13;
							}
						}
					}
					if (keyCode == -7) {// right soft key acts as back
						if (screen == 7) {
							screen = 2;
						} else if (screen == 13) {
							outer.yes = false;
							// Declining submission still offers name entry when the score is above
							// at least one of scores[0..4]; otherwise it returns to the menu.
							outer.scores[5] = score;
							if (score <= outer.scores[0] && score <= outer.scores[1] && score <= outer.scores[2]
									&& score <= outer.scores[3] && score <= outer.scores[4]) {
								screen = 2;
							} else {
								outer.enterName = new Entername(outer);
								outer.display.setCurrent(outer.enterName);
							}
						}
					}
					break;
			}
		}

		/**
		 * Acts on the current page and selected row. Leaving the intro opens the main menu, and
		 * the description, controls, top-score and about pages return to it.
		 */
		public void KeyFire() {
			if (screen == 1) {
				screen = 2;
			} else if (screen == 2) {// main menu entries
				// Row 0 deals a new board only after a finished game; otherwise play resumes on
				// the board already dealt, including the one from startApp.
				if (dn == 0) {
					outer.imintro = null;
					screen = 20;
					if (gameend == 1) {
						outer.PlayAgain();
						gameend = 0;
					}
					outer.checkPause = false;
					try {
						outer.sounds[0].stop();
					} catch (Exception stopped) {
					}
					outer.display.setCurrent(outer.gameCanvas);
				} else if (dn == 3) {
					// == compares references, which works here because both values are string
					// literals and Java interns them.
					outer.menu[3] = (outer.menu[3] == "Sound(on)" ? "Sound(off)" : "Sound(on)");
					outer.sound = !outer.sound;
					screen = 2;
				} else if (dn == outer.menu.length - 1) {

					outer.destroyApp(false);
					outer.notifyDestroyed();

				} else {
					screen = dn + 2;
				}
			} else if (screen == 15) {
				// Continue resumes the board as it was, New Game re-deals at level 1, and Main
				// Menu leaves the game state intact, so the menu then offers "Continue2play".
				if (dn1 == 0) {
					outer.imintro = null;
					screen = 20;
					outer.display.setCurrent(outer.gameCanvas);
				} else if (dn1 == 1) {
					outer.imintro = null;
					outer.PlayAgain();
					gameend = 0;
					game = 1;
					outer.checkPause = false;
					screen = 20;
					outer.display.setCurrent(outer.gameCanvas);
				} else if (dn1 == 2) {
					screen = 2;
				} else if (dn1 == 3) {
					outer.destroyApp(false);
					outer.notifyDestroyed();
				}
			} else if (screen == 3 || screen == 4 || screen == 6 || screen == 8) {
				screen = 2;
			}
		}

		/**
		 * ianim cycles from 0 to 34, about 2.8 s per loop. Frames 3–26 draw sparkles and move
		 * face[12] across the picture; the other frames show the background alone.
		 */
		public void introanim(Graphics bq) {

			bq.drawImage(outer.imintro, 0, 0, Graphics.TOP | Graphics.LEFT);
			if (outer.ianim >= 3) {
				if (outer.ianim == 3) {
					bq.drawImage(outer.sn[1], 22, 75, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 4) {
					bq.drawImage(outer.sn[1], 22, 75, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 73, -2, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 5 || outer.ianim == 6) {
					bq.drawImage(outer.sn[2], 22, 75, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 70, 4, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 7) {
					bq.drawImage(outer.sn[3], 22, 75, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[1], 101, 52, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 67, 10, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 8) {
					bq.drawImage(outer.sn[3], 22, 75, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[1], 101, 52, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 64, 16, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 9) {
					bq.drawImage(outer.sn[2], 22, 75, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[2], 101, 52, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 61, 22, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 10) {
					bq.drawImage(outer.sn[1], 22, 75, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[2], 101, 52, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 53, 21, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 11) {
					bq.drawImage(outer.sn[3], 101, 52, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 46, 20, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 12) {
					bq.drawImage(outer.sn[3], 101, 52, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 38, 20, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 13) {
					bq.drawImage(outer.sn[2], 101, 52, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[1], 14, 15, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[1], 118, 84, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 31, 22, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 14) {
					bq.drawImage(outer.sn[1], 101, 52, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[1], 14, 15, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[1], 118, 84, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 29, 23, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 15) {
					bq.drawImage(outer.sn[2], 14, 15, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[2], 118, 84, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 26, 25, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 16) {
					bq.drawImage(outer.sn[2], 14, 15, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[2], 118, 84, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 23, 26, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 17) {
					bq.drawImage(outer.sn[3], 14, 15, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[3], 118, 84, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 20, 27, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 18) {
					bq.drawImage(outer.sn[3], 14, 15, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[3], 118, 84, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 18, 28, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 19) {
					bq.drawImage(outer.sn[4], 14, 15, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[4], 118, 84, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 15, 30, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 20) {
					bq.drawImage(outer.sn[4], 14, 15, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.sn[4], 118, 84, Graphics.VCENTER | Graphics.HCENTER);
					bq.drawImage(outer.face[12], 12, 32, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 21) {

					bq.drawImage(outer.face[12], 10, 33, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 22) {
					bq.drawImage(outer.face[12], 10, 33, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 23) {

					bq.drawImage(outer.face[12], 10, 33, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 24) {

					bq.drawImage(outer.face[12], 4, 30, Graphics.VCENTER | Graphics.HCENTER);
				} else if (outer.ianim == 25 || outer.ianim == 26) {
					bq.drawImage(outer.face[12], -1, 29, Graphics.VCENTER | Graphics.HCENTER);
				}
			}

			outer.ianim++;
			if (outer.ianim == 35) {
				outer.ianim = 0;
			}
		}

		/**
		 * ganim cycles up to 12: heart pair 1 shows for 3–5, pair 2 for 6–8 and pair 3 for 9–11.
		 * At 12 it resets and is then incremented, so later cycles restart at 1.
		 */
		public void gover(Graphics bs) {
			bs.drawImage(outer.over, 0, 0, Graphics.TOP | Graphics.LEFT);

			if (outer.ganim >= 3 && outer.ganim < 6) {
				bs.drawImage(outer.heart[1], 56, 61, Graphics.TOP | Graphics.LEFT);
				bs.drawImage(outer.hearta[1], 66, 63, Graphics.TOP | Graphics.LEFT);
			} else if (outer.ganim >= 6 && outer.ganim < 9) {
				bs.drawImage(outer.heart[2], 50, 50, Graphics.TOP | Graphics.LEFT);
				bs.drawImage(outer.hearta[2], 70, 50, Graphics.TOP | Graphics.LEFT);
			} else if (outer.ganim >= 9 && outer.ganim < 12) {
				bs.drawImage(outer.heart[3], 42, 35, Graphics.TOP | Graphics.LEFT);
				bs.drawImage(outer.hearta[3], 75, 35, Graphics.TOP | Graphics.LEFT);
			} else if (outer.ganim == 12) {
				outer.ganim = 0;
			}
			outer.ganim++;
		}
	}
}
