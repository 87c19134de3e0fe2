// Stand-in for the phone's Nokia sound API (com.nokia.mid.sound.Sound). The sound device itself is not rebuilt:
// nothing is heard; it keeps the state the game reads, 0 while playing and 1 when stopped.
package com.nokia.mid.sound;

public class Sound {

	public static final int FORMAT_TONE = 1;

	private static final int PLAYING = 0;
	private static final int STOPPED = 1;

	private int state = STOPPED;

	public Sound(byte[] data, int type) {
	}

	public void play(int loop) {
		state = PLAYING;
	}

	public void stop() {
		state = STOPPED;
	}

	public void setGain(int gain) {
	}

	public int getState() {
		return state;
	}
}
