/*
 * Looks up the reset-password form's views by id once, when the binding is built, and lets the
 * screen hook a single click listener to the submit button.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.caldavio.moolahsystem.R;
import com.google.android.material.textfield.TextInputEditText;

/** The reset-password form (activity_reset_password): the PIN, the new password twice, and the submit button. */
public class ResetPasswordBinding extends PlainBinding {
    public final TextInputEditText pin;
    public final TextInputEditText newPassword;
    public final TextInputEditText confirmPassword;
    public final AppCompatButton submitButton;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        pin = root.findViewById(R.id.pin_input);
        newPassword = root.findViewById(R.id.new_password_input);
        confirmPassword = root.findViewById(R.id.confirm_password_input);
        submitButton = root.findViewById(R.id.btnSubmitPassword);
    }

    /**
     * Only the submit button gets the listener, so the listener does not have to check which view
     * fired the click.
     */
    public void setClickListener(View.OnClickListener listener) {
        submitButton.setOnClickListener(listener);
    }
}
