package unnamed;

import android.view.View;

/** A binding's click on one of its views, passed on with the id the binding gave that view. */
public final class PositionClickListener implements View.OnClickListener {
    private final PositionClickCallback callback;
    private final int id;

    public PositionClickListener(PositionClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(id, view);
    }

    public interface PositionClickCallback {
        void onItemClick(int position, View view);
    }
}
