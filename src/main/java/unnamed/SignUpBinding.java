/*
 * Looks up the sign-up form's views by id once, when the binding is built, so the screen reads the
 * typed values straight from these fields; one click listener serves both the sign-up button and
 * the login link.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.caldavio.moolahsystem.R;

/** The sign-up form (activity_sign_up): the account's fields, the sign-up button and the link to log in. */
public class SignUpBinding extends PlainBinding {
    public final EditText email;
    public final EditText username;
    public final EditText phone;
    public final EditText firstName;
    public final EditText lastName;
    public final Spinner gender;
    public final EditText dob;
    public final EditText password;
    public final Button submitButton;
    public final TextView loginLink;

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        email = root.findViewById(R.id.sign_up_email);
        username = root.findViewById(R.id.sign_up_username);
        phone = root.findViewById(R.id.sign_up_phone);
        firstName = root.findViewById(R.id.sign_up_first_name);
        lastName = root.findViewById(R.id.sign_up_last_name);
        // Gender is a Spinner, so its value is the selected item rather than typed text.
        gender = root.findViewById(R.id.sign_up_gender);
        dob = root.findViewById(R.id.sign_up_dob);
        password = root.findViewById(R.id.sign_up_password);
        submitButton = root.findViewById(R.id.btnSignUp);
        loginLink = root.findViewById(R.id.tvLogin);
    }

    /**
     * Both views share this listener, so it must tell them apart by view, such as R.id.btnSignUp
     * versus R.id.tvLogin.
     */
    public void setClickListener(View.OnClickListener listener) {
        submitButton.setOnClickListener(listener);
        loginLink.setOnClickListener(listener);
    }
}
