/*
 * Wraps one AppCompatDelegate, made in the constructor for an Activity or a Dialog, and forwards
 * each CompatDelegate call to it. Two calls change shape on the way: setContentViewWithParams maps
 * onto the two-argument setContentView, and getThemeState turns the drawer toggle delegate into a
 * StateListener. Beyond forwarding, onCreate adds this object to CompatDelegate's registry and
 * onDestroy removes it. The host must therefore call both for the registry to match the live
 * delegates.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

/**
 * The CompatDelegate that CompatDelegate.create makes: it hands each call on to AppCompat's own
 * delegate for the same activity or dialog, and keeps itself in CompatDelegate's list of live
 * delegates from onCreate to onDestroy.
 */
class CompatDelegateImpl extends CompatDelegate
{
	/**
	 * Fixed at construction; whether it was made for an activity or a dialog decides which window
	 * the forwarded calls act on.
	 */
	private final AppCompatDelegate delegate;

	CompatDelegateImpl(Activity activity, AppCompatCallback callback)
	{
		// The callback is passed straight through to AppCompat, which calls it as support action
		// modes start and finish.
		delegate = AppCompatDelegate.create(activity, callback);
	}

	CompatDelegateImpl(Dialog dialog, AppCompatCallback callback)
	{
		delegate = AppCompatDelegate.create(dialog, callback);
	}

	public <T extends View> T findViewById(int id) { return delegate.findViewById(id); }

	public void setContentView(View view) { delegate.setContentView(view); }

	public void setContentViewWithParams(View view, ViewGroup.LayoutParams params) { delegate.setContentView(view, params); }

	public void addContentView(View view, ViewGroup.LayoutParams params) { delegate.addContentView(view, params); }

	/**
	 * Registers only after AppCompat's onCreate returns, so a delegate whose onCreate throws is
	 * never added to the registry.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		delegate.onCreate(savedInstanceState);
		registerDelegate(this);
	}

	public void onPostCreate(Bundle savedInstanceState) { delegate.onPostCreate(savedInstanceState); }

	public void onPostResume() { delegate.onPostResume(); }

	public void onSaveInstanceState(Bundle outState) { delegate.onSaveInstanceState(outState); }

	public void onConfigurationChanged(Configuration newConfig) { delegate.onConfigurationChanged(newConfig); }

	public void onStart() { delegate.onStart(); }

	public void onStop() { delegate.onStop(); }

	public void onDestroy()
	{
		// Unregisters before forwarding, the reverse of onCreate, so the registry no longer holds
		// this delegate while AppCompat tears down.
		unregisterDelegate(this);
		delegate.onDestroy();
	}

	public void setTheme(int themeResId) { delegate.setTheme(themeResId); }

	public void setTitle(CharSequence title) { delegate.setTitle(title); }

	public ActionBar getSupportActionBar() { return delegate.getSupportActionBar(); }

	public void setSupportActionBar(Toolbar toolbar) { delegate.setSupportActionBar(toolbar); }

	public MenuInflater getMenuInflater() { return delegate.getMenuInflater(); }

	public ActionMode startSupportActionMode(ActionMode.Callback callback) { return delegate.startSupportActionMode(callback); }

	public void applyDayNight() { delegate.applyDayNight(); }

	public boolean requestWindowFeature(int featureId) { return delegate.requestWindowFeature(featureId); }

	public void invalidateOptionsMenu() { delegate.invalidateOptionsMenu(); }

	/** The drawer toggle's state texts go to the action bar's description. */
	public DrawerStateHandler.StateListener getThemeState()
	{
		// Null when AppCompat offers no drawer toggle delegate; the method then returns null
		// rather than a listener, so callers check before use.
		final ActionBarDrawerToggle.Delegate toggle = delegate.getDrawerToggleDelegate();
		// The method reference turns each state text into a setActionBarDescription call.
		return toggle == null ? null : toggle::setActionBarDescription;
	}
}
