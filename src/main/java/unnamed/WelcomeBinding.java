/*
 * Looks up four buttons of the welcome layout once, when the binding is built, and gives one click
 * listener to all four, so whatever receives the clicks must tell the buttons apart by the view it
 * is passed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.caldavio.moolahsystem.R;

/** The welcome screen's layout (activity_welcome): its four buttons report to one click listener. */
public class WelcomeBinding extends PlainBinding {
    private final View[] buttons;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        buttons = new View[] {root.findViewById(R.id.learn_more), root.findViewById(R.id.continue_btn),
                root.findViewById(R.id.video_action_link), root.findViewById(R.id.screen_preview)};
    }

    /**
     * Passing null removes the click listener from all four buttons at once.
     */
    public void setClickListener(View.OnClickListener listener) {
        for (View button : buttons) {
            button.setOnClickListener(listener);
        }
    }
}
