/*
 * Abstract base for a delegate that gives an Activity or Dialog appcompat behaviour: content
 * views, lifecycle callbacks, themes, action bar, menus, action modes and night mode. Both create
 * methods return a CompatDelegateImpl. Delegates can be registered in a shared set of weak
 * references guarded by delegateLock, so registration does not keep a delegate alive.
 * defaultNightMode is private, set only in the static block, and stays -100.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class CompatDelegate
{
	/**
	 * Weak references let delegates of finished activities be collected; pruneDelegates drops the
	 * cleared entries.
	 */
	private static final ArraySet<WeakReference<CompatDelegate>>	activeDelegates;

	/**
	 * Guards every access to activeDelegates, because ArraySet is not thread-safe.
	 */
	private static final Object											delegateLock;

	private static int													defaultNightMode;

	/**
	 * Package-private, so subclasses can only be declared in this package.
	 */
	CompatDelegate()
	{
	}

	public static CompatDelegate create(Activity activity, AppCompatCallback callback)
	{
		return new CompatDelegateImpl(activity, callback);
	}

	public static CompatDelegate create(Dialog dialog, AppCompatCallback callback)
	{
		return new CompatDelegateImpl(dialog, callback);
	}

	static
	{
		activeDelegates = new ArraySet<WeakReference<CompatDelegate>>();

		delegateLock = new Object();

		defaultNightMode = -100;
	}

	static void registerDelegate(CompatDelegate delegate)
	{
		synchronized (delegateLock)
		{
			// Removing the delegate first keeps a single entry for it: WeakReference uses identity
			// equality, so the set alone would accept a second reference to the same delegate.
			pruneDelegates(delegate);
			activeDelegates.add(new WeakReference<>(delegate));
		}
	}

	static void unregisterDelegate(CompatDelegate delegate)
	{
		synchronized (delegateLock)
		{
			pruneDelegates(delegate);
		}
	}

	// Removes the given delegate and any delegates that have been garbage collected
	private static void pruneDelegates(CompatDelegate toRemove)
	{
		// Callers already hold delegateLock; Java monitors are reentrant, so taking it again here
		// does not block.
		synchronized (delegateLock)
		{
			Iterator<WeakReference<CompatDelegate>> i = activeDelegates.iterator();

			while (i.hasNext())
			{
				CompatDelegate delegate = i.next().get();

				if (delegate != toRemove && delegate != null)
				{
					continue;
				}

				// Removal goes through the iterator so the set is not modified behind the loop.
				i.remove();
			}
		}
	}

	public abstract <T extends View> T findViewById(int paramInt);

	public abstract void setContentView(View paramView);

	public abstract void setContentViewWithParams(View paramView, ViewGroup.LayoutParams paramLayoutParams);

	public abstract void addContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams);

	public abstract void onCreate(Bundle paramBundle);

	public abstract void onPostCreate(Bundle paramBundle);

	public abstract void onPostResume();

	public abstract void onSaveInstanceState(Bundle paramBundle);

	public abstract void onConfigurationChanged(Configuration paramConfiguration);

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onDestroy();

	public abstract void setTheme(int paramInt);

	public abstract void setTitle(CharSequence paramCharSequence);

	public abstract ActionBar getSupportActionBar();

	public abstract void setSupportActionBar(Toolbar paramToolbar);

	public abstract MenuInflater getMenuInflater();

	public abstract ActionMode startSupportActionMode(ActionMode.Callback paramCallback);

	/**
	 * Ignores the value, and getLocalNightMode always returns -100, so only a subclass can keep a
	 * per-delegate mode.
	 */
	public void setLocalNightMode(int localNightMode)
	{
	}

	public int getLocalNightMode()
	{
		return -100;
	}

	public static int getDefaultNightMode()
	{
		return defaultNightMode;
	}

	public abstract void applyDayNight();

	public abstract boolean requestWindowFeature(int featureId);

	public abstract void invalidateOptionsMenu();

	public void attachBaseContext(Context context)
	{
	}

	public abstract DrawerStateHandler.StateListener getThemeState();
}
