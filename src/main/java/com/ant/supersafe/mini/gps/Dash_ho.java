/*
 * Dashboard screen that loads the bundled dash_board_new page in a WebView behind a progress
 * dialog and serves the page's script through the "Android" bridge. The KEY_PKID extra is kept in
 * a field and handed back to the page by getValue and by each chart method. Each chart method
 * starts its own activity with "dayfor" set to "day" and a "chtype" naming the chart, then returns
 * the same id. The options menu title shows the logged-in user name from UserSessionManager.
 */
package com.ant.supersafe.mini.gps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.HashMap;

public class Dash_ho extends Activity {
	UserSessionManager session;
	ProgressDialog progressDialog;
	/**
	 * Starts empty and stays empty when the activity opens without extras, as it does from
	 * ChennaiIntent's Show_wil. If a bundle is present but lacks this key, getString sets the
	 * field to null.
	 */
	String KEY_PKID = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		session = new UserSessionManager(getApplicationContext());
		setContentView(R.layout.main);
		 progressDialog = new ProgressDialog(this);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			KEY_PKID = extras.getString("KEY_PKID");

		}

		WebView browser = findViewById(R.id.webkit);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.addJavascriptInterface(new WebAppInterface(this), "Android");
		progressDialog.setMessage("Loading ....");
		// The dialog is shown before the load begins, so onPageFinished, set below, has a dialog
		// to dismiss.
		progressDialog.show();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			browser.getSettings().setAllowUniversalAccessFromFileURLs(true);
		}
		
		WebView wv = new WebView(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			wv.getSettings().setAllowUniversalAccessFromFileURLs(true);
		}
		    
		// The client must be set before loadUrl; otherwise onPageFinished for the first page would
		// not reach it and the dialog would stay up.
		browser.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView web, String url) {

            	super.onPageFinished(web, url);
            	progressDialog.dismiss();

            }

        });
		setTitle("Dash Board");
		browser.loadUrl("file:///android_asset/dash_board_new.html");
		browser.getSettings().setBuiltInZoomControls(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main_all, menu);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		HashMap<String, String> user = session.getUserDetails();

		// Example: a stored name "sam#1" is shown as "sam", and a name with no "#" is shown as it
		// is.
		MenuItem myItem = menu.findItem(R.id.show_menu_log);
		// Show the user name without the notification flag suffix
		if(user.get("name").contains("#"))
			myItem.setTitle(user.get("name").split("#")[0]);
		else
			myItem.setTitle(user.get("name"));
		return true;
	}

	public class WebAppInterface {
		Context mContext;

		WebAppInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void showToast(String toast) {
			Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
		}

		@JavascriptInterface
		public void showDialog(String dialogMsg) {
			AlertDialog alertDialog = new AlertDialog.Builder(mContext)
					.create();
			alertDialog.setTitle("JS triggered Dialog");
			alertDialog.setMessage(dialogMsg);
			alertDialog.setButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(mContext, "Dialog dismissed!",
									Toast.LENGTH_SHORT).show();
						}
					});
			alertDialog.show();
		}
		
		@JavascriptInterface
		public String getValue() {
			// Bridge methods run on a WebView thread rather than the UI thread; this one only
			// reads the field set in onCreate.
			return KEY_PKID;
		}
		
		
		/**
		 * The activity starts and the id is returned in the same call. The chtype values are
		 * "eng", "idle", "rash", "speed" for gettop, "dis" and "bperf" for getper.
		 */
		@JavascriptInterface
		public String geteng() {
			Intent intent = new Intent(Dash_ho.this,
				     eng_dash.class);
					intent.putExtra("dayfor", "day");
					intent.putExtra("chtype", "eng");
					
					
					startActivity(intent);
			return KEY_PKID;
		}
		
		
		@JavascriptInterface
		public String getidle() {
			Intent intent = new Intent(Dash_ho.this,
				     idle_dash.class);
					intent.putExtra("dayfor", "day");
					intent.putExtra("chtype", "idle");
					
					
					startActivity(intent);
			return KEY_PKID;
		}
		
		@JavascriptInterface
		public String getrash() {
			
			Intent intent = new Intent(Dash_ho.this,
				     rash_dash.class);
					intent.putExtra("dayfor", "day");
					intent.putExtra("chtype", "rash");
					
					
					startActivity(intent);
			return KEY_PKID;
		}
		
		
		@JavascriptInterface
		public String gettop() {
			Intent intent = new Intent(Dash_ho.this,
					speed_dash.class);
			intent.putExtra("dayfor", "day");
			intent.putExtra("chtype", "speed");
				
				
				startActivity(intent);
			return KEY_PKID;
			
		}
		
		@JavascriptInterface
		public String getdis(){
			
			Intent intent = new Intent(Dash_ho.this,
				     dis_dash.class);
					intent.putExtra("dayfor", "day");
					intent.putExtra("chtype", "dis");
					
					
					startActivity(intent);
			return KEY_PKID;
		}
		
		@JavascriptInterface
		public String getper(){
			
			Intent intent = new Intent(Dash_ho.this,
					per_dash.class);
				intent.putExtra("dayfor", "day");
				intent.putExtra("chtype", "bperf");
				
				
				startActivity(intent);
			
			return KEY_PKID;
		}
		
		@JavascriptInterface
		public void stoppd(){
		}
		
		
		
	}

}
