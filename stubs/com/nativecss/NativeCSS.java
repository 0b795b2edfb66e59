// Stand-in for the NativeCSS library, which no registry here serves: it styles nothing
// and fetches nothing, so that the app's styling calls run. See README.md.
package com.nativecss;

import com.nativecss.enums.RemoteContentRefreshPeriod;

import java.net.URL;

public class NativeCSS {
	static boolean debugLogging;

	public static void setDebugLogging(boolean on) {
		debugLogging = on;
	}

	public static void styleWithCSS(String name, URL remote, RemoteContentRefreshPeriod refresh) {
		if (debugLogging)
			System.out.println("NativeCSS stand-in: " + name + " not applied");
	}
}
