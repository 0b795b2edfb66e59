/*
 * Application that holds one full wake lock which turns the screen on when acquired and keeps it
 * on a little after release; releaseWakeLock must follow acquireWakeLock, since the field stays
 * null until then.
 */
package com.ant.supersafe.mini.gps;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

public class Controller extends Application {
	private PowerManager.WakeLock wakeLock;

	@SuppressWarnings("deprecation")
	public void acquireWakeLock(Context context) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, "supersafe:message");
		wakeLock.acquire();
	}

	public void releaseWakeLock() {
		wakeLock.release();
	}
}
