/*
 * Keeps one static MediaPlayer, created when the class loads.
 */
package com.ixvevan.sportswhistlesandhorns;

import android.media.MediaPlayer;

public class MediaPlayerClass {
	public static MediaPlayer globalniPlayer;
	
	static {
		globalniPlayer = new MediaPlayer();
	}
	
	private MediaPlayerClass() {
		
	}
}
