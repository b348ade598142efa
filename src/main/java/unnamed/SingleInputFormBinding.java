/*
 * Abstract data-binding base for a one-input form. It holds the submit button, the text field and
 * its layout, two dividers and an action text, plus the bound PhoneVerificationViewModel and click
 * listener. SingleInputFormBindingImpl sets and binds these.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SingleInputFormBinding extends ViewDataBinding {

    /**
     * Read by the subclass to fill the text field, to store edits, and in onItemClick.
     */
    protected PhoneVerificationViewModel mViewModel;

    protected View.OnClickListener mClickListener;
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final com.google.android.material.textfield.TextInputEditText input;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final android.view.View leftDivider;
    public final android.view.View rightDivider;
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    /**
     * Views are stored in the order the subclass casts them from its binding slots. The field
     * count is passed on to ViewDataBinding.
     */
    protected SingleInputFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton, TextInputEditText input, TextInputLayout inputLayout, View leftDivider, View rightDivider, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.submitButton = submitButton;
        this.input = input;
        this.inputLayout = inputLayout;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.actionText = actionText;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
