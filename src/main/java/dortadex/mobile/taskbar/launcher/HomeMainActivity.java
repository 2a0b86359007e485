/*
 * Home screen that adds a banner ad, starts background work for four promo links and four promo
 * images, and offers help, home and rate buttons. The bitmap and packageName fields are the shared
 * state: onCreate starts the tasks, each given this activity, and the exit dialog built in
 * onKeyDown reads the fields at the moment back is pressed. If back comes before a field is set,
 * its slot keeps the image from the exitpage layout. Each back press builds and shows a new
 * transparent exit dialog, with its own buttons and one click listener per promo slot.
 */
package dortadex.mobile.taskbar.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class HomeMainActivity extends Activity {
	AdView adView;
 int i=0;
 /**
  * bitmap1..bitmap4 fill the four promo slots of the exit dialog. bitmap5 goes into each slot
  * whose promo package name equals this app's own.
  */
 ProgressDialog progressDialog1,progressDialog2,progressDialog3,progressDialog4;
 Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5;
 
 /**
  * The non-null defaults let the equals checks in onKeyDown run even when no real package name has
  * been assigned.
  */
 String packageName1="h";
 String packageName2="h";
 String packageName3="h";
 String packageName4="h";
 String packageName5="h";
 
 /**
  * Positions 0 and 1 both map to a_1, so the "Select Icon" placeholder shares the first icon.
  */
 String[] iconNames = {"Select Icon", "Diwali Icon1" , "Diwali Icon2" , "Diwali Icon3", "Diwali Icon4" , "Diwali Icon5"};
 int[] iconResIds = {R.drawable.a_1, R.drawable.a_1, R.drawable.a_2, R.drawable.a_3, R.drawable.a_4, R.drawable.a_5};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.homeactivity_main);
		 // The banner is built in code with the ad_unit_idb unit and added to rootViewGroup before
		 // it loads.
		 adView = new AdView(this);
		    adView.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
		    adView.setAdSize(AdSize.BANNER);

		    // Add the AdView to the view hierarchy. The view will have no size
		    // until the ad is loaded.
		     adView.setAdListener(new AdStatusListener(this));
		    // rootViewGroup is a LinearLayout, so it converts these RelativeLayout params into its
		    // own, keeping full width and a height that wraps the ad.
		    LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		                RelativeLayout.LayoutParams params = 
		                    new RelativeLayout.LayoutParams(
		                        RelativeLayout.LayoutParams.MATCH_PARENT, 
		                        RelativeLayout.LayoutParams.WRAP_CONTENT);
		    layout.addView(adView,params);

		    AdRequest adRequest = new AdRequest.Builder().build();

		    adView.loadAd(adRequest);
		    
		    // Each start sits in its own try, so an exception thrown while starting one still lets
		    // the later ones start. The exception is dropped without notice.
		    try{
		    	preloadLink4();
		    }catch(Exception e){}
		    
		    try{
		    	preloadLink3();
		    }catch(Exception e){}
		        try{
		        	preloadLink2();
		        }catch(Exception e){}	    
		        try{
		        	preloadLink1();
		        }catch(Exception e){}
		        
		 // Each image loader gets this activity and one of the url fields.
		 try{
			 new BackgroundBitmapLoader(this).execute(urlOne);
			 
		    }catch(Exception e){}
		 
		 try{
			 new OverlayBitmapLoader(this).execute(urlTwo);
		    }catch(Exception e){}
		 
		 try{
			 new IconBitmapLoader(this).execute(urlThree);
		    }catch(Exception e){}
		 
		 try{
			 new PreviewBitmapLoader(this).execute(urlFour);
		    }catch(Exception e){}
		
		}
	
	/**
	 * These initializers run when the activity is constructed, before onCreate, so onCreate
	 * already sees the values even though they are declared below it.
	 */
	String urlOne="http://images.example/one.jpg";
	String urlTwo="http://images.example/two.jpg";
	String urlThree="http://images.example/three.jpg";
	String urlFour="http://images.example/four.jpg";
	String urlFive="http://images.example/five.jpg";
	
	
	/**
	 * Each preload runs its link's task with a single-space string.
	 */
	private void preloadLink4() {
		
		new FetchLink4Task(this).execute(" ");
		
	}
private void preloadLink3() {
		
	new FetchLink3Task(this).execute(" ");
		
	}

private void preloadLink2() {
	
	new FetchLink2Task(this).execute(" ");
	
}
private void preloadLink1() {
	
	new FetchLink1Task(this).execute(" ");
	
}

/**
 * Tries the store app's market scheme first. If startActivity throws, for example because nothing
 * handles that scheme, it opens the web store page for the same id instead. An exception from that
 * second attempt is not caught.
 */
