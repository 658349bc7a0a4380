package com.ixvevan.sportswhistlesandhorns;

import android.content.Context;
import android.content.Intent;

/**
 * Plays the sound of a tapped widget; the widget puts its position under BR_ZVUKA, and the
 * lookup and playing are AlarmBroadcastReceiver's, which reads it under POZICIJA.
 */
public class WidgetSoundPlayReceiver extends AlarmBroadcastReceiver {

	@Override
    public void onReceive(Context context, Intent intent){
		// The int under BR_ZVUKA is copied to POZICIJA before delegating. A missing BR_ZVUKA plays
		// position 0.
		intent.putExtra("POZICIJA", intent.getIntExtra("BR_ZVUKA", 0));
		super.onReceive(context, intent);
	}
}
