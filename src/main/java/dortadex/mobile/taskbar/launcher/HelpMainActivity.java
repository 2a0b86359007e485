package dortadex.mobile.taskbar.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Help screen that cycles five background images and needs three back presses before it closes.
 */
public class HelpMainActivity extends Activity {
	LinearLayout helpLayout;
	AdView adView;
	InterstitialAd interstitial = null;
 /**
  * backPressCount counts back presses; helpIndex is the index of the next help image and stays
  * within 0..4.
  */
 int backPressCount=0,helpIndex=0;
 String[] iconNames = {"Select Icon", "Diwali Icon1" , "Diwali Icon2" , "Diwali Icon3", "Diwali Icon4" , "Diwali Icon5"};
 int[] iconResIds = {R.drawable.a_1, R.drawable.a_1, R.drawable.a_2, R.drawable.a_3, R.drawable.a_4, R.drawable.a_5};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.helpactivity_main);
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

		    // Start loading the ad.
		    adView.loadAd(adRequest);
		    interstitial = new InterstitialAd(this);

		    // Insert the Ad Unit ID
		    interstitial.setAdUnitId(this.getResources().getString(R.string.ad_unit_id));

		    interstitial.setAdListener(new HelpInterstitialListener(this,this));
		
	helpLayout =(LinearLayout)findViewById(R.id.help);
	
		}
	/**
	 * Shows image helpIndex, then advances helpIndex and wraps from 4 to 0. The first tap shows
	 * help1, the fifth shows help5 and the sixth shows help1 again.
	 */
	public void help(View v)
	{
		if(helpIndex==0)
		{
			helpLayout.setBackgroundResource(R.drawable.help1);	
		}
		else if(helpIndex==1)
		{
			helpLayout.setBackgroundResource(R.drawable.help2);	
		}
		else if(helpIndex==2)
		{
			helpLayout.setBackgroundResource(R.drawable.help3);	
		}
		else if(helpIndex==3)
		{
			helpLayout.setBackgroundResource(R.drawable.help4);	
		}
		else if(helpIndex==4)
		{
			helpLayout.setBackgroundResource(R.drawable.help5);	
		}
		helpIndex++;
		if(helpIndex>4)
		{
			helpIndex=0;
		}
		
	}
	/**
	 * Same cycle as help, using the same helpIndex, so both buttons advance one shared sequence.
	 */
	public void home(View v)
	{
		if(helpIndex==0)
		{
			helpLayout.setBackgroundResource(R.drawable.help1);	
		}
		else if(helpIndex==1)
		{
			helpLayout.setBackgroundResource(R.drawable.help2);	
		}
		else if(helpIndex==2)
		{
			helpLayout.setBackgroundResource(R.drawable.help3);	
		}
		else if(helpIndex==3)
		{
			helpLayout.setBackgroundResource(R.drawable.help4);	
		}
		else if(helpIndex==4)
		{
			helpLayout.setBackgroundResource(R.drawable.help5);	
		}
		helpIndex++;
		if(helpIndex>4)
		{
			helpIndex=0;
		}
	}
	public void rate(View v)
	{
	}
	

	@Override
	protected void onDestroy(){
	    super.onDestroy();
	    
	    // When the screen was opened with LAUNCH set to "YES", the overlay service is started
	    // again as the screen closes.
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
	 * First back press (backPressCount==0) starts loading the interstitial and shows a hint. The
	 * second (backPressCount==1) shows another hint, and the third or later finishes. Back is
	 * reported as handled; other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    
	    
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    { 
	    	
	    	if(backPressCount==0)
			{
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				Toast.makeText(HelpMainActivity.this, "Press back to exit... ", Toast.LENGTH_SHORT).show();
					
			}
			else
			{
					if(backPressCount>1)
					{
						finish();
					}
					else
					{
						Toast.makeText(HelpMainActivity.this, "Press back again to exit... ", Toast.LENGTH_SHORT).show();
					}
			}
			backPressCount++;
			return true;
	    
	    }
	    return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		getIntent().getExtras(); 
		super.onResume();
	}
	}
