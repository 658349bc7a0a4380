/*
 * Shows an about screen with two buttons: one shares a store link for the app through the system
 * chooser, and the other closes the screen with a reverse zoom animation. onCreate reads the app
 * name, app id and author id from string resources. The click handlers and moreApps reuse those
 * values, so they depend on onCreate having run first.
 */
package com.ixvevan.sportswhistlesandhorns;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

   public class AboutApp extends Activity {

	Button backBtn,share;
	String imeAplikacije,idAplikacije,author_id;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_app);
		backBtn = (Button) findViewById(R.id.backButton);
		share = (Button) findViewById(R.id.sharebtn);
		imeAplikacije = getResources().getString(R.string.app_name);
		idAplikacije = getResources().getString(R.string.app_id);		
		author_id = getResources().getString(R.string.author_id);
		
		
		share.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0){
				// The subject is the name plus " android app", and the text is the fixed store URL
				// with the app id appended after "id=".
				share(imeAplikacije+" android app","https://play.google.com/store/apps/details?id="+idAplikacije);
			}
			});
		backBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0){
				AboutApp.this.finish();
				// overridePendingTransition runs right after finish so that closing uses the zoom
				// animations instead of the default transition; onBackPressed does the same for
				// the back key.
				overridePendingTransition(R.anim.zoom_enter_back,
                        R.anim.zoom_exit_back);
			}
		});
	}
/**
 * The parameters shadow the fields of the same names; here the second one carries the full text to
 * share, which is the store URL, not the bare id.
 */
public void share(String imeAplikacije,String idAplikacije){
	Intent intent = new Intent(Intent.ACTION_SEND);
	intent.setType("text/plain");
	intent.putExtra(Intent.EXTRA_SUBJECT, imeAplikacije);
	intent.putExtra(Intent.EXTRA_TEXT, idAplikacije);
	startActivity(Intent.createChooser(intent, "Share"));
}
/**
 * Builds a market search for the publisher named by author_id, wrapped in double quotes so that a
 * name with spaces stays one search term.
 */
public void moreApps(View v){
	// With no installed app for the market: scheme, ActivityNotFoundException is caught and
	// nothing opens.
	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\""+author_id+"\""));
	try {
		startActivity(browserIntent);
	} catch (ActivityNotFoundException e) {
		e.printStackTrace();
	}
	}

@Override
public void onBackPressed() {
 super.onBackPressed();
 overridePendingTransition(R.anim.zoom_enter_back,
     R.anim.zoom_exit_back);
}
}
