/*
 * Supplies list rows that pair icons[i] with labels[i]; the row count comes from icons, so labels
 * must be at least as long.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldavio.moolahsystem.R;

public class IconAdapter extends BaseAdapter {
    final int[] icons;
    final String[] labels;
    final LayoutInflater inflater;

    public IconAdapter(Context context, int[] icons, String[] labels) {
        this.icons = icons;
        this.labels = labels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.icons.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused. Passing a null
        // parent means the row root's layout parameters are not applied.
        View result = this.inflater.inflate(R.layout.icon_list_item, (ViewGroup) null);
        ImageView icon = (ImageView) result.findViewById(R.id.icon_list_item_icon);
        TextView label = (TextView) result.findViewById(R.id.icon_list_item_label);
        icon.setImageResource(this.icons[position]);
        label.setText(this.labels[position]);
        return result;
    }
}
