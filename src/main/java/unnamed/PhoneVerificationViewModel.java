/*
 * Holds the phone text a view binds to, checks it, and sends a PIN request whose outcome lands in
 * result. validatePhone only emits messages: an error id when the text is empty or fails
 * isValidPhoneNumber, otherwise a sending-pin notice, and it does not start the request. sendPin
 * is a separate call that hands the API call and a callback to the inherited execute.
 * ForgotMessage carries the two message ids, with the unused slot left at 0.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.caldavio.moolahsystem.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationViewModel extends BaseViewModel {
    private MutableLiveData<String> phone = new MutableLiveData<String>();
    private final MutableLiveData<Result<SendPinResponse>> result = new MutableLiveData<>();
    private final SingleLiveEvent<PhoneVerificationViewModel.ForgotMessage> messages = new SingleLiveEvent<>();

    public final MutableLiveData<String> getPhone() {
        return this.phone;
    }

    public final MutableLiveData<Result<SendPinResponse>> getResult() {
        return this.result;
    }

    public final void validatePhone() {
        CharSequence input = phone.getValue();
        // Null and empty both take the else branch and report the empty-phone error.
        if (input != null && input.length() != 0) {
            Object phoneValue = this.phone.getValue();
            if (phoneValue == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(phoneValue, "phone.value!!");
            String phoneNumber = (String) phoneValue;
            if (!ValidatorsKt.isValidPhoneNumber(phoneNumber)) {
                 // Mask 2 zeroes the second argument, so the error id goes in phoneMessage and
                 // forgotIsValid is 0; this path returns before the sending notice.
                 this.messages.setValue(new ForgotMessage(R.string.error_invalid_phone,0, 2, (DefaultConstructorMarker)null));
                return;
            }

            // Mask 1 zeroes the first argument, so here phoneMessage is 0 and the sending-pin id
            // sits in forgotIsValid. Unlike the setValue calls, postValue may be called off the
            // main thread and delivers on a later main-thread pass.
            this.messages.postValue((new ForgotMessage(0, R.string.sending_pin, 1, null)));
        } else {
            this.messages.setValue((new ForgotMessage(R.string.error_empty_phone,0, 2, (DefaultConstructorMarker)null)));
        }

    }

    public final SingleLiveEvent<PhoneVerificationViewModel.ForgotMessage> getMessages() {
        return this.messages;
    }

    public final void sendPin() {
        // String.valueOf turns a null phone value into the text null rather than throwing.
        this.execute(this.getApiService().sendMobilePinAsync(String.valueOf(this.phone.getValue())), (ResultCallback)(new ResultCallback<SendPinResponse>() {
            @Override
            public void onSuccess(SendPinResponse response) {
                // A null response changes nothing, so result keeps its previous value; a reply
                // with success false becomes an error carrying the server message.
                if (response != null) {
                    MutableLiveData target;
                    Result value;
                    if (response.isSuccess()) {
                        target = PhoneVerificationViewModel.this.getResult();
                        value = Result.Companion.success(response);
                        target.setValue(value);
                    } else {
                        target = PhoneVerificationViewModel.this.getResult();
                        value = Result.Companion.error(response.getMessage());
                        target.setValue(value);
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                // Exceptions without a message fall back to toString, so the error result always
                // has a text.
                String message = throwable.getMessage();
                if (message == null) {
                    message = throwable.toString();
                }
                PhoneVerificationViewModel.this.getResult().setValue(Result.Companion.error(message));

            }
        }));
    }

    public static final class ForgotMessage {
        private final int phoneMessage;
        private final int forgotIsValid;

        public final int getPhoneMessage() {
            return this.phoneMessage;
        }

        public final int getForgotIsValid() {
            return this.forgotIsValid;
        }

        public ForgotMessage() {
            this(0, 0, 3, null);
        }

        public ForgotMessage(int phone, int forgotIsValid) {
            this.phoneMessage = phone;
            this.forgotIsValid = forgotIsValid;
        }

        // bits of mask select which arguments fall back to 0
        public ForgotMessage(int phone, int forgotIsValid, int mask, DefaultConstructorMarker marker) {
            // Worked case: mask 3, from the no-argument constructor, zeroes both arguments and
            // gives (0, 0); the marker argument is ignored.
            this((mask & 1) != 0 ? 0 : phone, (mask & 2) != 0 ? 0 : forgotIsValid);
        }

        @Override
        public boolean equals(Object other) {
            matches: {
                if (this != other) {
                    if (other instanceof PhoneVerificationViewModel.ForgotMessage) {
                        PhoneVerificationViewModel.ForgotMessage message = (PhoneVerificationViewModel.ForgotMessage)other;
                        if (this.phoneMessage == message.phoneMessage && this.forgotIsValid == message.forgotIsValid) {
                            break matches;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Example: phoneMessage 2 and forgotIsValid 5 hash to 2 × 31 + 5 = 67.
            return this.phoneMessage * 31 + this.forgotIsValid;
        }

        @Override
        public String toString() {
            return "ForgotMessage(phone=" + this.phoneMessage + ", forgotIsValid=" + this.forgotIsValid + ")";
        }
    }


}
