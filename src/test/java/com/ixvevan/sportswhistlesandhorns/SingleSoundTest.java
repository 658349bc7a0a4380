/*
 * Opens SingleSound the way a user does, through a row's button on the main screen, and checks
 * each action against a test media store provider. The copy on disk is compared byte for byte with
 * the raw resource, and the provider's rows record what the app inserted. Defaults, contact
 * updates, toasts, alarms and dialogs are read back from Robolectric's shadows. The timer test
 * fires the scheduled alarm and expects the sound on the shared player.
 */
package com.ixvevan.sportswhistlesandhorns;

import static com.ixvevan.sportswhistlesandhorns.MainScreenTest.assertPlays;
import static com.ixvevan.sportswhistlesandhorns.MainScreenTest.soundId;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The single-sound screen opened from a row, its actions, and its timer. */
@RunWith(RobolectricTestRunner.class)
public class SingleSoundTest {

    /** Stands in for the device's media store: keeps the inserted rows and tells their MIME type. */
    static class MediaStoreHost extends ContentProvider {
        /**
         * One entry per insert, in insertion order, so index i holds the row whose id is i+1.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Ids start at 1 and grow with each insert, so the third insert returns id 3.
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public String getType(Uri uri) {
            // Turns an id back into its row: id 3 reads the MIME type from rows[2], and an id
            // never issued throws.
            return rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.MediaColumns.MIME_TYPE);
        }
        /**
         * The remaining operations do nothing and report no rows.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }

    /**
     * JUnit makes a new test instance per test, so each test starts with no rows.
     */
    private final MediaStoreHost media = new MediaStoreHost();

    @Before
    public void host() {
        MainScreenTest.hostKnowsTheSounds();
        // Media store calls the app makes through its content resolver now reach this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
    }

    private SingleSound open(int position) {
        GlavnaActivity main = Robolectric.buildActivity(GlavnaActivity.class).setup().get();
        ListView list = main.getListView();
        // Idling lets the list lay out its children, which getChildAt needs.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts visible children, so the position must be one the screen shows.
        list.getChildAt(position).findViewById(R.id.btn_buy).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleSound.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the activity reads the same extra the row put there.
        return Robolectric.buildActivity(SingleSound.class, intent).setup().get();
    }

    private static void assertHoldsSound(File file, int position) throws IOException {
        try (InputStream sound = RuntimeEnvironment.getApplication().getResources().openRawResource(soundId(position))) {
            // Compares whole files, so a truncated or partial copy fails.
            assertArrayEquals(sound.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void rowButtonOpensTheScreenForThatRowsSound() {
        for (int position : new int[] {1, 4}) {
            SingleSound screen = open(position);
            assertEquals(Imena.ImenaZvukova[position], ((TextView) screen.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void ringtoneNotificationAndAlarmBecomeTheSoundsMediaEntry() throws IOException {
        SingleSound screen = open(3);
        int[] buttons = {R.id.ringtone, R.id.notification, R.id.alarm};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] kinds = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM};
        for (int i = 0; i < 3; i++) {
            screen.findViewById(buttons[i]).performClick();
            // Clicks happen in order, so the i-th click made the i-th insert.
            ContentValues row = media.rows.get(i);
            assertTrue(row.getAsBoolean(kinds[i]));
            assertHoldsSound(new File(row.getAsString(MediaStore.MediaColumns.DATA)), 3);
            Uri entry = RingtoneManager.getActualDefaultRingtoneUri(screen, types[i]);
            // The default is the entry the app inserted, id i+1, not a file path.
            assertEquals(i + 1, ContentUris.parseId(entry));
            // Strips any user prefix from the authority before comparing.
            assertEquals(MediaStore.AUTHORITY, ContentProvider.getAuthorityWithoutUserId(entry.getAuthority()));
        }
    }

    @Test
    public void pickedContactGetsTheSoundAsItsRingtoneAndCancelChangesNothing() {
        SingleSound screen = open(2);
        screen.findViewById(R.id.contact_ringtone).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        ShadowContentResolver resolver = shadowOf(screen.getContentResolver());

        // A cancelled pick must not write to any contact.
        shadowOf(screen).receiveResult(pick, SingleSound.RESULT_CANCELED, null);
        assertTrue(resolver.getUpdateStatements().isEmpty());

        Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7);
        // Contact id 7 is arbitrary; only the URI round trip matters.
        shadowOf(screen).receiveResult(pick, SingleSound.RESULT_OK, new Intent().setData(contact));
        ShadowContentResolver.UpdateStatement update = resolver.getUpdateStatements().get(0);
        assertEquals(contact, update.getUri());
        // The first media row appears only after OK, so registration happens on the result and not
        // on the click.
        assertTrue(media.rows.get(0).getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        // The custom ringtone is the text form of the new media URI, whose id is 1.
        assertEquals(1, ContentUris.parseId(Uri.parse(update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))));
    }

    @Test
    public void saveToSdCardCopiesTheSoundAndTellsWhere() throws IOException {
        SingleSound screen = open(4);
        screen.findViewById(R.id.savetosdcard).performClick();
        // The file name is the sound's display name plus .wav, in the public music folder.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), Imena.ImenaZvukova[4] + ".wav");
        assertHoldsSound(saved, 4);
        assertEquals("Saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundThatCannotBeWrittenIsNotSetAndTheUserIsTold() {
        File ringtones = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        // A directory at the exact file path makes the app's FileOutputStream fail.
        assertTrue(new File(ringtones, Imena.ImenaZvukova[0] + ".wav").mkdirs());
        SingleSound screen = open(0);
        screen.findViewById(R.id.ringtone).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not write"));
        // With the copy failing, nothing is inserted and the default stays unset.
        assertTrue(media.rows.isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void timerSchedulesOneAlarmThatPlaysTheSoundThroughTheSharedPlayer() {
        SingleSound screen = open(3);
        screen.findViewById(R.id.timer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only hides the dialog; the same instance is shown again below, where the wheel is
        // set to five minutes.
        dialog.findViewById(R.id.dialog_cancel_button).performClick();
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.timer).performClick();
        ((NumberPicker) dialog.findViewById(R.id.timer_wheel)).setValue(5);
        // Bracketing the click bounds the trigger time to between before + 300000 and after +
        // 300000.
        long before = System.currentTimeMillis();
        dialog.findViewById(R.id.dialog_time_button).performClick();
        long after = System.currentTimeMillis();
        assertFalse(dialog.isShowing());

        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Exactly one alarm, since the cancelled attempt scheduled nothing.
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertTrue(alarm.triggerAtTime >= before + 5 * 60000 && alarm.triggerAtTime <= after + 5 * 60000);
        shadowOf(alarms).fireAlarm(alarm);
        // The broadcast runs on the main looper, so the looper must be idled before playback is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertPlays(3, MediaPlayerClass.globalniPlayer);
    }

    @Test
    public void widgetGuideOpensAndCloses() {
        SingleSound screen = open(1);
        screen.findViewById(R.id.setaswidget).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The guide text comes from a string resource, which shows the right layout was loaded.
        assertEquals(screen.getString(R.string.widget_title_text_guide),
                ((TextView) dialog.findViewById(R.id.widgetGuide)).getText().toString());
        dialog.findViewById(R.id.widget_dialog_cancel_button).performClick();
        assertFalse(dialog.isShowing());
    }
}
