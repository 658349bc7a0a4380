package com.ixvevan.sportswhistlesandhorns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;
import com.yeVuifff.jRZPuKtm105638.Airpush;

/**
 * On each broadcast, this requests one notification from AdController using the leadboltPushID
 * string, and starts Airpush push notifications.
 */
public class BootReceiver extends BroadcastReceiver {

	@Override
    public void onReceive(Context context, Intent notificationIntent){
		
		// dobijanje ID-a notifikacije
		String leadboltPushID = context.getString(R.string.leadboltPushID);

		// poziv online notifikacije
		AdController mycontroller = new AdController(context, leadboltPushID);
		mycontroller.loadNotification();

		// poziv off line notifikacije sa pravljenjem objekta iz klase AirPush-a
		Airpush air = new Airpush(context);
		air.startPushNotification(false);		
	}
}
