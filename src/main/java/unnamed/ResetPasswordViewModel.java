package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.caldavio.moolahsystem.R;

/**
 * The reset-password form: the PIN the server sent to the phone number, and the new password twice, checked,
 * then sent to updatePassword.
 */
public final class ResetPasswordViewModel extends BaseViewModel {
    private final SingleLiveEvent<UiState> uiState = new SingleLiveEvent<>();
    private final MutableLiveData<Result<CommonResponse>> resetResult = new MutableLiveData<>();
    private String phone;
    private String pin;
    private String newPassword;

    public final SingleLiveEvent<UiState> getUiState() {
        return this.uiState;
    }

    public final MutableLiveData<Result<CommonResponse>> getResetResult() {
        return this.resetResult;
    }

    /** The phone number the PIN was sent to. */
    public final void setPhone(String phone) {
        this.phone = phone;
    }

    /** Tells the form the first mistake (PIN, new password, its confirmation, the two differ), or that it is valid. */
    public final void validate(String pin, String newPassword, String confirmPassword) {
        this.pin = pin.trim();
        this.newPassword = newPassword;
        if (this.pin.isEmpty()) {
            uiState.setValue(new UiState(R.string.error_empty_pin, 0, 0, 0, 0));
        } else if (!ValidatorsKt.isValidPassword(newPassword)) {
            uiState.setValue(new UiState(0, R.string.error_invalid_password, 0, 0, 0));
        } else if (confirmPassword.isEmpty()) {
            uiState.setValue(new UiState(0, 0, R.string.error_empty_confirm_password, 0, 0));
        } else if (!confirmPassword.equals(newPassword)) {
            uiState.setValue(new UiState(0, 0, 0, R.string.error_password_mismatch, 0));
        } else {
            uiState.setValue(new UiState(0, 0, 0, 0, 1));
        }
    }

    public final void resetPassword() {
        execute(getApiService().updatePasswordAsync(phone, newPassword, pin), postResult(resetResult, CommonResponse::isSuccess, CommonResponse::getMessage));
    }

    /** The form's state: a message (string id, 0 for none) for each check, or valid. */
    public static final class UiState {
        private final int oldPasswordError;
        private final int newPasswordError;
        private final int confirmPasswordError;
        private final int passwordMismatchError;
        private final int valid;

        public UiState(int oldPasswordError, int newPasswordError, int confirmPasswordError, int passwordMismatchError, int valid) {
            this.oldPasswordError = oldPasswordError;
            this.newPasswordError = newPasswordError;
            this.confirmPasswordError = confirmPasswordError;
            this.passwordMismatchError = passwordMismatchError;
            this.valid = valid;
        }

        /** The PIN's message: the form's first field takes the PIN in place of an old password. */
        public final int getOldPasswordError() {
            return this.oldPasswordError;
        }

        public final int getNewPasswordError() {
            return this.newPasswordError;
        }

        public final int getConfirmPasswordError() {
            return this.confirmPasswordError;
        }

        public final int getPasswordMismatchError() {
            return this.passwordMismatchError;
        }

        public final int getValid() {
            return this.valid;
        }
    }
}
