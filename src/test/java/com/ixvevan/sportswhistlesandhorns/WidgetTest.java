/*
 * Uses Robolectric's widget manager as the host for three widgets of one layout: two are
 * configured through AppWidgetConfigure and one is left unconfigured. Each configuration stores a
 * row in DatabaseHandler keyed by widget id, holding the sound position as text. The tests check
 * that updates rebuild widgets from those rows, that taps play through the shared player, and that
 * deleting a widget removes only its matching row.
 */
package com.ixvevan.sportswhistlesandhorns;

import static com.ixvevan.sportswhistlesandhorns.MainScreenTest.assertPlays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget configured, updated, deleted and tapped, with Robolectric as widget host. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowAppWidgetManager host;
    private int[] ids;

    @Before
    public void addThreeWidgets() {
        MainScreenTest.hostKnowsTheSounds();
        host = shadowOf(AppWidgetManager.getInstance(context));
        // Three widget ids; ids[2] is never configured and serves as the case with no row.
        ids = host.createWidgets(ExampleAppWidgetProvider.class, R.layout.widget1, 3);
        // Positions 2 and 9 differ, so mixing up the widgets would show in the label, the picture
        // and the sound.
        configure(ids[0], 2);
        configure(ids[1], 9);
    }

    private void configure(int id, int position) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(context, AppWidgetConfigure.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        AppWidgetConfigure configure = Robolectric.buildActivity(AppWidgetConfigure.class, intent).setup().get();
        ListView list = configure.getListView();
        assertEquals(16, list.getAdapter().getCount());
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(Imena.ImenaZvukova[position], ((TextView) row.findViewById(R.id.widget_list_item_name)).getText().toString());
        // Picking a row finishes configuration with RESULT_OK and the widget id that was passed
        // in.
        list.performItemClick(row, position, position);
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(id, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    private String label(int id) {
        return ((TextView) host.getViewFor(id).findViewById(R.id.widget1label)).getText().toString();
    }

    private void assertShows(int id, int position) {
        assertEquals(Imena.ImenaZvukova[position], label(id));
        // Widget pictures are numbered from one, so position 9 uses widget_btn_states_10.
        int picture = context.getResources().getIdentifier("widget_btn_states_" + (position + 1), "drawable", context.getPackageName());
        ImageButton button = (ImageButton) host.getViewFor(id).findViewById(R.id.button);
        assertEquals(picture, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The row keeps the position as a string, "9" for position 9.
        assertEquals(Integer.toString(position), new DatabaseHandler(context).getContact(id).getPozicija());
    }

    private void broadcast(Intent intent) {
        // Sent explicitly to the provider, then the main looper is idled so onReceive has run
        // before the asserts.
        context.sendBroadcast(intent.setClass(context, ExampleAppWidgetProvider.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configuredWidgetsShowTheirSoundAndKeepTheirRow() {
        assertShows(ids[0], 2);
        assertShows(ids[1], 9);
        assertEquals(2, new DatabaseHandler(context).getContactsCount());
    }

    @Test
    public void updateRebuildsConfiguredWidgetsFromTheirRowsAndLeavesOthersAlone() {
        // Kept from before the update to show that a view built earlier still plays its widget's
        // sound.
        View shownBeforeUpdate = host.getViewFor(ids[1]).findViewById(R.id.button);
        // Replacing each widget with a blank layout first makes the rebuild done by the update
        // broadcast observable.
        host.setAlwaysRecreateViewsDuringUpdate(true);
        for (int id : ids) {
            AppWidgetManager.getInstance(context).updateAppWidget(id, new RemoteViews(context.getPackageName(), R.layout.widget1));
        }
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        assertShows(ids[0], 2);
        assertShows(ids[1], 9);
        // The unconfigured widget has no row, so the update leaves it blank and creates no row for
        // it.
        assertEquals("", label(ids[2]));
        assertNull(new DatabaseHandler(context).getContact(ids[2]));
        shownBeforeUpdate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertPlays(9, MediaPlayerClass.globalniPlayer);
    }

    @Test
    public void tappingAWidgetPlaysItsOwnSoundThroughTheSharedPlayer() {
        host.getViewFor(ids[1]).findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertPlays(9, MediaPlayerClass.globalniPlayer);
        host.getViewFor(ids[0]).findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertPlays(2, MediaPlayerClass.globalniPlayer);
    }

    @Test
    public void deletingAWidgetRemovesOnlyItsRow() {
        // Deleting the widget that has no row changes nothing, so the count stays at 2.
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[2]));
        assertEquals(2, new DatabaseHandler(context).getContactsCount());
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]));
        DatabaseHandler db = new DatabaseHandler(context);
        assertNull(db.getContact(ids[0]));
        assertEquals("9", db.getContact(ids[1]).getPozicija());
        assertEquals(1, db.getContactsCount());
    }
}
