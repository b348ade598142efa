package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of list_item_gift, which no screen inflates. */
public class ItemActionBinding extends PlainBinding {
    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
