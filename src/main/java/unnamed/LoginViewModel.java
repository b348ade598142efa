package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.caldavio.moolahsystem.R;

/** The login form (DualInputFormBinding): the email and the password, checked, then sent to login2. */
public final class LoginViewModel extends BaseViewModel {
    private final MutableLiveData<String> firstInput = new MutableLiveData<>();
    private final MutableLiveData<String> secondInput = new MutableLiveData<>();
    private final SingleLiveEvent<FormState> messages = new SingleLiveEvent<>();
    private final MutableLiveData<Result<LoginResponse>> result = new MutableLiveData<>();

    /** The email, as typed. */
    public final MutableLiveData<String> getFirstInput() {
        return this.firstInput;
    }

    /** The password, as typed. */
    public final MutableLiveData<String> getSecondInput() {
        return this.secondInput;
    }

    public final SingleLiveEvent<FormState> getMessages() {
        return this.messages;
    }

    public final MutableLiveData<Result<LoginResponse>> getResult() {
        return this.result;
    }

    /** Tells the form the first mistake in the email, else in the password, else that both are fine. */
    public final void validate() {
        String email = firstInput.getValue() == null ? "" : firstInput.getValue().trim();
        String password = secondInput.getValue() == null ? "" : secondInput.getValue();
        if (email.isEmpty()) {
            messages.setValue(new FormState(R.string.error_empty_email, 0, 0));
        } else if (!ValidatorsKt.isValidEmail(email)) {
            messages.setValue(new FormState(R.string.error_invalid_email, 0, 0));
        } else if (password.isEmpty()) {
            messages.setValue(new FormState(0, R.string.error_empty_password, 0));
        } else if (!ValidatorsKt.isValidPassword(password)) {
            messages.setValue(new FormState(0, R.string.error_invalid_password, 0));
        } else {
            messages.setValue(new FormState(0, 0, 1));
        }
    }

    public final void login() {
        execute(getApiService().loginAsync(firstInput.getValue().trim(), secondInput.getValue()), postResult(result, LoginResponse::isSuccess, LoginResponse::getErrorMsg));
    }

    /** The form's state: a message for the first field or the second (string ids, 0 for none), or valid. */
    public static final class FormState {
        private final int firstErrorResId;
        private final int secondErrorResId;
        private final int validFlag;

        public FormState(int firstErrorResId, int secondErrorResId, int validFlag) {
            this.firstErrorResId = firstErrorResId;
            this.secondErrorResId = secondErrorResId;
            this.validFlag = validFlag;
        }

        public final int getFirstErrorResId() {
            return this.firstErrorResId;
        }

        public final int getSecondErrorResId() {
            return this.secondErrorResId;
        }

        public final int getValidFlag() {
            return this.validFlag;
        }
    }
}
