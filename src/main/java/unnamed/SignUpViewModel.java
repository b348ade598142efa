package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.caldavio.moolahsystem.R;

/** The sign-up form's account, checked, then registered with the server (mulaah_register). */
public final class SignUpViewModel extends BaseViewModel {
    private final SingleLiveEvent<Integer> messages = new SingleLiveEvent<>();
    private final MutableLiveData<Result<SignupResponse>> result = new MutableLiveData<>();

    /** The form's first mistake, as a string id. */
    public final SingleLiveEvent<Integer> getMessages() {
        return this.messages;
    }

    public final MutableLiveData<Result<SignupResponse>> getResult() {
        return this.result;
    }

    /** Registers the account unless the email, username, phone number or password has a mistake. */
    public final void register(String email, String username, String phone, String firstName, String lastName,
            String gender, String dob, String password, String deviceId) {
        if (!ValidatorsKt.isValidEmail(email)) {
            messages.setValue(R.string.error_invalid_email);
        } else if (username.isEmpty()) {
            messages.setValue(R.string.empty_username_message);
        } else if (!ValidatorsKt.isValidPhoneNumber(phone)) {
            messages.setValue(R.string.error_invalid_phone);
        } else if (!ValidatorsKt.isValidPassword(password)) {
            messages.setValue(R.string.error_invalid_password);
        } else {
            execute(getApiService().registerAsync(email, username, phone, firstName, lastName, gender, dob, password,
                    deviceId, null, null, null, null, null), postResult(result, SignupResponse::isSuccess, SignupResponse::getMessage));
        }
    }
}
