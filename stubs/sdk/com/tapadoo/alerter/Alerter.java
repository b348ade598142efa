/*
 * Stand-in for Tapadoo's Alerter (com.tapadoo.alerter), the alert-banner library that unnamed.SnackbarKt calls
 * (shortened to bsi in the first commit) and that no registry here serves. It hands the alert on to the served
 * material library's Snackbar: the title, if any, above the text, on the given background colour.
 */
package com.tapadoo.alerter;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public final class Alerter {
    public static final Companion Companion = new Companion();

    private final Activity activity;
    private String title = "";
    private String text = "";
    private int backgroundColorRes;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static final class Companion {
        public Alerter create(Activity activity) {
            return new Alerter(activity);
        }
    }

    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    /** Shows the alert over the bottom of the activity's content. */
    public void show() {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                title.isEmpty() ? text : title + "\n" + text, Snackbar.LENGTH_LONG);
        if (backgroundColorRes != 0) {
            snackbar.setBackgroundTint(ContextCompat.getColor(activity, backgroundColorRes));
        }
        snackbar.show();
    }
}