void openStoreListing(String packageName)
{
	try {
		String url = "market://details?id=" + packageName;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	} catch (Exception e) {
		String url = "https://play.google.com/store/apps/details?id=" + packageName;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}
}



	/**
	 * Opens the help screen, where taps step through the help images.
	 */
	public void help(View v)
	{
		Intent i=new Intent().setClass(this, HelpMainActivity.class);
		startActivity(i);	
	}
	/**
	 * Opens MainActivity, the icon and service settings screen.
	 */
	public void home(View v)
	{
		Intent i=new Intent().setClass(this, MainActivity.class);
		startActivity(i);
	}
	/**
	 * Uses the same two-step store fallback as openStoreListing, with this app's own package name.
	 */
	public void rate(View v)
	{
		try {
			String url = "market://details?id=" + this.getPackageName();
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		} catch (Exception e) {
			String url = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
		
	}
	

	/**
	 * When the launching intent carried LAUNCH equal to "YES", the overlay service is started
	 * again as this screen is destroyed. With no extras, nothing happens.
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
	 * Back builds and shows a new exit dialog on every press, and the method returns false for
	 * every key without calling super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    
	    
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    { 
						  LayoutInflater li = LayoutInflater.from(this);
						
					        // create a view for the content part of the popup
							final View exitView = li.inflate(R.layout.exitpage, null);
							
							// create alertDialog; the second argument is the theme
							AlertDialog.Builder alert = new AlertDialog.Builder(this,R.style.TransparentDialog);
							alert.setView(exitView);
							// Being cancelable lets the back key or an outside tap dismiss the
							// dialog.
							alert.setCancelable(true);
							
							// get the window
							final AlertDialog dialog = alert.create();
							// The window is taken before show() so its attributes can be changed;
							// they are written back by setAttributes further down.
							Window window = dialog.getWindow();
							// get layout parameters
							WindowManager.LayoutParams lp = window.getAttributes();
							
							 ImageView promoSlot1= (ImageView)exitView.findViewById(R.id.lefle11);
							    ImageView promoSlot2= (ImageView)exitView.findViewById(R.id.lefle12);
							    ImageView promoSlot3= (ImageView)exitView.findViewById(R.id.lefle13);
							    ImageView promoSlot4= (ImageView)exitView.findViewById(R.id.lefle14);
							    
							    // Slots are filled from 4 down to 1. A null bitmap leaves the slot
							    // with the layout's own image.
							    if(bitmap4 != null)
							    {
							    	promoSlot4.setImageBitmap(bitmap4);
							    }
							    
							    // Each slot whose package name matches this app's own shows
							    // bitmap5 in place of its own image.
							    try
							    {
							    	// The try catches any exception from this check, such as a
							    	// null package name, so one slot's failure does not stop the
							    	// other slots from being filled.
							    	if(packageName4.equals(this.getPackageName()) && bitmap5 != null)
							    	{
							    		promoSlot4.setImageBitmap(bitmap5); 
							    	}
							    }
							    catch(Exception e)
							    {}
							    
							    
							    if(bitmap3 != null)
							    {
							    	promoSlot3.setImageBitmap(bitmap3);
							    }
							    
							    try
							    {
							    	if(packageName3.equals(this.getPackageName()) && bitmap5 != null)
							    	{
							    		promoSlot3.setImageBitmap(bitmap5);   
							    	}
							    }
							    catch(Exception e)
							    {}
							    
							    
							    if(bitmap2 != null)
							    {
							    	promoSlot2.setImageBitmap(bitmap2);
							    }
							    
							    try
							    {
							    	if(packageName2.equals(this.getPackageName()) && bitmap5 != null)
							    	{
							    		promoSlot2.setImageBitmap(bitmap5);   
							    	}
							    }
							    catch(Exception e)
							    {}
							    
							    
							    if(bitmap1 != null)
							    {
							    	promoSlot1.setImageBitmap(bitmap1);
							    }
							    
							    try
							    {
							    	if(packageName1.equals(this.getPackageName()) && bitmap5 != null)
							    	{
							    		promoSlot1.setImageBitmap(bitmap5);   
							    	}
							    }
							    catch(Exception e)
							    {}
							    
							    ImageView exit=(ImageView)exitView.findViewById(R.id.exit);
							    ImageView cancel=(ImageView)exitView.findViewById(R.id.cancel);
							    ImageView exit4=(ImageView)exitView.findViewById(R.id.exit4);
							    ImageView rate=(ImageView)exitView.findViewById(R.id.rate);
							    
							    // Every listener gets this activity, and all except rate's also
							    // get this dialog instance.
							    exit4.setOnClickListener(new ExitDialogClickListener(this, dialog));
							    
							    rate.setOnClickListener(new NoOpClickListener(this));
							    
							    exit.setOnClickListener(new ExitPromptClickListener(this, dialog));
							    
							    cancel.setOnClickListener(new CancelDialogClickListener(this, dialog));
							    
							    // Each slot's listener is fixed by its position, whichever bitmap
							    // that slot ends up showing.
							    promoSlot1.setOnClickListener(new LaunchTransparentAppListener(this, dialog));
							    
							    promoSlot2.setOnClickListener(new LaunchFileManagerListener(this, dialog));
							    
							    promoSlot3.setOnClickListener(new LaunchPdfScannerListener(this, dialog));
							    
							    promoSlot4.setOnClickListener(new LaunchPhotoFramesListener(this, dialog));
								
							// Clearing FLAG_DIM_BEHIND stops the screen behind from darkening, and
							// gravity centers the dialog. Neither change applies until
							// setAttributes writes lp back.
							lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
							lp.gravity = Gravity.CENTER;
							// The show listener is attached before show(), so it runs on the
							// dialog's first display.
							dialog.setOnShowListener(new DividerRemovingShowListener(this, dialog));
							window.setAttributes(lp);
							// A transparent window background, together with the TransparentDialog
							// theme, leaves only the inflated exitView visible.
							dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					        dialog.show();
	    
	    }
	    return false;
	}
	@Override
	protected void onResume() {
		getIntent().getExtras(); 
		super.onResume();
	}
	}
