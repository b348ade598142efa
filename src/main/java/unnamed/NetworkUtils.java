/*
 * Reports whether the active network is connected, using the ConnectivityManager from
 * ActivityTracker's context; with no active network the info is null and the result is false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils
{
	public static boolean isNetworkConnected()
	{
		NetworkInfo nwInfo = getActiveNetworkInfo2();
		return nwInfo != null && nwInfo.isConnected();
	}

	private static NetworkInfo getActiveNetworkInfo2()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) ActivityTracker.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager.getActiveNetworkInfo();
	}

}
