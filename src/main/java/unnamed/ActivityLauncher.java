/*
 * Starts activities from code that may not hold an activity. startActivity picks its context
 * through getCurrentContext, which prefers getTopActivity and falls back to
 * ActivityTracker.getContext(). getTopActivity reads ActivityTracker's weak reference first and
 * then the last entry of its activities list, returning null when both are empty or cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public final class ActivityLauncher
{
	public static void startActivity(Intent intent)
	{
		startActivityWithOptions(intent, getCurrentContext(), null);
	}

	public static Activity getTopActivity()
	{
		if (ActivityTracker.activityRef != null)
		{
			Activity activity = ActivityTracker.activityRef.get();
			if (activity != null)
			{
				return activity;
			}
		}

		Activity activity = null;
		int activityCount = ActivityTracker.activities.size();
		if (activityCount > 0)
		{
			activity = ActivityTracker.activities.get(activityCount - 1);
		}

		return activity;
	}

	private static void startActivityWithOptions(Intent intent, Context context, Bundle options)
	{
		// A context that is not an activity has no task to launch into, so Android requires
		// FLAG_ACTIVITY_NEW_TASK; without it, starting from an application context fails.
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		// The bundle overload needs API 16; with null options or an older platform the plain call
		// is used and options are dropped.
		if (options != null && Build.VERSION.SDK_INT >= 16)
		{
			context.startActivity(intent, options);
		}
		else
		{
			context.startActivity(intent);
		}
	}

	private static Context getCurrentContext()
	{
		Context context = getTopActivity();
		if (context == null)
		{
			context = ActivityTracker.getContext();
		}
		return context;
	}

}
