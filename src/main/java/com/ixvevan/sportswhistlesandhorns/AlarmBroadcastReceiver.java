/*
 * Plays one of the app's raw sounds when a broadcast arrives, choosing it by the POZICIJA extra.
 * Raw ids are looked up by name from sound1 up to the count in br_zvukova, so POZICIJA 0 plays
 * sound1, and a missing extra also gives 0.
 */
package com.ixvevan.sportswhistlesandhorns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

	@Override
    public void onReceive(Context context, Intent intent){
		int brZvuka = intent.getIntExtra("POZICIJA", 0);
		String brZv = context.getResources().getString(R.string.br_zvukova);
		int br_zvukova = Integer.valueOf(brZv.toString());
		int[] zvuci = new int[br_zvukova];
		String zvuciID;
		// ucitavanje id-ova zvukova
		for(int i = 0; i < br_zvukova; i++){
			zvuciID = "sound"+(i+1);
			int resID = context.getResources().getIdentifier(zvuciID, "raw", context.getPackageName());
			zvuci[i] = resID;
		}
		// release prethodnog pre play nastavka
		
		MediaPlayerClass.globalniPlayer.release();
		// The old shared player is released before being replaced, so its sound stops and its
		// resources are freed before the new one starts.
		MediaPlayerClass.globalniPlayer = MediaPlayer.create(context, zvuci[brZvuka]);	 
        MediaPlayerClass.globalniPlayer.start(); 
	}
}
