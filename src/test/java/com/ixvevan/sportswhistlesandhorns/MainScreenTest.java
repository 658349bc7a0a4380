/*
 * Drives the launcher's entry activity under Robolectric and checks its list, playback, volume,
 * sharing, About and back-key behaviour. It also checks the messages the app logs at start, at
 * stop and on the boot broadcast. Each test gets a freshly set-up activity from launch. The static
 * helpers hostKnowsTheSounds, assertPlays, soundId, logged and button are reused by the
 * single-sound and widget tests, so changing them affects those tests too. Playback is checked
 * through the shadow media player's recorded data source and state, and the activity's private
 * player field is read by reflection.
 */
package com.ixvevan.sportswhistlesandhorns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** The main screen as the launcher starts it, its buttons, About and the boot broadcast. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Kept so a test can drive later lifecycle steps, as the stop test does.
     */
    private ActivityController<GlavnaActivity> controller;
    private GlavnaActivity activity;
    private ListView list;

    @Before
    public void launch() {
        // Runs before the activity is built, so the media info applies from the first player on.
        hostKnowsTheSounds();
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent, rather than naming the class, also checks that the
        // launcher entry points at GlavnaActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(GlavnaActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume and makes the window visible, so views are laid
        // out as on a device.
        controller = Robolectric.buildActivity(GlavnaActivity.class, launch).setup();
        activity = controller.get();
        list = activity.getListView();
    }

    /** Stands in for the device's decoder: every sound is known, one second long. */
    static void hostKnowsTheSounds() {
        // Answers for any data source with a 1000 ms duration and zero preparation delay, so
        // players prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void assertPlays(int position, MediaPlayer player) {
        // The app must set its source as an android.resource URI built from the numeric resource
        // id; any other form of the same sound would not match.
        String sound = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + soundId(position);
        assertEquals(DataSource.toDataSource(sound), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    /**
     * Raw sounds are numbered from one: position 0 maps to sound1 and position 15 to sound16.
     */
    static int soundId(int position) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier("sound" + (position + 1), "raw", context.getPackageName());
    }

    /**
     * Matches the whole message exactly, so a log line with extra text is not counted.
     */
    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    /**
     * Finds views whose text contains the given string, ignoring case, and returns the first; it
     * throws if nothing matches.
     */
    static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private View row(int position) {
        // Passing no convert view makes the adapter build a fresh row that reflects its current
        // state.
        return list.getAdapter().getView(position, null, list);
    }

    private MediaPlayer tap(int position) {
        list.performItemClick(row(position), position, position);
        // Reads the private player after the click, so a newly created instance shows up as a
        // different object.
        return ReflectionHelpers.getField(activity, "player");
    }

    @Test
    public void showsOneRowPerSoundWithItsNameIconAndPicture() {
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertNotNull(activity.tf);
        // Sixteen rows, one for each entry in Imena.ImenaZvukova that the loop checks.
        assertEquals(16, list.getAdapter().getCount());
        for (int i = 0; i < 16; i++) {
            View row = row(i);
            assertEquals(Imena.ImenaZvukova[i], ((TextView) row.findViewById(R.id.content)).getText().toString());
            assertEquals(R.drawable.play_btn, shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
            // Pictures are numbered from one too, so row i uses widget_btn_states_(i+1).
            int picture = activity.getResources().getIdentifier("widget_btn_states_" + (i + 1), "drawable", activity.getPackageName());
            assertEquals(picture, shadowOf(((ImageView) row.findViewById(R.id.imageView2)).getDrawable()).getCreatedFromResId());
            assertNotNull(row.findViewById(R.id.btn_buy));
        }
    }

    @Test
    public void tapPlaysPausesAndSwitchesAndTheThirdShowsTheInterstitial() {
        MediaPlayer first = tap(2);
        assertPlays(2, first);
        // The counter is stored as text and counts every tap, the pause included: it reads 1 here
        // and 3 after the third tap.
        assertEquals("1", activity.read("cbFile"));
        assertEquals(R.drawable.pause_btn, shadowOf(((ImageView) row(2).findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());

        // Tapping the playing row again pauses the same player instead of creating one.
        assertSame(first, tap(2));
        assertFalse(first.isPlaying());
        assertFalse(logged("ChartBoost", "showInterstitial"));

        MediaPlayer second = tap(5);
        assertPlays(5, second);
        // Switching rows releases the old player and starts a new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals("3", activity.read("cbFile"));
        // The interstitial is first logged on the third tap, when the counter reads 3, and not on
        // the first or second.
        assertTrue(logged("ChartBoost", "showInterstitial"));

        MediaPlayer third = tap(7);
        assertNotSame(second, third);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertPlays(7, third);
    }

    @Test
    public void volumeBarAndStreamVolumeFollowEachOther() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = (SeekBar) activity.findViewById(R.id.volumebar);
        // The bar's range is the music stream's range, so progress values are volume steps.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        bar.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // A volume key makes the activity copy the stream volume into the bar; regaining window
        // focus does the same for changes made elsewhere.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(2, bar.getProgress());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        activity.onWindowFocusChanged(true);
        assertEquals(9, bar.getProgress());
    }

    private static void assertShared(Activity from) {
        // Sharing wraps an ACTION_SEND in a chooser, which carries the inner intent as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(from.getString(R.string.app_name) + " android app", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.ixvevan.sportswhistlesandhorns", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertMoreApps(Activity from) {
        button(from, "More apps").performClick();
        Intent view = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Opens the store's publisher search for the author_id string.
        assertEquals("market://search?q=pub:\"" + from.getString(R.string.author_id) + "\"", view.getDataString());
    }

    @Test
    public void shareAndMoreAppsFromTheMainScreenAndAbout() {
        activity.findViewById(R.id.sharebtn).performClick();
        assertShared(activity);
        assertMoreApps(activity);

        AboutApp about = Robolectric.buildActivity(AboutApp.class).setup().get();
        about.findViewById(R.id.sharebtn).performClick();
        assertShared(about);
        assertMoreApps(about);
    }

    @Test
    public void aboutOpensWithZoomAndClosesWithTheReverseZoom() {
        button(activity, "About").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutApp.class.getName(), open.getComponent().getClassName());
        // Opening About sets a zoom transition; the back button and the back key each set their
        // own reverse animation, checked on separate instances because each one finishes.
        assertEquals(R.anim.zoom_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.zoom_exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        AboutApp about = Robolectric.buildActivity(AboutApp.class, open).setup().get();
        about.findViewById(R.id.backButton).performClick();
        assertTrue(about.isFinishing());
        assertEquals(R.anim.zoom_enter_back, shadowOf(about).getPendingTransitionEnterAnimationResourceId());

        AboutApp again = Robolectric.buildActivity(AboutApp.class, open).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(R.anim.zoom_exit_back, shadowOf(again).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void backKeyShowsTheSmartWallReleasesThePlayerAndFinishes() {
        // Taken before the key press so the same object can be checked afterwards; the activity
        // must already hold a player after setup.
        MediaPlayer player = ReflectionHelpers.getField(activity, "player");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(logged("Airpush", "startSmartWallAd"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsAndAnalyticsRunAtStartResumeAndStop() {
        // Idling runs any work the activity queued on the main looper before the logs are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("FlurryAgent", "onStartSession " + activity.getString(R.string.flurryAnalyticsID)));
        assertTrue(logged("AdController", "loadIcon " + activity.getString(R.string.leadboltAppiconID)));
        assertTrue(logged("AdController", "loadNotification " + activity.getString(R.string.leadboltPushID)));
        assertTrue(logged("Airpush", "startPushNotification test=false"));
        assertTrue(logged("Airpush", "startIconAd"));
        assertTrue(logged("ChartBoost", "getSharedChartBoost"));
        // The session stays open while the activity is resumed and ends only once it is stopped.
        assertFalse(logged("FlurryAgent", "onEndSession"));
        controller.pause().stop();
        assertTrue(logged("FlurryAgent", "onEndSession"));
    }

    @Test
    public void bootBroadcastRequestsTheNotificationAndPushAds() {
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the log drops the start-up messages, so the checks below see only what the boot
        // broadcast caused.
        ShadowLog.clear();
        // The broadcast is delivered when the main looper next idles.
        activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("AdController", "loadNotification " + activity.getString(R.string.leadboltPushID)));
        assertTrue(logged("Airpush", "startPushNotification test=false"));
    }
}
