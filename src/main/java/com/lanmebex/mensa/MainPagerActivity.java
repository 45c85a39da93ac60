/*
 * Hosts the main screen: a ViewPager with helper objects for the menu, MyMensenSelector, sharing
 * and the SQL store, plus a banner ad. initView builds these once at creation. It then uses the
 * database status to decide whether to start a background update, show the selection or refresh
 * the display.
 */
package com.lanmebex.mensa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanmebex.controller.MyMensenSelector;
import com.lanmebex.controller.MyPageChangeListener;
import com.lanmebex.controller.MyPagerAdapter;
import com.lanmebex.controller.SQL;
import com.lanmebex.thread.SQLThread;
import com.lanmebex.view.MyMenu;
import com.lanmebex.view.MyShare;

public class MainPagerActivity extends Activity {

	public ViewPager myPager = null;
	public MyMenu myMenu = null;
	public MyMensenSelector myMensenSelector = null;
	public MyShare myShare = null;
	public SQL mySQL = null;
	public ProgressDialog pd;

	MyPagerAdapter adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.ad_holder);

		// The holder is emptied before initAds adds a fresh AdView, so each return to the
		// foreground shows one banner instead of stacking another.
		layout.removeAllViews();
		initAds();
	}

	public void reinitView(){
		// Runs when a request with code 42 returns, making the pager rebuild its pages from the
		// adapter's current data.
		myPager.getAdapter().notifyDataSetChanged();
	}
	
	public void initView() {

		adapter = new MyPagerAdapter(this);
		myPager = (ViewPager) findViewById(R.id.mypager);

		MyPageChangeListener myPagerChangL = new MyPageChangeListener(this);

		myPager.setOnPageChangeListener(myPagerChangL);

		myPager.setAdapter(adapter);
		// Page 0 is selected explicitly, so the pager opens on the first page.
		myPager.setCurrentItem(0);

		myMenu = new MyMenu(this);

		myMensenSelector = new MyMensenSelector(this);

		myShare = new MyShare(this);

		mySQL = new SQL(this);

		// mySQL and myMensenSelector must exist before this switch. Status 0 starts an SQLThread
		// with argument 1. Any other status opens the selection when getMensaart is 0 and
		// otherwise refreshes the display.
		switch (mySQL.getStatus()) {
		case 0:
			// Aktualisieren notwendig

			SQLThread mySQLThread = new SQLThread(this);
			mySQLThread.start(1);

			break;
		default:

			if (mySQL.getMensaart() == 0) {
				// Keine Mensa ausgewählt
				myMensenSelector.showAuswahl();
			} else {
				myMensenSelector.anzeigeAktualisieren();
			}

			break;
		}

	}

	// Initiate the contents of the Activity's standard options menu.
	// (Call once for menu creation.)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return myMenu.onCreateOptionsMenu(menu);
	}

	// Called when a menu item is selected. // We return true if the item
	// selection was handled, or false if not.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return myMenu.onOptionsItemSelected(item);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		// Only request code 42 triggers a refresh; every other result is ignored.
		case 42:
			reinitView();
			break;
		default:
			break;

		}

	}
	

	public void initAds() {
		
		AdView mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.ad_holder);

		
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();


		// Only the emulator is registered as a test device.
		adRequestBuilder
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

		mAdView.loadAd(adRequestBuilder.build());

		layout.addView(mAdView);
		
		  // The listener is attached after loadAd. On a failed load it empties the holder,
		  // removing the banner view.
		  mAdView.setAdListener(new AdListener() {
			   
          @Override
          public void onAdLoaded() {
              // Code to be executed when an ad finishes loading.
          }
          
          @Override
          public void onAdFailedToLoad(int errorCode) {
              // Code to be executed when an ad request fails.
        	  layout.removeAllViews();
          }
		  });
		  
		  

	}

}
