/*
 * Redraws the app's home screen widgets and cleans up their stored state. onUpdate looks up each
 * widget id in the database; a widget with a stored position gets the label, drawable and click
 * broadcast rebuilt the same way AppWidgetConfigure sets them up, and a widget without a row is
 * left as it is. onDeleted removes the rows of deleted widgets and logs the table contents before
 * and after.
 */
package com.ixvevan.sportswhistlesandhorns;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Arrays;
import java.util.List;

public class ExampleAppWidgetProvider extends AppWidgetProvider {
   
	/**
	 * Rebuilt on each onUpdate call; index i holds widget_btn_states_(i+1), the same mapping the
	 * configuration list uses.
	 */
	int[] pozadinskeSlike;
	@Override
	 public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;
        String brZv = context.getResources().getString(R.string.br_zvukova);
		int br_widgeta = Integer.valueOf(brZv.toString());
        String pozSlikeID;
		pozadinskeSlike = new int[br_widgeta];		 
		 for(int i = 0; i < br_widgeta; i++){
				pozSlikeID = "widget_btn_states_"+(i+1);
				int pozResID = context.getResources().getIdentifier(pozSlikeID, "drawable", context.getPackageName());
				pozadinskeSlike[i] = pozResID;
				}
        Log.i("ExampleWidget", "Updating widgets " + Arrays.toString(appWidgetIds));
        DatabaseHandler db =  new DatabaseHandler(context);
        for (int i=0; i<N; i++) {
            int appWidgetId = appWidgetIds[i];
            // A widget has no row until the configuration screen saves one, so it is skipped here.
            // The lookup runs twice, once for this test and once to read the position.
            if (db.getContact(appWidgetId)!= null)
            {
            	RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget1);
            	String pozStr = db.getContact(appWidgetId).getPozicija();
            	// The position is stored as text, so "3" becomes 3 and selects the fourth name and
            	// the fourth drawable.
            	int position = Integer.valueOf(pozStr.toString());
            	views.setTextViewText(R.id.widget1label, Imena.ImenaZvukova[position]);
        		Intent intent = new Intent(context, WidgetSoundPlayReceiver.class);        
        		intent.putExtra("BR_ZVUKA", position);
                // Using the widget id as request code keeps one PendingIntent per widget;
                // FLAG_UPDATE_CURRENT replaces the BR_ZVUKA extra if that widget's PendingIntent
                // already exists.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.button, pendingIntent);
                views.setImageViewResource(R.id.button, pozadinskeSlike[position]);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }
        // Closed once after the loop, since getContact leaves the database open.
        db.close();   
}
	

	@Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        DatabaseHandler db =  new DatabaseHandler(context);
        int m = appWidgetIds.length;
        Log.i("WidgetAction","sadrzaj baze pre brisanja");
		List<DatabaseElement> contacts = db.getAllContacts();       
   
       for (DatabaseElement cn : contacts) {
           String log = "Widget id: "+cn.getwidgetID()+" ,Position: " + cn.getPozicija();
               // Iscitati widget id i position u logovima
              Log.d("WidgetAction: ", log);
       }
       
       for (int i=0; i<m; i++) {
    	   Log.i("WidgetAction","sadrzaj baze pre brisanja");
            // deleteContact removes nothing when no row matches, so this check mainly decides
            // whether the deletion is logged.
            if (db.getContact(appWidgetIds[i])!=null)
            {
            	db.deleteContact(appWidgetIds[i]);
            	Log.i("WidgetAction", "onDeleted widget with id: "+Integer.toString(appWidgetIds[i]));
            }
            Log.i("WidgetAction","sadrzaj baze posle brisanja");
            // The table is reread and logged after each id, so deleting three widgets logs the
            // remaining rows three times.
            contacts = db.getAllContacts();
            for (DatabaseElement cn : contacts) {
                String log = "Widget id: "+cn.getwidgetID()+" ,Position: " + cn.getPozicija();
                    // Iscitati widget idd i position u logovima
                   Log.d("WidgetAction: ", log);
            }
       }
       
       db.close();
    }
}
