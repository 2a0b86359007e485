/*
 * Builds a screen of quick controls: battery level, date, owner photo, next alarm, mobile data,
 * Wi-Fi, Bluetooth, airplane mode, brightness, and a searchable app list hosted in a fragment.
 * onCreate reads each state once from system settings and services and sets the matching label and
 * drawable. It then hands each control to a listener class that receives this activity and reaches
 * back into its fields. Several views and the adapter are static, so listeners reach them through
 * the class and they point at the last created instance. The battery receiver is registered in
 * onCreate, dropped in onPause and registered again in onResume.
 */
package com.example.patricklauncher;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import dortadex.mobile.taskbar.launcher.R;
import dortadex.mobile.taskbar.launcher.Servicemovable;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class AppzScreenActivity extends Activity {

	/**
	 * Set in onCreate from the default adapter and read by BluetoothToggleListener.
	 */
	BluetoothAdapter bluetoothAdapter;
	public SeekBar brightnessBar;
	public Window window;
	/**
	 * Brightness on the 0 to 255 scale of the system setting. It is seeded in onCreate and
	 * rewritten by BrightnessSeekListener, which raises values of 20 or less to 20.
	 */
	public int brightness;
	public ContentResolver contentResolver;
	/**
	 * Static, so onResume can register the same receiver object that onPause unregisters.
	 */
	public static  BroadcastReceiver batteryReceiver;
	public static Activity activity;	
	 public static ToggleButton airplaneToggle;
	 public static Button settingsButton,bluetoothButton,wifiButton,sysSettingsButton;
	 public static  Button internetButton;
	 TextView batteryText;
	 int counter=0;
	 ImageView ownerImage,batteryImage;
	 Bitmap photo;
	 NetworkInfo networkInfo;
	 NetworkInfo secondaryNetworkInfo;
	 ConnectivityManager connectivityManager;
	 String dateText;
	 TextView dateView;
	 SimpleDateFormat dateFormat;
	 public static AppListAdapter appAdapter;
	 public static List apps = null;
	 public static PackageManager packageManager = null;
	 CheckBox brightnessAutoCheck;
	 /**
	  * Assigned by BatteryReceiver while charging, taken from the background of the battery image.
	  */
	 public AnimationDrawable batteryAnimation;
	 EditText searchBox;
	 TextView alarmText;
	 String photoColumn, photoUri,wifiSsid;
	 LinearLayout layout;
	 Method method = null;
	 Random random = new Random();
	 WifiManager wifiManager;
	 InputStream photoStream = null;
	 TextView brightnessText;
	
	 
//  To register BatteryReceiver	 
	 
	 public void registerBatteryReceiver(){
		 
		 // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
		 // once and the level shows without waiting for a change. The new receiver replaces the
		 // one held in the static field.
		 batteryReceiver = new BatteryReceiver(AppzScreenActivity.this);
		 IntentFilter batteryFilter = new
		 IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		 registerReceiver(batteryReceiver, batteryFilter);
		 }

	 
//To change Airplane toggle(On/Off)	 
	 
	 public void changeAirPlaneStatus(View v) {
	        try {
	            if (airplaneToggle.isChecked()) {
	                Settings.System.putInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
	                Toast.makeText(getApplicationContext(), "Air Plane Mode is On", Toast.LENGTH_LONG).show();
	                Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
	                intent.putExtra("state", true);
	                sendBroadcast(intent);
	                airplaneToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.airplaneon2, 0, 0, 0);
	            } else {
	                Settings.System.putInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
	                Toast.makeText(getApplicationContext(), "Air Plane Mode is Off", Toast.LENGTH_LONG).show();
	                Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
	                intent.putExtra("state", false);
	                sendBroadcast(intent);
	                airplaneToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.airplaneoff2, 0, 0, 0);
	            }
	        } catch (Exception e) {
	            // The write or the broadcast needs a system permission; the toggle goes back to the
	            // real setting and the error shows.
	            airplaneToggle.setChecked(Settings.System.getInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1);
	            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
	        }
	    }
	 
	 @Override
		public void onBackPressed() {
			super.onBackPressed();
			
			// Counts back presses in the counter held by Servicemovable, and the log shows the new
			// total.
			Servicemovable.shownCount++;	
			
			Log.v("App", "back press chesav ra"+ Servicemovable.shownCount);
		}
	 @Override	
	public void onCreate(Bundle savedInstanceState) {
		
	// Views are looked up before any try block because the later blocks use them. Each later block
	// has its own try, so one failing lookup leaves the rest of the screen set up.
	super.onCreate(savedInstanceState);
		
	
		setContentView(R.layout.mainlock);
		
		  brightnessText=(TextView) findViewById(R.id.brighttxt);
		ownerImage = (ImageView) findViewById(R.id.owner);			
		internetButton = (Button) findViewById(R.id.button4);
		settingsButton = (Button) findViewById(R.id.settings );
		dateView = (TextView)findViewById(R.id.date);
		brightnessAutoCheck=(CheckBox)findViewById(R.id.cb1);
		batteryImage=(ImageView) findViewById(R.id.batteryimg);
		alarmText=(TextView)findViewById(R.id.alarmtxt);
		wifiButton=(Button) findViewById(R.id.button2);
		airplaneToggle = (ToggleButton)findViewById(R.id.button1);	 		
		bluetoothButton=(Button) findViewById(R.id.button3);
		brightnessBar=(SeekBar)findViewById(R.id.sb1);
		batteryText = (TextView)findViewById(R.id.batterytxt);
		contentResolver=getContentResolver();
		window=getWindow();
		// Matches the 0 to 255 range of the brightness setting, so bar progress maps straight to a
		// setting value.
		brightnessBar.setMax(255);
		activity=this;
		layout = (LinearLayout) findViewById(R.id.myLayout);
		sysSettingsButton=(Button)findViewById(R.id.sysset);
		
		
		try {
			//to call battery Receiver function
			registerBatteryReceiver();
			
			Date date = new Date();
			
			dateText = DateFormat.getDateFormat(getApplicationContext()).format(date);
			dateFormat = new SimpleDateFormat("EEEE MMM dd");
			
			//to call new Applist Fragment
			FragmentManager fragment = getFragmentManager();
			FragmentTransaction fragmentTran = fragment.beginTransaction();
			Fragment myFrag = new AppListFragment();
			// Puts the app list fragment into the myfragment container. commit schedules the
			// change rather than running it at once.
			fragmentTran.add(R.id.myfragment, myFrag);
			fragmentTran.commit();
			
			
			
			
			searchBox = (EditText) findViewById(R.id.actsearch);
			// The date label shows the month abbreviation and the two-digit day, formatted from
			// the same Date taken above.
			dateFormat = new SimpleDateFormat("MMM dd");
			dateText = dateFormat.format(date);
			dateView.setText(dateText);
			
			
			

		} catch (Exception e) {
		
			Toast.makeText(getApplicationContext(), "Hello "+e.toString(), Toast.LENGTH_LONG).show();
		}
		
//To check Network availability		
		try {
			
			// Only mobile data is checked here; Wi-Fi has its own button. The label reflects the
			// state at creation. A device without mobile data has no info and shows off.
			networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
				
				internetButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dataon, 0, 0, 0);
				AppzScreenActivity.internetButton.setText("Internet On");
				
			} else {
			
				internetButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dataoff, 0, 0, 0);
				AppzScreenActivity.internetButton.setText("Internet Off");
				
			}
			// Attached only when the lookups above do not throw.
			internetButton.setOnClickListener(new InternetClickListener(this));
			
		} catch (Exception  e) {
			
		}
		

		// Each change to the search text re-filters the fragment's app list through
		// SearchTextWatcher.
		searchBox.addTextChangedListener(new SearchTextWatcher(this));		
		
		try {
			// A missing setting counts as manual, so the box stays unchecked. Any other value
			// leaves the box as the layout set it.
			int brightnessMode =Settings.System.getInt(contentResolver,Settings.System.SCREEN_BRIGHTNESS_MODE,Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

			if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
				
				brightnessAutoCheck.setChecked(true);
				
			}else if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL){
				
				brightnessAutoCheck.setChecked(false);
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		try {
			
			wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			
			// The SSID is read once here and later becomes the Wi-Fi button label when Wi-Fi is
			// on.
			wifiSsid=wifiManager.getConnectionInfo().getSSID();
			// Attached after the initial setChecked above, so restoring the current mode does not
			// write it back to settings. It sits in this try block, so a failure reading the SSID
			// leaves the box without a listener.
			brightnessAutoCheck.setOnCheckedChangeListener(new BrightnessModeListener(this));
			
		} catch (Exception e) {
		
			
		}
		
		sysSettingsButton.setOnClickListener(new SettingsClickListener(this));		
		
		try {
			String nextAlarm = Settings.System.getString(getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);
			// A missing or empty string means no alarm is scheduled, so the label asks the user to
			// set one.
			if (nextAlarm == null || nextAlarm.isEmpty()) {
				
				alarmText.setText("Set Alarm");
				alarmText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clockoff, 0, 0, 0);
			} else {
				
				alarmText.setText(nextAlarm);
				alarmText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clockon, 0, 0, 0);
				
			}
			
			alarmText.setOnClickListener(new AlarmClickListener(this));
		} catch (Exception e) {
		}
		
		try {
			// Reads the owner's profile. The photo URI is taken only when the profile has exactly
			// one row and the cursor sits on it.
			Cursor c = getApplicationContext().getContentResolver().query(ContactsContract.Profile.CONTENT_URI, null, null, null, null);
			int count = c.getCount();
			String[] columnNames = c.getColumnNames();					 
			c.moveToFirst();
			int position = c.getPosition();
			if (count == 1&& position == 0) {
				// Every pass reads the same photo_Uri column, so photoUri ends up holding that
				// value whatever the number of columns.
				for (int i = 0; i < columnNames.length; i++) {
					try {
						photoColumn ="photo_Uri";								
						photoUri =c.getString(c.getColumnIndex(photoColumn));
						Log.v("name", "name"+photoColumn);
						Log.v("uri", "uri"+photoUri);
					} catch (Exception e) {					
						
						e.printStackTrace();
					}
				}
			} 
			
			c.close();
			
			try {
				
				// With no photo URI, the placeholder contact drawable becomes the background and
				// photoStream stays null.
				if (photoUri != null){
					
				photoStream = getApplicationContext()
							.getContentResolver()
							.openInputStream(Uri.parse(photoUri));
				}else{							
					ownerImage.setBackgroundResource(R.drawable.contact);
				}
				
			} catch (FileNotFoundException e) {
				
				e.printStackTrace();
			}
			
			
			
		} catch (Exception e) {
			
			
		}
		
		try {
			
			// Runs whether or not a stream was opened. The stream is closed in finally however
			// this block ends.
			photo = BitmapFactory.decodeStream(photoStream);
			ownerImage.setImageBitmap(photo);
			ownerImage.setOnClickListener(new ContactClickListener(this));
			
		} catch (Exception e) {
			
		} finally {
			try {
				if (photoStream != null) photoStream.close();
			} catch (Exception e) {
			}
		}
		
		
		
		try {
			// A missing setting counts as 0, so the toggle shows off.
			if (Settings.System.getInt(getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON, 0) == 1) {
				airplaneToggle.setChecked(true);
				airplaneToggle.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.airplaneon2, 0, 0, 0);
			} else {
				airplaneToggle.setChecked(false);
				airplaneToggle.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.airplaneoff2, 0, 0, 0);
			}
		} catch (Exception e) {
		}
		
		settingsButton.setOnClickListener(new HomeClickListener(this));		
		
		try {
			// Arrow keys move brightness one step out of 255.
			brightnessBar.setKeyProgressIncrement(1);
			try {
				// If the setting is missing, brightness keeps its earlier value (0 on the first
				// create) and the percentage label is left unchanged.
				brightness= Settings.System.getInt(
						contentResolver, Settings.System.SCREEN_BRIGHTNESS);
				
				// For example, a setting of 128 gives 128/255*100 = 50.19, shown as 50 %.
				float per = (brightness/(float)255)*100;				
				brightnessText.setText((int)per+" %");
				  
			} catch (Settings.SettingNotFoundException e) {
				Log.e("Error", "Cannot access system brightness");
				e.printStackTrace();
			}		
			
			// The progress is set before the listener is attached, so this initial sync does not
			// write the setting back.
			brightnessBar.setProgress(brightness);
			brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
			
			try {
				
				bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
				if (bluetoothAdapter.isEnabled()) {
					
					bluetoothButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bluetoothon2,0, 0, 0);
					AppzScreenActivity.bluetoothButton.setText("Bluetooth On");
				} else {
					
					bluetoothButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bluetoothoff2,0, 0, 0);
					AppzScreenActivity.bluetoothButton.setText("Bluetooth Off");
				}
				
			} catch (Exception e) {
				
				
			}
			// Attached outside the inner try, so the button gets its listener even when the state
			// lookup above throws.
			bluetoothButton.setOnClickListener(new BluetoothToggleListener(this));	
			
			
			try {
				
				// Uses the wifiManager and wifiSsid obtained in the earlier block. When Wi-Fi is
				// on, the button shows the SSID read then.
				if (wifiManager.isWifiEnabled()) {
					
					wifiButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifion2, 0, 0, 0);
					wifiButton.setText(wifiSsid);	
					
				} else {
					
					wifiButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifioff2, 0, 0, 0);
					wifiButton.setText("Wifi Off");
					
				}
				
			} catch (Exception e) {
				
				
			}	
			
			wifiButton.setOnClickListener(new WifiToggleListener(this));
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}		
		
	}	 
	
	 @Override
	 public void onDestroy(){
	
	    	super.onDestroy();
	    	
	    }
	 
	 @Override
		protected void onPause() {
			
			super.onPause();
			try {
				// Unregisters on each pause, so battery updates stop while the screen is hidden.
				// Unregistering a receiver that is not registered throws IllegalArgumentException,
				// which is caught here.
				unregisterReceiver(batteryReceiver);
				Log.v("", "onPause");
			} catch (Exception e) {
				Log.v("", "onPause"+e.toString());
			}
			
		}
	 @Override
		public void onResume() {
			try {
				// Registers the static receiver again. The sticky battery broadcast then refreshes
				// the level display at once.
				registerReceiver(AppzScreenActivity.batteryReceiver,
						new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
				Log.v("", "onResume");
			} catch (Exception e) {
				
			}
			super.onResume();
		}
	 @Override
		protected void onStop() {
		
			super.onStop();
		}
	
	
	
}
