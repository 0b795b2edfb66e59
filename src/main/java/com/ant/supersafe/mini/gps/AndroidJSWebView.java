/*
 * Login screen that shows a bundled login page in a WebView, gives the page a bridge named
 * "Android" and listens for broadcast push messages. On create it also starts ChennaiIntent right
 * away. When the page's script reports a login through moveToNextHome1, the session is saved
 * through UserSessionManager before ChennaiIntent starts with the login values. A pushed message
 * arrives as a broadcast carrying Config.EXTRA_MESSAGE and is shown as a toast between the
 * acquireWakeLock and releaseWakeLock calls on the Controller application object.
 */
package com.ant.supersafe.mini.gps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.nativecss.NativeCSS;
import com.nativecss.enums.RemoteContentRefreshPeriod;

import java.net.URL;

public class AndroidJSWebView extends Activity {

	// Asyntask
	AsyncTask<Void, Void, Void> mRegisterTask;

	Controller aController;
	String android_id;
	Context context;
	UserSessionManager session;

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		

		super.onCreate(savedInstanceState);
		session = new UserSessionManager(getApplicationContext());
		setContentView(R.layout.main);
		// The cast holds only when the manifest names Controller as the application class;
		// otherwise it throws ClassCastException.
		aController = (Controller) getApplicationContext();

		IntentFilter filter = new IntentFilter(Config.DISPLAY_MESSAGE_ACTION);
		// From Android O the three-argument form with an export flag is used, while older versions
		// take only the filter.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(mHandleMessageReceiver, filter, RECEIVER_EXPORTED);
		} else {
			registerReceiver(mHandleMessageReceiver, filter);
		}

		// Any failure while setting up the remote style sheet, including a malformed URL, is
		// printed and ignored so the screen still loads.
		try {
			NativeCSS.setDebugLogging(true);
			URL css = new URL("http://10.0.2.2:8000/styles.css");

			NativeCSS.styleWithCSS("styles.css", css,
					RemoteContentRefreshPeriod.Never);
		} catch (Exception e) {
			e.printStackTrace();
		}

		final WebView browser = findViewById(R.id.webkit);

		// Universal file access lets the page, loaded from a file URL, reach other origins; the
		// setting exists only from Jelly Bean on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			browser.getSettings().setAllowUniversalAccessFromFileURLs(true);
		}

		browser.getSettings().setJavaScriptEnabled(true);
		browser.addJavascriptInterface(new WebAppInterface(this), "Android");
		browser.loadUrl("file:///android_asset/login.html");
		
		Intent chnIntent = new Intent(AndroidJSWebView.this,
				ChennaiIntent.class);

		startActivity(chnIntent);
		setTitle("Home");

		if (session.checkLogin()) {

			onDestroy();
		}

	}

	@Override
	public void onBackPressed() {
		moveTaskToBack(true);

		onDestroy();
	}

	public class WebAppInterface {

		Context mContext;

		WebAppInterface(Context c) {
			mContext = c;
		}

		// Show a toast from the web page
		@JavascriptInterface
		public void showToast(String toast) {
			Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
		}

		@JavascriptInterface
		public void moveToNextHome1(String un, String th, int logi, int comid) {
			// The session is written before the next screen starts, so ChennaiIntent, which builds
			// its menu from getUserDetails, sees the new user.
			session.createUserLoginSession(un, th, logi, comid, true);

			Intent chnIntent = new Intent(AndroidJSWebView.this,
					ChennaiIntent.class);
			chnIntent.putExtra("un", un);
			chnIntent.putExtra("th", th);
			chnIntent.putExtra("logi", logi);
			startActivity(chnIntent);
		}

		@JavascriptInterface
		public void moveToNextScreen(String lat, String lon, String st) {
			Intent chnIntent = new Intent(AndroidJSWebView.this, mapall.class);
			chnIntent.putExtra("lat", lat);
			chnIntent.putExtra("lon", lon);
			chnIntent.putExtra("st", st);
			startActivity(chnIntent);
		}
	}

	
	/**
	 * Receiving push messages
	 * */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast must carry extras, because getExtras returns null for an intent
			// without them.
			String newMessage = intent.getExtras().getString(Config.EXTRA_MESSAGE);
			// Waking up mobile if it is sleeping
			aController.acquireWakeLock(getApplicationContext());

			// Showing received message
			Toast.makeText(getApplicationContext(),
					"Got Message: " + newMessage, Toast.LENGTH_LONG).show();

			// Releasing wake lock
			aController.releaseWakeLock();
		}
	};

}
