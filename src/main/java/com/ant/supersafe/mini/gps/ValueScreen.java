/*
 * Base activity for the value screens: it copies every extra of its start intent into a query
 * parameter of values.html and loads that URL into the webkit WebView with JavaScript enabled.
 */
package com.ant.supersafe.mini.gps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

// The screens that show their page with the values they were started with
public class ValueScreen extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Uri.Builder page = Uri.parse("file:///android_asset/values.html").buildUpon();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// appendQueryParameter encodes each key and value, so a key like d&t reads back whole
			// and an empty value still appears; with no extras the bare URL loads.
			for (String key : extras.keySet())
				page.appendQueryParameter(key, String.valueOf(extras.get(key)));
		}

		WebView browser = findViewById(R.id.webkit);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.loadUrl(page.toString());
	}
}
