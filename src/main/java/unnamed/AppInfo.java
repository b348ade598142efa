/*
 * Holds one list entry's position, title, subtitle and icon in public fields; title and subtitle
 * must be set before their getters are called, since each getter returns the field's String form.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable {
    public int position;
    public CharSequence subtitle;
    public CharSequence title;
    public Drawable icon;

    public AppInfo() {
    }

    public CharSequence getTitle() {
        return this.title.toString();
    }

    public CharSequence getSubtitle() {
        return this.subtitle.toString();
    }

    public Drawable getIcon() {
        return this.icon;
    }
}
