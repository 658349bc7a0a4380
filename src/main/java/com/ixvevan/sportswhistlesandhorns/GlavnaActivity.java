/*
 * Plays a list of short sounds. onCreate builds three per-row arrays from resources named by
 * index, sized by the br_zvukova string: zvuci holds raw sound ids, slike holds play/pause icons
 * and pozadinskeSlike holds backgrounds. AccessoriesAdapter draws each row from these arrays, with
 * names from Imena.ImenaZvukova. A row tap reaches onListItemClick, which releases the single
 * MediaPlayer, starts the tapped sound, swaps that row's icon in slike and refreshes the adapter,
 * while trenutna records the row last started. A tap counter kept through read and write in the
 * private file cbFile shows an interstitial on the third tap, and the volume SeekBar mirrors
 * STREAM_MUSIC.
 */
package com.ixvevan.sportswhistlesandhorns;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.ChartBoost;
import com.flurry.android.FlurryAgent;
import com.pad.android.xappad.AdController;
import com.yeVuifff.jRZPuKtm105638.Airpush;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GlavnaActivity extends ListActivity {
	
	private static final String STAR_STATES = "listviewtipsandtricks:star_states";
	String authorId, author_id, imeAplikacije , idAplikacije, packageId;
    private AccessoriesAdapter mAdapter;
    private boolean[] mStarStates;
    public Button share;
    
	/**
	 * trenutna is the row whose sound the player last started and indexes slike, so it must stay
	 * within 0..br_zvukova-1; it starts at 0 to match the player made for zvuci[0] in onCreate.
	 */
	private int trenutna=0, prethodna=0, br_zvukova;
	private AdController myController;
	public Typeface tf;
	private Button ringtone, notification, alarm;
	private Dialog soundDialog, exitDialog;
	/**
	 * Only one MediaPlayer exists at a time: each tap releases the current one before creating the
	 * next, and the back key releases it.
	 */
	private MediaPlayer player;
	/**
	 * Parallel arrays, each br_zvukova long and indexed by list position.
	 */
	private int[] slike, pozadinskeSlike, zvuci;
	private SeekBar volControl;
	private AudioManager leftAm;
	private Uri newUri;
	private OutputStream output;
	Button rate, more, exit;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sound);
        
        author_id = getResources().getString(R.string.author_id);
	    leftAm =  (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    int maxVolume = leftAm.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    int curVolume = leftAm.getStreamVolume(AudioManager.STREAM_MUSIC);
	    
	    volControl = (SeekBar)findViewById(R.id.volumebar);
	    // The bar uses the stream's own range 0..max, so each bar step is one volume step; with a
	    // max of 15 the bar has 16 positions.
	    volControl.setMax(maxVolume);
	    volControl.setProgress(curVolume);
	    volControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
	    {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {}
			
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {}
			
			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) 
			{
				// Progress is written straight to the music stream with no flags, so no system
				// volume panel appears; setProgress calls from onKeyDown and onWindowFocusChanged
				// also land here and write back the value just read.
				leftAm.setStreamVolume(AudioManager.STREAM_MUSIC, arg1, 0);
			}
		});
	    
	    soundDialog = new Dialog(this, R.style.Theme_CustomDialog);
		// The dialog's layout must be set before its buttons are looked up, because findViewById
		// on the dialog searches that layout.
		soundDialog.setContentView(R.layout.sound_dialog);
		soundDialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		soundDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		ringtone = (Button) soundDialog.findViewById(R.id.ringtone);
		notification = (Button) soundDialog.findViewById(R.id.notification);
		alarm = (Button) soundDialog.findViewById(R.id.alarm);
		
        // Integer.valueOf throws NumberFormatException unless this resource is a whole number;
        // every per-row array below takes this size.
        br_zvukova = Integer.valueOf(getResources().getString(R.string.br_zvukova).toString());
		
        tf= Typeface.createFromAsset(getAssets(), "fonts/kingthings.ttf");
        
        // A new install has no click counter yet; onListItemClick parses it, so it starts at 0.
        if (!getFileStreamPath("cbFile").exists()) write("0", "cbFile");
        
        TextView tvTitle = (TextView) findViewById(R.id.title);
		tvTitle.setSelected(true);
        
		share = (Button) findViewById(R.id.sharebtn);
        
        imeAplikacije = getResources().getString(R.string.app_name); 
		idAplikacije = getResources().getString(R.string.app_id);
				
        //Flurry Analitics
        String flurryAnalyticsID = getResources().getString(R.string.flurryAnalyticsID);
        String leadboltAppiconID = getResources().getString(R.string.leadboltAppiconID);
		FlurryAgent.onStartSession(this, flurryAnalyticsID);
		
		//leadbolt push ads
		RelativeLayout main = (RelativeLayout) findViewById(R.id.main);
		// Posting queues the push and icon ad setup on the main thread, so it runs after onCreate
		// returns instead of during it.
		main.post(new Runnable() {
	        public void run() {
	        	getResources().getString(R.string.leadboltWidgetID);
	        	String leadboltPushID = getResources().getString(R.string.leadboltPushID);
				AdController controlerNot = new AdController(getApplicationContext(),leadboltPushID);
				controlerNot.loadNotification();
				//Airpush push
		        Airpush airpush = new Airpush(getApplicationContext());
		        airpush.startPushNotification(false);
		        airpush.startIconAd();
				}
	    });
		
		AdController controlerIcon = new AdController(getApplicationContext(),leadboltAppiconID);
		controlerIcon.loadIcon();		
		
        share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				share(imeAplikacije+" android app", "https://play.google.com/store/apps/details?id="+idAplikacije);
			}
		});
        
        zvuci = new int[br_zvukova];
		
		// Row i uses raw resource sound(i+1), so row 0 plays sound1; getIdentifier returns 0 when
		// no such resource exists.
		for (int i = 0; i < br_zvukova; i++) {
			String zvuciID = "sound"+(i+1);
			int resID = this.getResources().getIdentifier(zvuciID, "raw", this.getPackageName());
			zvuci[i] = resID;
		}

		String slikeID = "play_btn";
		int resID = this.getResources().getIdentifier(slikeID, "drawable", this.getPackageName());
		
        slike = new int[br_zvukova];
		
		// Every row starts with the same play icon.
		for (int i = 0; i < br_zvukova; i++) {
			slike[i] = resID;
		}
        
        pozadinskeSlike = new int[br_zvukova];
		
		// Row i's background is drawable widget_btn_states_(i+1).
		for (int i = 0; i < br_zvukova; i++) {
			String pozSlikeID = "widget_btn_states_"+(i+1);
			int pozResID = this.getResources().getIdentifier(pozSlikeID, "drawable", this.getPackageName());
			pozadinskeSlike[i] = pozResID;
		}
		
		// The player for the first sound is created up front so that onListItemClick has a player
		// to call isPlaying and release on before any sound has been tapped.
		player = MediaPlayer.create(getBaseContext(),zvuci[0]);
		
		
        getListView();
        LayoutInflater inflater = getLayoutInflater();
        // A non-null root makes inflate attach the header to header_layout_root, which is already
        // in the content view.
        inflater.inflate(R.layout.list_header, (ViewGroup)findViewById(R.id.header_layout_root));
        
        mAdapter = new AccessoriesAdapter();
        setListAdapter(mAdapter);
                
    }
    
    /**
     * Returns a private file's whole content as a String, or an empty string if the file is
     * missing or reading fails; the buffer is sized by available() when the file is opened, and
     * the loop reads until read returns -1.
     */
    public String read(String file)
	{
	   String content = "";
	   try
	   {
	    FileInputStream fis = openFileInput(file);
	    byte[] input = new byte[fis.available()];
	  
	     while(fis.read(input) != -1){}
	     content += new String(input);
	     fis.close();
	   } catch (FileNotFoundException e) {
	    e.printStackTrace();
	   } catch (IOException e) {
	    e.printStackTrace();
	   }

	   return content;
	}
	
	/**
	 * Replaces the file's content with c, because MODE_PRIVATE truncates an existing file; errors
	 * are only printed, so the caller gets no sign that a write failed.
	 */
	public void write(String c, String file)
	{
	   FileOutputStream fos;

	   String content = c;
	   try
	   {
	    fos = openFileOutput(file, Context.MODE_PRIVATE);
	    fos.write(content.getBytes());
	    fos.close();
	   } catch (FileNotFoundException e) {
	    e.printStackTrace();
	   } catch (IOException e) {
	    e.printStackTrace();
	   }
	}


    
    
	@Override
	protected void onStop()
	{
	    super.onStop();
	    // Ends the analytics session that onCreate started.
	    FlurryAgent.onEndSession(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Fetches the shared ChartBoost instance for this activity on each resume; the result is
		// not kept.
		ChartBoost.getSharedChartBoost(this);	
	}
    
    /**
     * Counts the tap in cbFile, then plays the tapped row. Tapping the playing row pauses it and
     * shows its play icon. Tapping another row while one plays pauses the first and starts the new
     * sound. With nothing playing, any tap starts that row from the beginning: for example, if row
     * 2 is paused and row 2 is tapped again, the else branch releases the player and recreates
     * sound3.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	
    	//chart boost
    	String cbValue = read("cbFile");
	    // The stored click count is parsed here; onCreate writes 0 on a new install.
	    int cbValueInt=Integer.valueOf(cbValue.toString());
	    cbValueInt++; 
	    cbValue = Integer.toString(cbValueInt);
	    write(cbValue, "cbFile");
	    // Only the third tap ever shows the interstitial: the count keeps rising across launches
	    // and is never reset, so taps 1, 2 and 4 onward skip it.
	    if(cbValueInt == 3) 
	    {
	    	Log.i("chartB", "Cahrt boost pozvan");
			String cbAppId = getResources().getString(R.string.cb_app_id);
			String cbAppSign = getResources().getString(R.string.cb_app_signature);
			ChartBoost _cb = ChartBoost.getSharedChartBoost(this);			
			// The app id and signature are set before install and showInterstitial.
			_cb.setAppId(cbAppId);
			_cb.setAppSignature(cbAppSign);
			_cb.install();
			_cb.showInterstitial();			
		}
    	
    	if(player.isPlaying())
    	{    		
    		if(player != null)
    		{   	
        		player.pause();
        		// The paused row goes back to its play icon before the new row, if there is one,
        		// is set to pause.
        		slike[trenutna] = R.drawable.play_btn;
        		mAdapter.notifyDataSetChanged();
        		// For the same row the sound stays paused, and the next tap takes the else branch.
        		if(trenutna!=position)
        		{
            		player.release();
            		player = MediaPlayer.create(getBaseContext(),zvuci[position]);
            		player.start();
            		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        	            @Override
        	            public void onCompletion(MediaPlayer mp) {
        	            	// The row goes back to its play icon when the sound ends.
        	            	slike[trenutna] = R.drawable.play_btn;
        	            	mAdapter.notifyDataSetChanged();
        	            }
        	        });
            		// The previous row was set back to play when it was paused above.
            		slike[position] = R.drawable.pause_btn;
            		mAdapter.notifyDataSetChanged();
            		// trenutna is updated last; the completion listener reads trenutna when it
            		// runs, so it resets this new row.
            		trenutna = position;
        		}
    		}	
    	}
    	else
    	{
    		if(player != null)
    		{
    			// The old player, paused or finished, is released before the new one is created.
    			player.release();
    			player = MediaPlayer.create(getBaseContext(),zvuci[position]);    		
    			player.start();
    			
    			slike[position] = R.drawable.pause_btn;    			
    			mAdapter.notifyDataSetChanged();
    	    	player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    	            @Override
    	            public void onCompletion(MediaPlayer mp) {
    	            	slike[trenutna] = R.drawable.play_btn;
    	            	mAdapter.notifyDataSetChanged();
    	            }
    	        });     	    	
    	    	trenutna = position;	    			
    		} 
    	}

    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of back, not key repeats, finishes the activity, after showing a
		// wall ad and releasing the player.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
	    {
			Airpush airpush = new Airpush(getApplicationContext());
	        airpush.startSmartWallAd();
			
			player.release();
		    finish();
	    }
		
		// Every key press resyncs the bar with the stream, so the bar follows volume changes made
		// outside it.
		int curVolume = leftAm.getStreamVolume(AudioManager.STREAM_MUSIC);
		volControl.setProgress(curVolume);
        
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public void onWindowFocusChanged (boolean hasFocus)
	{
	    // Resyncs the bar on each focus change, for example after returning from another app that
	    // changed the volume.
	    int curVolume = leftAm.getStreamVolume(AudioManager.STREAM_MUSIC);
	    volControl.setProgress(curVolume);
	    super.onWindowFocusChanged(hasFocus);
	}
    
    /**
     * getCount returns br_zvukova while getItem and getView index Imena.ImenaZvukova, so
     * br_zvukova must not exceed that array's 16 entries.
     */
    private class AccessoriesAdapter extends BaseAdapter {
        public int getCount() {
            return br_zvukova;
        }

        public String getItem(int position) {
        	return Imena.ImenaZvukova[position];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            AccessoriesViewHolder holder;
            // A recycled row reuses the holder stored in its tag; a new row inflates the layout,
            // caches its views and attaches the buy button listener once.
            if (convertView == null) {
                view = getLayoutInflater().inflate(R.layout.accessories_item, parent, false);
                holder = new AccessoriesViewHolder();
                holder.content = (TextView) view.findViewById(R.id.content);
                holder.slika = (ImageView) view.findViewById(R.id.imageView1);
                holder.pozadinskaSlika = (ImageView) view.findViewById(R.id.imageView2);
                Button buyButton = (Button) view.findViewById(R.id.btn_buy);
                buyButton.setOnClickListener(mBuyButtonClickListener);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (AccessoriesViewHolder) view.getTag();
            }
            // All three views are set on every call, because a recycled view still shows the
            // previous row's text and images.
            holder.content.setText(Imena.ImenaZvukova[position]);
            holder.slika.setImageResource(slike[position]);
            holder.pozadinskaSlika.setImageResource(pozadinskeSlike[position]);
            return view;
        }
    }
    
    /**
     * Caches a row's views so that getView avoids findViewById on recycled rows.
     */
    private static class AccessoriesViewHolder {
        public TextView content;
        public ImageView slika;
        public ImageView pozadinskaSlika;
    }
    
    /**
     * Takes a View so it can serve as a layout onClick handler; opens AboutApp with a zoom
     * transition.
     */
    public void aboutApp(View v) {
		Intent i = new Intent(getApplicationContext(), AboutApp.class);
		startActivity(i);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
    
    public void moreApps(View v) {
		// Searches the store for the publisher named by author_id in quotes; if no app handles the
		// market scheme, the exception is only printed.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:\""+author_id+"\""));
		try {
			startActivity(browserIntent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
    
    //--------------------------my OnClick listener-------------------------
    private View.OnClickListener mBuyButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The button sits inside a row, so its list position is derived from the view;
            // INVALID_POSITION means the view is no longer in the list.
            int position = getListView().getPositionForView(v);
            if (position != ListView.INVALID_POSITION) {
            	Intent in = new Intent(getApplicationContext(), SingleSound.class);
            	// SingleSound receives the row index as a String under the key POZICIJA.
            	in.putExtra("POZICIJA", Integer.toString(position));
            	startActivity(in);
            	overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        }
    };

    
    private void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Offers plain text through the system chooser, with the subject and text as extras; the share
	 * button in onCreate calls this with the app's store page.
	 */
	public void share(String subject, String text) {
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");

	    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
	    intent.putExtra(Intent.EXTRA_TEXT, text);

	    startActivity(Intent.createChooser(intent, "Share"));
	}
	
	static void copyFile(InputStream in, OutputStream out) throws IOException {
	       byte[] buffer = new byte[0x100000];
	       while(true) 
		   {
			  int read = in.read(buffer);
			  if (read == -1) 
			  break;
			  out.write(buffer, 0, read);
		   }
		}
	
}
