/*
 * Abstract data-binding base for a form with two text inputs, a submit button, two labels, two
 * dividers and two input layouts. It holds the final view references and the two bound variables.
 * DualInputFormBindingImpl fills them and does the binding work.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DualInputFormBinding extends ViewDataBinding {

    /**
     * Bound view model, assigned by the subclass's setViewModel and read there both to fill the
     * text fields and to store what the user types.
     */
    protected LoginViewModel mViewModel;

    protected View.OnClickListener mClickListener;
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    public final android.view.View firstDivider;
    public final android.view.View secondDivider;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its table of observed
     * fields with it. The view arguments are stored exactly as given, in whatever order the
     * subclass casts them out of its binding slots.
     */
    protected DualInputFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton, TextInputEditText firstInput, TextInputEditText secondInput
        , TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, View firstDivider, View secondDivider, TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);

        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
