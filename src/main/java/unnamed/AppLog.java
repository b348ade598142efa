/*
 * Wraps android.util.Log behind two gates. The untagged logError, logWarning and logInfo write
 * under one fixed tag while appLogEnabled holds. The tagged variants and logException write only
 * when debugBuild or forceLogging is true, and the tagged ones put prefix before each message.
 * setDebugMode sets forceLogging and, from API 19, also toggles WebView remote debugging.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AppLog
{
	private static boolean	appLogEnabled	= true;
	private static boolean	forceLogging	= false;

	private static boolean	debugBuild		= false;

	private static String	prefix			= "";

	public static void logError(String message)
	{
		if (appLogEnabled)
			Log.e("AppTracker", message);
	}

	public static void logWarning(String message)
	{
		if (appLogEnabled)
			Log.w("AppTracker", message);
	}

	public static void logInfo(String message)
	{
		if (appLogEnabled)
			Log.i("AppTracker", message);
	}

	public static void logException(String tag, Exception e)
	{
		if (debugBuild || forceLogging)
		{
			StringWriter sw = new StringWriter();
			// Prints the trace, causes included, into a string so that it goes out as a single
			// debug entry.
			e.printStackTrace(new PrintWriter(sw));
			Log.d(tag, sw.toString());
		}
	}

	public static void logErrorTagged(String tag, String message)
	{
		if (debugBuild || forceLogging)
		{
			Log.e(tag, prefix + message);
		}
	}

	public static void logWarningTagged(String tag, String message)
	{
		if (debugBuild || forceLogging)
		{
			Log.w(tag, prefix + message);
		}
	}

	public static void logInfoTagged(String tag, String message)
	{
		if (debugBuild || forceLogging)
		{
			Log.i(tag, prefix + message);
		}
	}

	public static void logVerboseTagged(String tag, String message)
	{
		if (debugBuild || forceLogging)
		{
			Log.v(tag, prefix + message);
		}
	}

	public static void logDebugTagged(String tag, String message)
	{
		if (debugBuild || forceLogging)
		{
			// Long messages are logged in chunks of 4000 characters
			if (message.length() > 4000)
			{
				Log.d(tag, prefix + message.substring(0, 4000));
				// Recurses on the remainder, so a 9,000-character message is written as 4,000,
				// 4,000 and 1,000 characters, each with prefix.
				logDebugTagged(tag, message.substring(4000));
			}
			else
			{
				Log.d(tag, prefix + message);
			}
		}
	}

	public static void setDebugMode(boolean debugMode)
	{
		forceLogging = debugMode;
		// forceLogging was just assigned, so this passes when debugMode is true or debugBuild is
		// set; with debugBuild true and debugMode false it turns WebView debugging off.
		if (debugBuild || forceLogging)
		{
			if (Build.VERSION.SDK_INT >= 19)
			{
				WebView.setWebContentsDebuggingEnabled(debugMode);
			}
		}
	}

}
