/*
 * Runs the sign-up form on the BaseActivityNew lifecycle. setupViews makes this activity the
 * binding's click handler, and initData observes the view model's message and result streams. A
 * tap on the sign-up button passes the trimmed form fields, the raw password and the device's
 * ANDROID_ID to SignUpViewModel.register. On success the result observer saves the profile to
 * preferences, marks the user as registered and logged in, and replaces this screen with device
 * pairing.
 */
package com.caldavio.moolahsystem.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.caldavio.moolahsystem.R;
import com.caldavio.moolahsystem.base.BaseActivityNew;
import com.caldavio.moolahsystem.pairdevice.PairYourDeviceActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import unnamed.BaseViewModel;
import unnamed.LiveDataKt;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.QualifiersKt;
import unnamed.SignUpBinding;
import unnamed.SignUpViewModel;
import unnamed.SignupResponse;
import unnamed.SnackbarKt;
import unnamed.UiUtils;
import unnamed.ViewModelLazyKt;

/**
 * The sign-up screen the welcome screen continues to: registers the account with the server, stores it as the
 * logged-in user and goes on to pair the device, as a login does. Its link opens the login screen.
 */
public final class SignUpActivity extends BaseActivityNew {
    /**
     * Created on the first getValue and reused after that, so every getMViewModel call works on
     * the same view model.
     */
    private final Lazy viewModelDelegate = ViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SignUpViewModel.class), null, null, null, QualifiersKt.emptyParameters());

    private SignUpViewModel getMViewModel() {
        return (SignUpViewModel) viewModelDelegate.getValue();
    }

    @Override
    public View findViewCached(int id) {
        // Looks the view up on each call; nothing is cached here.
        return findViewById(id);
    }

    @Override
    public BaseViewModel createViewModel() {
        // Called by the base onCreate before setupViews, and this call creates the lazy view
        // model.
        return getMViewModel();
    }

    @Override
    public int getLayoutResId2() {
        return R.layout.activity_sign_up;
    }

    /**
     * Runs once the binding exists; making this activity the click listener routes the layout's
     * buttons to onClick.
     */
    @Override
    public void setupViews() {
        ((SignUpBinding) getBinding()).setClickListener(this);
    }

    @Override
    public void initData() {
        getMViewModel().getMessages().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer message) {
                // Messages are string resource ids, so a null is skipped before getString.
                if (message != null) {
                    SnackbarKt.showSnackbar(SignUpActivity.this, getString(message));
                }
            }
        });
        LiveDataKt.observeNonNull(getMViewModel().getResult(), this, new Function1<BaseViewModel.Result<SignupResponse>, Unit>() {
            @Override
            public Unit invoke(BaseViewModel.Result<SignupResponse> result) {
                // Only SUCCESS saves the account; any other status shows its message and leaves
                // the form open for another try.
                if (result.getStatus() == BaseViewModel.Status.SUCCESS) {
                    // The profile is read back from the form, trimmed the same way as in onClick,
                    // so the saved values match what was registered.
                    SignUpBinding form = (SignUpBinding) getBinding();
                    Context context = SignUpActivity.this;
                    String userId = result.getData().getUserId();
                    PrefsHelper.putString(context, "uid", userId);
                    PrefsHelper.putString(context, "email", text(form.email));
                    PrefsHelper.putString(context, "username", text(form.username));
                    PrefsHelper.putString(context, "firstName", text(form.firstName));
                    PrefsHelper.putString(context, "lastName", text(form.lastName));
                    PrefsHelper.putString(context, "phone", text(form.phone));
                    PrefsHelper.putString(context, "gender", gender(form));
                    // Setting both flags to 1 marks the user as registered and logged in, the
                    // state a login leaves.
                    PrefsHelper.putInt(context, PrefKeys.registerStatus, 1);
                    PrefsHelper.putInt(context, PrefKeys.LOGIN_STATUS, 1);
                    // Pairing gets the new user id and IS_FROM_HOME set to false; finish drops
                    // sign-up from the back stack, so Back does not return to the form.
                    Intent intent = new Intent(context, PairYourDeviceActivity.class);
                    intent.putExtra("com.caldavio.moolahsystem.UID", userId);
                    intent.putExtra("IS_FROM_HOME", false);
                    startActivity(intent);
                    finish();
                } else {
                    SnackbarKt.showSnackbar(SignUpActivity.this, result.getMessage());
                }
                return Unit.INSTANCE;
            }
        });
    }

    private static String text(TextView view) {
        // Removes surrounding spaces: " ann " becomes "ann".
        return view.getText().toString().trim();
    }

    /** The chosen gender, or "" while the spinner shows its "Gender" prompt (item 0). */
    private static String gender(SignUpBinding form) {
        return form.gender.getSelectedItemPosition() == 0 ? "" : form.gender.getSelectedItem().toString();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSignUp) {
            UiUtils.INSTANCE.hideKeyboard(this);
            SignUpBinding form = (SignUpBinding) getBinding();
            // The password is the only field sent untrimmed, so leading or trailing spaces stay
            // part of it.
            getMViewModel().register(text(form.email), text(form.username), text(form.phone), text(form.firstName),
                    text(form.lastName), gender(form), text(form.dob), form.password.getText().toString(),
                    Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        } else if (view.getId() == R.id.tvLogin) {
            // Login opens on top without finishing this screen, so Back comes back to the form.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
