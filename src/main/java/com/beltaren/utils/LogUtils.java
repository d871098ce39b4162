/*
 * Writes error-level Android log entries unless the shared enabled flag has been turned off.
 */
package com.beltaren.utils;

import android.util.Log;

public class LogUtils {
	public static boolean enabled = true;
	public static void logError(String tag, String msg){
		if (enabled) {
			Log.e(tag, msg);
		}
	}
}
