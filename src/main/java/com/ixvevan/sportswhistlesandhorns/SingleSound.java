/*
 * Gives one sound a screen of actions, chosen by a decimal index string in the intent. The
 * ringtone, notification, alarm and contact-ringtone actions all go through registruj. registruj
 * copies the raw resource out with sacuvaj and inserts a media store row, which then becomes the
 * default or is written to the picked contact. The save button uses sacuvaj alone, writing into
 * the music folder. onCreate builds the timer and widget-guide dialogs once; their buttons only
 * show or dismiss those same instances, and the timer schedules a broadcast that carries the index
 * as an int.
 */
package com.ixvevan.sportswhistlesandhorns;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows one sound, chosen by the POZICIJA extra (a string), with what can be done with it: set it
 * as the ringtone, notification, alarm or a contact's ringtone, save it, play it on a timer, or
 * learn how to put it on the home screen.
 */
public class SingleSound extends Activity {

	/**
	 * Request code passed with the contact picker; onActivityResult acts only when a result comes
	 * back with this code.
	 */
	private static final int PICK_CONTACT = 1;
	/**
	 * Zero-based index into Imena.ImenaZvukova that also picks the raw resource, so index 3 gives
	 * sound4.
	 */
	private int pozicija;
	/**
	 * Used both as the title and as the saved file's base name, so saving one sound twice into the
	 * same folder overwrites the same file.
	 */
	private String imeZvuka;
	private Dialog timerDialog, widgetDialog;
	private NumberPicker timerWheel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_sound);
		// The extra must hold a decimal string such as "3"; Integer.valueOf throws on anything
		// else.
		pozicija = Integer.valueOf(getIntent().getStringExtra("POZICIJA"));
		imeZvuka = Imena.ImenaZvukova[pozicija];
		((TextView) findViewById(R.id.title)).setText(imeZvuka);

		// All three buttons share postaviKao and differ only in the RingtoneManager type and the
		// media store column flagged true.
		postaviKao(R.id.ringtone, RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.IS_RINGTONE);
		postaviKao(R.id.notification, RingtoneManager.TYPE_NOTIFICATION, MediaStore.Audio.Media.IS_NOTIFICATION);
		postaviKao(R.id.alarm, RingtoneManager.TYPE_ALARM, MediaStore.Audio.Media.IS_ALARM);

		findViewById(R.id.contact_ringtone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
			}
		});
		findViewById(R.id.savetosdcard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				File fajl = sacuvaj(Environment.DIRECTORY_MUSIC);
				if (fajl != null) {
					Toast.makeText(SingleSound.this, "Saved to " + fajl.getAbsolutePath(), Toast.LENGTH_LONG).show();
				}
			}
		});

		timerDialog = new Dialog(this, R.style.Theme_CustomDialog);
		timerDialog.setContentView(R.layout.timer_dialog);
		timerWheel = (NumberPicker) timerDialog.findViewById(R.id.timer_wheel);
		// Minutes: the confirm button multiplies the chosen value by a minute in milliseconds, so
		// 5 schedules the broadcast 300000 ms from now.
		timerWheel.setMinValue(1);
		timerWheel.setMaxValue(60);
		timerDialog.findViewById(R.id.dialog_time_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), AlarmBroadcastReceiver.class);
				// Sent as an int, unlike the string this activity itself read.
				intent.putExtra("POZICIJA", pozicija);
				// Each timer uses the same receiver, request code 0 and FLAG_UPDATE_CURRENT, so a
				// second timer matches the first PendingIntent and AlarmManager.set replaces the
				// earlier alarm rather than adding another.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
				alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timerWheel.getValue() * DateUtils.MINUTE_IN_MILLIS, pendingIntent);
				timerDialog.dismiss();
			}
		});
		zatvara(timerDialog, R.id.dialog_cancel_button);
		otvara(R.id.timer, timerDialog);

		widgetDialog = new Dialog(this, R.style.Theme_CustomDialog);
		widgetDialog.setContentView(R.layout.widget_dialog);
		zatvara(widgetDialog, R.id.widget_dialog_cancel_button);
		otvara(R.id.setaswidget, widgetDialog);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or an empty result leaves the contact untouched.
		if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null) {
			// The sound is copied into the ringtones folder and flagged as a ringtone before the
			// contact can point at it.
			Uri zvuk = registruj(RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.IS_RINGTONE);
			if (zvuk != null) {
				ContentValues values = new ContentValues();
				// The contact stores the media store entry's URI as text.
				values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, zvuk.toString());
				getContentResolver().update(data.getData(), values, null, null);
			}
		}
	}

	/**
	 * Wires one button to copy and register the sound, then make it the system default of type
	 * tip; if registering returns null, the old default stays.
	 */
	private void postaviKao(int dugme, final int tip, final String kolona) {
		findViewById(dugme).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri zvuk = registruj(tip, kolona);
				if (zvuk != null) {
					RingtoneManager.setActualDefaultRingtoneUri(SingleSound.this, tip, zvuk);
				}
			}
		});
	}

	/**
	 * Writes the sound to the public folder of its kind and adds it to the media store as that
	 * kind; returns its media store entry, or null when it could not be written.
	 */
	private Uri registruj(int tip, String kolona) {
		// Alarm and notification get their own folders; every other type, including the contact
		// case, goes to ringtones.
		String folder = tip == RingtoneManager.TYPE_ALARM ? Environment.DIRECTORY_ALARMS
				: tip == RingtoneManager.TYPE_NOTIFICATION ? Environment.DIRECTORY_NOTIFICATIONS : Environment.DIRECTORY_RINGTONES;
		File fajl = sacuvaj(folder);
		if (fajl == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, fajl.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, imeZvuka);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
		// Flags the row as usable for its kind, for example IS_ALARM for the alarm button.
		values.put(kolona, true);
		return getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(fajl.getAbsolutePath()), values);
	}

	/** Copies the sound into the given public folder of external storage; null on failure. */
	private File sacuvaj(String folder) {
		File dir = Environment.getExternalStoragePublicDirectory(folder);
		// The result is ignored; if the folder still does not exist, opening the file fails and
		// the catch below reports it.
		dir.mkdirs();
		File fajl = new File(dir, imeZvuka + ".wav");
		// Raw sounds are numbered from one, so position 0 looks up sound1.
		int resID = getResources().getIdentifier("sound" + (pozicija + 1), "raw", getPackageName());
		try {
			// FileOutputStream truncates an existing file, and a directory at this path makes it
			// throw, which lands in the catch.
			OutputStream out = new FileOutputStream(fajl);
			InputStream in = getResources().openRawResource(resID);
			GlavnaActivity.copyFile(in, out);
			in.close();
			out.close();
			return fajl;
		} catch (IOException e) {
			e.printStackTrace();
			// The toast is the only feedback on failure; callers just see null and skip their
			// follow-up step.
			Toast.makeText(this, "Could not write " + fajl.getAbsolutePath(), Toast.LENGTH_LONG).show();
			return null;
		}
	}

	/**
	 * Shows the prebuilt dialog each time, so it keeps its last state, such as the wheel's value.
	 */
	private void otvara(int dugme, final Dialog dialog) {
		findViewById(dugme).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.show();
			}
		});
	}

	/**
	 * Only dismisses, without rebuilding, so otvara can show the same dialog again.
	 */
	private void zatvara(final Dialog dialog, int dugme) {
		dialog.findViewById(dugme).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
