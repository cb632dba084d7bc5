/*
 * Fills a screen of 13 text pairs from the "database" table and styles them from MainActivity's
 * static settings, after starting an interstitial and a banner ad. onCreate prepares and opens the
 * database, reads rows 0 to 12 through namayesh and closes it. It then applies typeface, size,
 * line spacing and day or night colors. Views are found by resolving each name in id and id2 with
 * getIdentifier, so every name needs a matching view id in listefaslha.
 */
package com.talrolor.aleyasin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Faslha extends Activity {

	public RelativeLayout rlcont;
	private TextView txt_text;
	/**
	 * All four arrays hold 13 slots and are indexed by the same i as id and id2, so they must stay
	 * as long as those name lists.
	 */
	private String[] textsA=new String[13];
	private String[] textsF=new String[13];
	private TextView[] textViewf=new TextView[13];
	private TextView[] textViewa=new TextView[13];
	private String id[];
	private String id2[];
	private database db;
	
	private InterstitialAd interstitial;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listefaslha);
		
	    // Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
	    
	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    
	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	    
		
		MobileAds.initialize(getApplicationContext(),"ca-app-pub-0000000000000000/0000000002");

	    AdView mAdView = (AdView) findViewById(R.id.adView);
	    // The banner reuses the request built for the interstitial.
	    mAdView.loadAd(adRequest);


		
		id=new String[]{"tvf1","tvf2","tvf3","tvf4","tvf5","tvf6","tvf7","tvf8","tvf9","tvf10","tvf11","tvf12","tvf13"};
		id2=new String[]{"tva1","tva2","tva3","tva4","tva5","tva6","tva7","tva8","tva9","tva10","tva11","tva12","tva13"};
		
		rlcont=(RelativeLayout)findViewById(R.id.liPage1);
		
		// useable() copies the bundled database if it is missing, and open() sets the connection
		// that namayesh reads, so both must run before the loops below.
		db =new database(this);
		db.useable();
		db.open();
		
		// MainActivity.data picks the columns. "b" shows column 3 in the id views and column 2 in
		// the id2 views. "c" squeezes the id views to 10 pixels high and shows column 2 in the id2
		// views. Any other value sets no text. For example, with "b", tvf1 shows column 3 of row
		// 0.
		if(MainActivity.data.equals("b") )
		{		
			for(int i=0;i<id.length;i++)
			{
				int themp =getResources().getIdentifier(id[i], "id", getPackageName());
				textViewa[i] =(TextView)findViewById(themp);
				textsA[i]=db.namayesh(i, 3, "database");
				textViewa[i].setText(textsA[i]);
			}
			for(int i=0;i<id2.length;i++)
			{
				int themp =getResources().getIdentifier(id2[i], "id", getPackageName());
				textViewf[i] =(TextView)findViewById(themp);
				textsF[i]=db.namayesh(i, 2, "database");
				textViewf[i].setText(textsF[i]);
			}
		}else if (MainActivity.data.equals("c") )
		{
			for(int i=0;i<id.length;i++)
			{
				int themp =getResources().getIdentifier(id[i], "id", getPackageName());
				textViewf[i] =(TextView)findViewById(themp);
				textViewf[i].setHeight(10);
			}
			for(int i=0;i<id2.length;i++)
			{
				int themp =getResources().getIdentifier(id2[i], "id", getPackageName());
				textViewa[i] =(TextView)findViewById(themp);
				textsA[i]=db.namayesh(i, 2, "database");
				textViewa[i].setText(textsA[i]);
			}
		}
		db.close();
		
		
		// The id views get text 3 units smaller than the id2 views, so a size of 18 gives 15 sp
		// here and 18 sp below. The line spacing adds MainActivity.space pixels per line.
		for(int i=0;i<id.length;i++)
		{
			int themp =getResources().getIdentifier(id[i], "id", getPackageName());
			textViewa[i] =(TextView)findViewById(themp);
			textViewa[i].setTypeface(MainActivity.font);
			textViewa[i].setTextSize(MainActivity.size-3);
			textViewa[i].setLineSpacing(MainActivity.space, 1);
		}
			
		for(int i=0;i<id2.length;i++)
		{
			int themp =getResources().getIdentifier(id2[i], "id", getPackageName());
			textViewf[i] =(TextView)findViewById(themp);
			textViewf[i].setTypeface(MainActivity.font);
			textViewf[i].setTextSize(MainActivity.size);
			textViewf[i].setLineSpacing(MainActivity.space, 1);
		}
		
		// Any mood other than "day" takes the else branch, with the rooz background and dark text.
		if(MainActivity.mood.equals("day"))
		{
			rlcont.setBackgroundResource(R.drawable.shab);
			
			for(int i=0;i<id.length;i++)
			{
				int themp =getResources().getIdentifier(id[i], "id", getPackageName());
				textViewa[i] =(TextView)findViewById(themp);
				textViewa[i].setTextColor(Color.rgb(200, 182, 136));
			}
			for(int i=0;i<id2.length;i++)
			{
				int themp =getResources().getIdentifier(id2[i], "id", getPackageName());
				textViewf[i] =(TextView)findViewById(themp);
				textViewf[i].setTextColor(Color.rgb(226, 214, 184));
			}
		}else
		{
			rlcont.setBackgroundResource(R.drawable.rooz);
			
			for(int i=0;i<id.length;i++)
			{
				int themp =getResources().getIdentifier(id[i], "id", getPackageName());
				textViewa[i] =(TextView)findViewById(themp);
				textViewa[i].setTextColor(Color.rgb(20, 10, 5));
			}
			for(int i=0;i<id2.length;i++)
			{
				int themp =getResources().getIdentifier(id2[i], "id", getPackageName());
				textViewf[i] =(TextView)findViewById(themp);
				textViewf[i].setTextColor(Color.rgb(20, 10, 5));
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    // Returning true consumes the back key so the default handling does not run, while other
	    // keys go to super.
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {  
	    	// The ad shows only once it has fully loaded, and the activity finishes either way.
	    	if(interstitial!=null)
	    	{
	             if (interstitial.isLoaded()) {
	                 interstitial.show();
	             }
	    	}
	    	finish();
	    	return true;
	    }
		return super.onKeyDown(keyCode, event);
	}
 
	
  /**
   * Dereferences interstitial without a null check, so it relies on onCreate having assigned it.
   */
  private void showInterstitial() {
	    // Show the ad if it's ready.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }
	  
}
