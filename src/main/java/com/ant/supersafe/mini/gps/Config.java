package com.ant.supersafe.mini.gps;

/**
 * Shared constants, which as interface fields are implicitly public static final: the extra key
 * and broadcast action that carry a pushed message to AndroidJSWebView's receiver, plus a sender
 * id, a log tag and a server URL.
 */
public interface Config {
	// CONSTANT USED FOR ADDING MESSAGES OF GCM TO THIS APP
		static final String EXTRA_MESSAGE = "message";
		 // Broadcast action for displaying a received GCM message
		 public static final String DISPLAY_MESSAGE_ACTION = "com.androidexample.gcm.DISPLAY_MESSAGE";

   

    // Google project id
    static final String GOOGLE_SENDER_ID = "YOUR_GCM_SENDER_ID"; 

    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCM Android Example";

    static final String YOUR_SERVER_URL =  "http://203.0.113.95/gcm/register.php";

   
}
