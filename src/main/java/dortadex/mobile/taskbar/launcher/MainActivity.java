/*
 * Settings screen for the floating taskbar icon: a toggle that turns the overlay service on or
 * off, and a spinner that picks its icon. The toggle state goes to "sendvalue" in the "Newvalue"
 * preferences and the icon index to "num" in "spin"; Servicemovable reads "num" when it draws the
 * icon. onCreate starts the service when the launching intent has LAUNCH equal to "YES" and again
 * when "sendvalue" is true, which is the default. It also sets up a banner and an interstitial,
 * which loads on the first of a three-press back-to-exit sequence.
 */
package dortadex.mobile.taskbar.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	/**
	 * Handle on "Newvalue"; its "sendvalue" key reads as true when it has never been written.
	 */
	SharedPreferences valuePrefs;
	InterstitialAd interstitial = null;
	AdView adView;
	/**
	 * backPressCount counts back presses; selectedIcon is the spinner index stored under "num" in
	 * "spin".
	 */
	int backPressCount=0,selectedIcon;
	ToggleButton serviceToggle ;
	public static Boolean serviceEnabled;

	Servicemovable taskbarService;
	/**
	 * The two arrays share indices. Entry 0 is a placeholder label mapped to a_1, the same image
	 * as entry 1.
	 */
	String[] iconNames = {"Select Icon", "Taskbar Icon1" , "Taskbar Icon2" , "Taskbar Icon3" ,"Taskbar Icon4" , "Taskbar Icon5"};
	int[] iconResIds = {R.drawable.a_1, R.drawable.a_1, R.drawable.a_2, R.drawable.a_3, R.drawable.a_4, R.drawable.a_5};
	Spinner iconSpinner;
	/**
	 * The "spin" file holds the chosen icon index under "num", and Servicemovable reads that same
	 * key to choose the overlay image.
	 */
	SharedPreferences spinPref;
	SharedPreferences.Editor spinEditor;
	ImageView iconView;
	
	/**
	 * Writes the value twice: under key in this activity's own preferences, and always under
	 * "sendvalue" in "Newvalue". onCreate reads "sendvalue" to set the toggle and decide whether
	 * to start the service.
	 */
	public void savePreference(boolean value,String key) {
		// getPreferences uses a file private to this activity, so this copy of key is seen only by
		// readPreference.
		SharedPreferences prefs = this.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor= prefs.edit();
		editor.putBoolean(key,value);
		editor.commit();

		// "sendvalue" is written whatever key was passed, so every call also changes the state the
		// toggle starts with on the next onCreate.
		SharedPreferences prefs1 = this.getSharedPreferences("Newvalue",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1= prefs1.edit();
		editor1.putBoolean("sendvalue",value);
		editor1.commit();
	}




	/**
	 * Reads only the activity-private copy. A missing key gives false here, while the "sendvalue"
	 * copy defaults to true.
	 */
	public boolean readPreference(String key) {
		SharedPreferences prefs = this.getPreferences(Context.MODE_PRIVATE);
		return prefs.getBoolean(key,false);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		taskbarService=new Servicemovable();
		adView = new AdView(this);
		adView.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		adView.setAdListener(new AdStatusListener(this));
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = 
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, 
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView,params);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		// A long toast shows while the banner starts loading.
		Toast.makeText(MainActivity.this, "Taskbar: Loading... ", Toast.LENGTH_LONG).show();

		interstitial = new InterstitialAd(this);

		// Insert the Ad Unit ID
		interstitial.setAdUnitId(this.getResources().getString(R.string.ad_unit_id));

		interstitial.setAdListener(new MainInterstitialListener(this,this));

		// This is the first start path: a LAUNCH extra equal to "YES" starts the overlay service.
		Bundle extras = getIntent().getExtras(); 
		if(extras !=null)
		{
			String value = extras.getString("LAUNCH");
			if(value.equals("YES"))
			{
				Intent startServiceIntent = new Intent(this,Servicemovable.class);
				startService(startServiceIntent);

			}
		}

		 spinPref=getSharedPreferences("spin",Context.MODE_PRIVATE);
        spinEditor=spinPref.edit();
        
        iconSpinner=(Spinner)this.findViewById(R.id.spinner1);
        serviceToggle=(ToggleButton)this.findViewById(R.id.lockset1);
        iconView=(ImageView)findViewById(R.id.icon);
        
        // This is the second start path. If both paths apply, startService runs twice, and Android
        // then delivers a second start to the running service rather than making another instance.
        valuePrefs=getSharedPreferences("Newvalue",Context.MODE_PRIVATE);
		Log.i("start", readPreference("isChecked")+"");
		// The default of true means a first run shows the toggle on and starts the service.
		serviceToggle.setChecked(valuePrefs.getBoolean("sendvalue",true));
		  try {
		         if(valuePrefs.getBoolean("sendvalue",true))
                  {
                	  Intent startServiceIntent = new Intent(this,Servicemovable.class);
                      startService(startServiceIntent);
    		    	               
                  }
    	      } catch (Exception e) {
    		}
		        
		// The adapter shows the iconNames labels, using the effectspinner row layout.
		iconSpinner.setAdapter(new EffectAdapter(this, this,R.layout.effectspinner,iconNames));
        // Positions 0 ("Select Icon") and 1 both show a_1, matching iconResIds. A stored value
        // outside 0..5 leaves the image unchanged.
        selectedIcon=spinPref.getInt("num", 0);
    	// The saved selection is restored before the item-selected listener is attached below.
    	iconSpinner.setSelection(selectedIcon);
    	
    	try{
    		  if(selectedIcon==0)
              {
           		iconView.setBackgroundResource(R.drawable.a_1);
              }
              if(selectedIcon==1)
              {
           		iconView.setBackgroundResource(R.drawable.a_1);
              }
              if(selectedIcon==2)
              {
           		iconView.setBackgroundResource(R.drawable.a_2);
              }
              if(selectedIcon==3)
              {
           		iconView.setBackgroundResource(R.drawable.a_3);
              }
              if(selectedIcon==4)
              {
           		iconView.setBackgroundResource(R.drawable.a_4);
              }
              if(selectedIcon==5)
              {
           		iconView.setBackgroundResource(R.drawable.a_5);
              }
    	}catch(Exception e){}
        
       iconSpinner.setOnItemSelectedListener(new EffectSpinnerListener(this));
       
        // Listeners are attached last, after the toggle and spinner hold their restored values.
        serviceToggle.setOnCheckedChangeListener(new ServiceToggleListener(this));
		
	}

	/**
	 * As in the other screens, a LAUNCH extra of "YES" starts the service again while the activity
	 * is destroyed.
	 */
	@Override
	protected void onDestroy(){
	    super.onDestroy();
	    

	    Bundle extras = getIntent().getExtras(); 
	    if(extras !=null)
	    {
	         String value = extras.getString("LAUNCH");
	         if(value.equals("YES"))
	         {
	                   Intent startServiceIntent = new Intent(this,Servicemovable.class);
	                   startService(startServiceIntent);
	         }
	    }
	
	}
	

	
	/**
	 * First back press (backPressCount==0) loads the interstitial and shows a hint. The second
	 * shows another hint, and the third or later finishes. Back is reported as handled; other keys
	 * go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    { 
	    	if(backPressCount==0)
			{
				AdRequest adRequest = new AdRequest.Builder().build();
				// This screen only asks for the interstitial here, on the first back press.
				// Example: press one loads it and shows a toast, press two shows a second toast,
				// press three calls finish().
				interstitial.loadAd(adRequest);
				Toast.makeText(MainActivity.this, "Press back to exit... ", Toast.LENGTH_SHORT).show();
					
			}
			else
			{
					if(backPressCount>1)
					{
						finish();
					}
					else
					{
						Toast.makeText(MainActivity.this, "Press back again to exit... ", Toast.LENGTH_SHORT).show();
					}
			}
			backPressCount++;
			
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	/**
	 * The LAUNCH check runs on every resume as well. With LAUNCH "YES", startService therefore
	 * runs on create, on each resume and on destroy.
	 */
	@Override
	protected void onResume() {
		Bundle extras = getIntent().getExtras(); 
	    if(extras != null)
	    {
             String value = extras.getString("LAUNCH");
         
        	        if(value.equals("YES"))
        	    	    {
        	                	  Intent startServiceIntent = new Intent(this,Servicemovable.class);
        	                      startService(startServiceIntent);
        	    	    }
            
	    }
		
		super.onResume();
	}
	
	
	
	}
