/*
 * Lets the user pick which sound a newly placed home screen widget plays. onCreate reads the
 * widget id from the launching intent and collects the drawables widget_btn_states_1 up to the
 * count in br_zvukova, which the adapter shows beside each sound name. Tapping an item draws the
 * widget with that name and drawable, binds its button to a broadcast carrying the position, and
 * returns the widget id as RESULT_OK. It also stores the id and position so that
 * ExampleAppWidgetProvider can redraw the widget later.
 */
package com.ixvevan.sportswhistlesandhorns;

import android.app.ListActivity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

public class AppWidgetConfigure extends ListActivity {

    /**
     * Keeps the field default 0 when the intent has no extras, and becomes INVALID_APPWIDGET_ID
     * when extras exist without the key.
     */
    private int mAppWidgetId;
    private AccessoriesAdapter mAdapter;
    /**
     * Index i holds the drawable for item i+1, so list position 0 shows widget_btn_states_1;
     * getIdentifier yields 0 for a name with no matching resource.
     */
    private int[] pozadinskeSlike;
    private int br_widgeta;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String brZv = getResources().getString(R.string.br_zvukova);
		// This count sets the list length and the drawable array size, and getView indexes
		// Imena.ImenaZvukova up to count minus one, so that array needs at least this many
		// entries.
		br_widgeta = Integer.valueOf(brZv.toString());
        
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            }
        
        String pozSlikeID;
		pozadinskeSlike = new int[br_widgeta];		 
		 for(int i = 0; i < br_widgeta; i++){
				pozSlikeID = "widget_btn_states_"+(i+1);
				int pozResID = getResources().getIdentifier(pozSlikeID, "drawable", getPackageName());
				pozadinskeSlike[i] = pozResID;
				}
        mAdapter = new AccessoriesAdapter();
        setListAdapter(mAdapter);
        
        getListView();    
        }

	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // uzeti widget manager i postaviti widget layout u remoteview
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        RemoteViews views = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget1);
        //staviti napis na widget
        views.setTextViewText(R.id.widget1label, Imena.ImenaZvukova[position]);
        
		Intent intent = new Intent(getApplicationContext(), WidgetSoundPlayReceiver.class);        
		intent.putExtra("BR_ZVUKA", position);
        // The widget id is the request code, so each widget gets its own PendingIntent. If two
        // widgets shared a code and intent, they would share one PendingIntent and its latest
        // BR_ZVUKA.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), mAppWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The same button view gets both the click broadcast and, on the next line, the drawable
        // for the chosen position.
        views.setOnClickPendingIntent(R.id.button, pendingIntent);
        views.setImageViewResource(R.id.button, pozadinskeSlike[position]);
		// update widget slike i veze sa widget id
        appWidgetManager.updateAppWidget(mAppWidgetId, views);
		Log.i("UP","Widget id u configuration activit-iju= "+Integer.toString(mAppWidgetId) );
        // nazad u home screen
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // The result intent must carry the same widget id and RESULT_OK before finish; the
        // launcher keeps the new widget only on that result.
        setResult(RESULT_OK, resultValue);
        DatabaseHandler db =  new DatabaseHandler(this);
		DatabaseElement dbElement = new DatabaseElement(Integer.toString(mAppWidgetId),Integer.toString(position));
		// This row is what ExampleAppWidgetProvider reads back by widget id. Both values are
		// stored as text, so widget 42 choosing position 3 becomes the row "42", "3".
		db.addContact(dbElement);
		db.close();
		Log.i("WidgetAction","Widget created with id: "+Integer.toString(mAppWidgetId));
        finish();
		
    }
    
    
    // adapter za listView
    private class AccessoriesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One list row per sound, matching the size of pozadinskeSlike.
            return br_widgeta;
        }

        @Override
        public String getItem(int position) {
            return Imena.ImenaZvukova[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AccessoriesViewHolder holder;
            // Only a new row view is inflated and its child views looked up; a recycled view
            // brings its holder back through the tag, which saves repeated findViewById calls.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.widget_list_item, parent, false);

                holder = new AccessoriesViewHolder();
                holder.content = (TextView) convertView.findViewById(R.id.widget_list_item_name);
                holder.pozadinskaSlika = (ImageView) convertView.findViewById(R.id.imageView2);
                convertView.setTag(holder);

            } else {
                holder = (AccessoriesViewHolder) convertView.getTag();
            }

            holder.content.setText(Imena.ImenaZvukova[position]);
            holder.pozadinskaSlika.setImageResource(pozadinskeSlike[position]);
            return convertView;
        }
    }

    private static class AccessoriesViewHolder {
        public TextView content;
        public ImageView slika;
        public ImageView pozadinskaSlika;
    }
}
