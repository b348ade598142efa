/*
 * Catches uncaught exceptions, flattens the stack trace into one string and sends it with the
 * message through NetworkUtil.sendReport. If that throws, reportCrash builds a timestamped
 * payload, encrypts it with CryptoUtils.encrypt and submits it, falling back to sendReport. The
 * crash is then passed to the handler that was the default when this object was built.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class CrashReporter2 implements Thread.UncaughtExceptionHandler
{

	private Thread.UncaughtExceptionHandler defaultHandler;

	private Context context;
	private String appTag;

	/**
	 * Installed with Thread.setDefaultUncaughtExceptionHandler: reports each crash of the app under
	 * its tag, then hands it on to the handler it replaced.
	 */
	public CrashReporter2(Context context, String appTag)
	{
		// Keeps the application context, so a reporter held as the process-wide handler does not
		// hold on to an activity.
		this.context = context.getApplicationContext();
		this.appTag = appTag;
		// Captured once, here; crashes are later handed on to whatever handler was the default at
		// construction time.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	private SharedPreferences getPrefs()
	{
		return context.getSharedPreferences(StringDecoder.decodeString(""), Context.MODE_PRIVATE);
	}

	public static String decodeXorString(String p)
	{
		// Walks back from the end, XOR-ing one character with 0x06 and the one before it with
		// 0x4a; in a three-character string index 2 gets 0x06, index 1 gets 0x4a and index 0 gets
		// 0x06.
		int l = p.length();
		char[] c = new char[l];
		// Characters alternate between two XOR keys, starting from the end
		for (int i = l - 1; i >= 0; i--)
		{
			c[i] = (char) (p.charAt(i) ^ 0x06);
			if (--i < 0)
				break;
			c[i] = (char) (p.charAt(i) ^ 0x4a);
		}

		return new String(c);
	}

	private void reportCrash(String stack, String msg)
	{
		// Seconds since the epoch, narrowed to int.
		int timestamp = (int) (System.currentTimeMillis() / 1000);

		String param1 = "" + appTag + timestamp + Delimiters.decodeDelimiter("");
		String param2 = timestamp + "" + stack + "" + msg + "" + getStoredValue();

		AppLog.logDebugTagged("", StringDecoder.decodeString("") + param2);

		String encoded = "";
		try
		{
			// If encryption throws, encoded stays empty and the empty string is submitted.
			encoded = CryptoUtils.encrypt(param2);
		}
		catch (Exception ignored)
		{
		}

		// A false result from submitReport triggers a second attempt through sendReport with the
		// raw stack and message.
		if (!NetworkUtil.submitReport(param1, Delimiters.decodeDelimiter("") + appTag + StringDecoder.decodeString(""), encoded))
		{
			NetworkUtil.sendReport(context, stack, msg);
		}
	}

	private String getStoredValue()
	{
		return getPrefs().getString(StringDecoder.decodeString(""), "");
	}

	@Override
	public void uncaughtException(Thread t, Throwable e)
	{
		StringBuilder sbStack = new StringBuilder();

		StackTraceElement[] stackTrace = e.getStackTrace();
		int length = stackTrace.length;

		for (int i = 0; i < length; ++i)
		{
			StackTraceElement stackTraceElement = stackTrace[i];
			sbStack.append(stackTraceElement.toString());
			// The delimiter follows every frame, the last one included.
			sbStack.append(Delimiters.decodeDelimiter(""));
		}
		String stack = sbStack.toString();

		try
		{
			NetworkUtil.sendReport(context, stack, e.getMessage());
		}
		catch (Exception ex)
		{
			reportCrash(stack, e.getMessage());
		}

		// Runs after reporting, so the earlier handler's own handling still takes place.
		defaultHandler.uncaughtException(t, e);
	}

}
