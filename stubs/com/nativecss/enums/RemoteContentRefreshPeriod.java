// Part of the NativeCSS stand-in (see NativeCSS.java): how often remote CSS is fetched.
package com.nativecss.enums;

public enum RemoteContentRefreshPeriod {
	Never
}
