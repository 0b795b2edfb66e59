/*
 * Keeps the login session in the private "UserSession" preferences: createUserLoginSession writes
 * the name, the id and the logged-in flag, getUserDetails reads name and id back with empty-string
 * defaults, nof rewrites the name, and logoutUser clears everything so that checkLogin then finds
 * nobody logged in and starts the login page.
 */
package com.ant.supersafe.mini.gps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class UserSessionManager {
	SharedPreferences pref;
	Context mContext;

	public UserSessionManager(Context context) {
		mContext = context;
		pref = context.getSharedPreferences("UserSession", Context.MODE_PRIVATE);
	}

	/**
	 * th and comid are not saved, and logi is kept as text, so 7 reads back as "7".
	 */
	public void createUserLoginSession(String un, String th, int logi, int comid, boolean loggedIn) {
		pref.edit().putString("name", un).putString("0", String.valueOf(logi))
				.putBoolean("IsUserLoggedIn", loggedIn).commit();
	}

	// "name" carries the notification flag after '#'; "0" is the user's id (KEY_PKID)
	public HashMap<String, String> getUserDetails() {
		HashMap<String, String> user = new HashMap<String, String>();
		user.put("name", pref.getString("name", ""));
		user.put("0", pref.getString("0", ""));
		return user;
	}

	public void nof(String name) {
		pref.edit().putString("name", name).commit();
	}

	// Brings the existing login page (the launcher) to the front when nobody is logged in
	public boolean checkLogin() {
		if (pref.getBoolean("IsUserLoggedIn", false))
			return false;
		Intent i = new Intent(mContext, AndroidJSWebView.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		mContext.startActivity(i);
		return true;
	}

	public void logoutUser() {
		pref.edit().clear().commit();
		checkLogin();
	}
}
