package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout_gender_selection, which no screen inflates. */
public class GenderSelectionBinding extends PlainBinding {
    public GenderSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
