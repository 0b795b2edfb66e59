/*
 * Shows the bundled alert page in a WebView and lets its script open map_alert through the
 * "Android" bridge. moveToNextScreen is the only way out of this screen. It passes on the three
 * strings it receives and sets every other key map_alert may read to an empty string.
 */
package com.ant.supersafe.mini.gps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class AlertGCM extends Activity {
	WebView browser;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		browser = findViewById(R.id.webkit);
		browser.getSettings().setJavaScriptEnabled(true);
		// The name "Android" is the global object the page's script calls, so renaming it here
		// breaks every call in the page.
		browser.addJavascriptInterface(new WebAppInterface(this), "Android");
		browser.loadUrl("file:///android_asset/alert.html");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything leaves the options menu with no items.
		return true;
	}

	public class WebAppInterface {
		Context mContext;
		WebAppInterface() {
		
		}
		/** Instantiate the interface and set the context */
		WebAppInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void moveToNextScreen(String lat, String lon, String st){
			Intent chnIntent = new Intent(AlertGCM.this,
					map_alert.class);
			chnIntent.putExtra("lat", lat);
			chnIntent.putExtra("lon", lon);
			System.out.println("v.getid is:- "+lat+lon+st);
			chnIntent.putExtra("st", st);
			chnIntent.putExtra("vname", "");
			chnIntent.putExtra("d&t","");
			chnIntent.putExtra("ign","");
			chnIntent.putExtra("sp","");
			chnIntent.putExtra("odo","");
			chnIntent.putExtra("bty","");
			chnIntent.putExtra("fuel","");
			chnIntent.putExtra("ac","");
			chnIntent.putExtra("add","");
			chnIntent.putExtra("sp_fk", "");
			// putExtra with a key that is already present replaces the value, so these three lines
			// leave the extras unchanged.
			chnIntent.putExtra("lat", lat);
			chnIntent.putExtra("lon", lon);
			chnIntent.putExtra("st",st);
			startActivity(chnIntent);
		}
	}
}
