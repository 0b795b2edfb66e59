/*
 * Home screen shown after login: a WebView shows the bundled index page, and its script calls the
 * "Android" bridge to open each other screen as a new activity. The options menu reads the stored
 * user details from UserSessionManager. The "name" value also carries a notification flag after a
 * "#"; onCreateOptionsMenu turns that flag into an icon and the nof item toggles it. mapview,
 * alertlog and moveTohomeScreen pass the session's "0" entry on to the next screen as KEY_PKID.
 */
package com.ant.supersafe.mini.gps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

@SuppressLint("SetJavaScriptEnabled")
public class ChennaiIntent extends Activity {
	AlertDialog alertDialog;
	UserSessionManager session;

	@SuppressLint("ResourceAsColor")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String un = extras.getString("un");
			String th = extras.getString("th");
			String logi = extras.getString("logi");
		}
		// The session must be built here, before any menu callback runs, because each of them
		// calls getUserDetails on it.
		session = new UserSessionManager(getApplicationContext());

		final WebView browser = findViewById(R.id.webkit);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			browser.getSettings().setAllowUniversalAccessFromFileURLs(true);
		}

		browser.getSettings().setJavaScriptEnabled(true);

		browser.addJavascriptInterface(new WebAppInterface(this), "Android");

		browser.loadUrl("file:///android_asset/index.html");

		browser.getSettings().setBuiltInZoomControls(true);
	}

	@Override
	public void onBackPressed() {
		moveTaskToBack(true);

		onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Log.v("Main", "-----Main---" + item.getItemId());

		// Read once per selection; every branch of the nof case splits this same "name" value.
		HashMap<String, String> user = session.getUserDetails();
		switch (item.getItemId()) {

		case R.id.abus:
			alertDialog = new AlertDialog.Builder(this).create();
			TextView myView = new TextView(getApplicationContext());
			myView.setText("SUPERSAFE MINI ");
			myView.setTextSize(20);
			alertDialog.setCustomTitle(myView);
			alertDialog
					.setMessage("         © All Rights Reserved. \nSAMPLE CORP. 2015");

			alertDialog.show();
			
			
			return true;

		case R.id.lo:
			// The work of logging out belongs to UserSessionManager.logoutUser; this branch only
			// reports the item as handled.
			session.logoutUser();

			return true;
			
		// Example: the name "sam#1" splits into "sam" and "1", so "sam#0" is stored and the icon
		// nn is shown. "sam#0" becomes "sam#1" with the icon n. A name with no "#" gets "#1"
		// appended, so the first toggle turns it on.
		case R.id.nof:
			// The "name" value carries the notification flag after '#': 1 = on, 0 = off
			if(user.get("name").contains("#")){
				if(user.get("name").split("#")[1].equals("1")){
					session.nof(user.get("name").split("#")[0]+"#0");
					item.setIcon(R.drawable.nn);
				}else{
					session.nof(user.get("name").split("#")[0]+"#1");
					item.setIcon(R.drawable.n);
				}
			}else{
				session.nof(user.get("name")+"#1");
				item.setIcon(R.drawable.n);
			}
			
			System.err.println(user.get("name"));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home_menu, menu);

		HashMap<String, String> user = session.getUserDetails();
		
		// A name without "#" counts as off, the same default the nof toggle assumes when it
		// appends "#1".
		if(user.get("name").contains("#")){
			if(user.get("name").split("#")[1].equals("1")){
				menu.findItem(R.id.nof)
				.setIcon(R.drawable.n);
			}else{
				MenuItem myItem = menu.findItem(R.id.nof);
				myItem.setIcon(R.drawable.nn);
			}
		}else{
			MenuItem myItem = menu.findItem(R.id.nof);
			myItem.setIcon(R.drawable.nn);
		}

		
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		HashMap<String, String> user = session.getUserDetails();

		MenuItem myItem = menu.findItem(R.id.show_menu_log);
		// The log item's title is cleared each time the menu is prepared, so this screen shows no
		// user name there, unlike Dash_ho.
		myItem.setTitle("");
		// Use setTitle to set the text for the menu item.
		return true;
	}

	public class WebAppInterface {

		Context mContext;

		/** Instantiate the interface and set the context */
		WebAppInterface(Context c) {
			mContext = c;
		}

		/** Show a toast from the web page */
		@JavascriptInterface
		public void showToast(String toast) {
			Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
		}

		@JavascriptInterface
		public void showDialog(String dialogMsg) {
			// mContext is this activity, which gives the dialog a window to attach to; pressing OK
			// closes the dialog and shows a toast.
			AlertDialog alertDialog = new AlertDialog.Builder(mContext)
					.create();
			alertDialog.setTitle("JS triggered Dialog");
			alertDialog.setMessage(dialogMsg);
			alertDialog.setButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							Toast.makeText(mContext, "Dialog dismissed!",
									Toast.LENGTH_SHORT).show();
						}
					});
			alertDialog.show();
		}

		@JavascriptInterface
		public void mapview() {
			// The "0" entry of the session map is logged and passed on unchanged as KEY_PKID;
			// alertlog and moveTohomeScreen follow the same pattern with a different target.
			String pkid = session.getUserDetails().get("0");
			Log.v("Mwwww", pkid);
			Intent mapa = new Intent(ChennaiIntent.this,
					map_new1.class);
			mapa.putExtra("KEY_PKID", pkid);
			startActivity(mapa);
		}

		@JavascriptInterface
		public void alertlog() {
			String pkid = session.getUserDetails().get("0");
			Log.v("Mwwww", pkid);
			Intent mapa = new Intent(ChennaiIntent.this,
					GridAlert.class);
			mapa.putExtra("KEY_PKID", pkid);
			startActivity(mapa);

		}

		@JavascriptInterface
		public void moveTohomeScreen() {
			String pkid = session.getUserDetails().get("0");
			Log.v("Mwwww", pkid);
			Intent chnIntent = new Intent(ChennaiIntent.this,
					dash.class);
			chnIntent.putExtra("KEY_PKID", pkid);
			startActivity(chnIntent);
		}

		/**
		 * Report, Summaryrpt_roueplay and Dash_ho start with no extras, so Dash_ho keeps its
		 * KEY_PKID empty.
		 */
		@JavascriptInterface
		public void ShowReport() {
			Intent intent = new Intent(ChennaiIntent.this,
					Report.class);

			startActivity(intent);
		}

		@JavascriptInterface
		public void ShowRoute_play() {
			Intent intent = new Intent(ChennaiIntent.this,
					Summaryrpt_roueplay.class);

			startActivity(intent);
		}

		@JavascriptInterface
		public void Show_wil() {
			Intent intent = new Intent(ChennaiIntent.this,
					Dash_ho.class);
			startActivity(intent);
		}

	}
}
