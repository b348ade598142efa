/*
 * Runs the forgot-password screen: a one-field form whose clicks come back to onClick, and a
 * PhoneVerificationViewModel that is created once and then reused. initData observes two LiveData
 * streams from that view model. Validation messages either show an error snackbar or, when the
 * form is valid, call sendPin. The send result then either shows the server message and opens
 * ResetPasswordActivity with the entered phone, finishing this screen, or shows the error text.
 * The view-model result drives the main path, while the buttons in onClick open the reset screen
 * directly.
 */
package com.caldavio.moolahsystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.caldavio.moolahsystem.R;
import com.caldavio.moolahsystem.base.BaseActivityNew;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import unnamed.BaseViewModel;
import unnamed.LiveDataKt;
import unnamed.NoOpIntentLambda;
import unnamed.PhoneVerificationViewModel;
import unnamed.QualifiersKt;
import unnamed.SendPinResponse;
import unnamed.SingleInputFormBinding;
import unnamed.SnackbarKt;
import unnamed.UiUtils;
import unnamed.ViewModelLazyKt;

public final class ForgotPasswordActivity extends BaseActivityNew {
    /**
     * Views cached by id; the map is created on the first lookup in findViewCached.
     */
    private HashMap _$_findViewCache;
    /**
     * The view model is resolved on the first getValue, so every initBinding call returns the same
     * instance and both observers watch the same LiveData.
     */
    private final Lazy viewModelLazy$delegate = ViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhoneVerificationViewModel.class), (String) null, (String) null, null, QualifiersKt.emptyParameters());

    /**
     * The default action bar title is blanked so that the toolbar_title text view shows the screen
     * title; each setter reads the action bar again and is skipped when it is null.
     */
    private final void initToolbar() {
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeButtonEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setHomeAsUpIndicator(R.drawable.left_icon);
        }
        ActionBar supportActionBar4 = getSupportActionBar();
        if (supportActionBar4 != null) {
            supportActionBar4.setTitle("");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.toolbar_title);
        appCompatTextView.setText(getString(R.string.title_forgot_pwd));
    }

    @Override
    public View findViewCached(int i) {
        // A lookup that misses calls findViewById and stores the result. A null result is stored
        // too, but get then returns null again, so that id is looked up again on every call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Only returns the lazily created view model; no binding is done here.
     */
    protected PhoneVerificationViewModel initBinding() {
        return (PhoneVerificationViewModel) this.viewModelLazy$delegate.getValue();
    }

    @Override
    public BaseViewModel createViewModel() {
        return initBinding();
    }

    @Override
    public int getLayoutResId2() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void setupViews() {
        ((SingleInputFormBinding) getBinding()).setClickHandler((View.OnClickListener) this);
        initToolbar();
    }

    @Override
    public void initData() {
        // The phone error takes priority: forgotIsValid is read only when phoneMessage is 0. For
        // example, phoneMessage 0 and forgotIsValid 1 calls sendPin, and its outcome arrives
        // through the getResult observer below.
        initBinding().getMessages().observe(this, new Observer<PhoneVerificationViewModel.ForgotMessage>() {
            @Override
            public final void onChanged(PhoneVerificationViewModel.ForgotMessage state) {
                if (state != null) {
                    if (state.getPhoneMessage() != 0) {
                        ForgotPasswordActivity activity = ForgotPasswordActivity.this;
                        SnackbarKt.showSnackbar(activity, activity.getString(state.getPhoneMessage()));
                    } else if (state.getForgotIsValid() != 0) {
                        ForgotPasswordActivity.this.initBinding().sendPin();
                    }
                }
            }
        });
        LiveDataKt.observeNonNull((LiveData) initBinding().getResult(), this, (Function1) new Function1<BaseViewModel.Result<SendPinResponse>, Unit>() {
            @Override
            public Unit invoke(BaseViewModel.Result<SendPinResponse> result) {
                // Statuses other than SUCCESS and ERROR fall to default and change nothing.
                switch (result.getStatus()) {
                    case SUCCESS: {
                        ForgotPasswordActivity activity = ForgotPasswordActivity.this;
                        SendPinResponse data = result.getData();
                        // With no response data, the snackbar is shown with a null message.
                        SnackbarKt.showSnackbar(activity, data != null ? data.getMessage() : null);
                        UiUtils uiUtils = UiUtils.INSTANCE;
                        Activity receiver = ForgotPasswordActivity.this;
                        Bundle bundle = (Bundle) null;
                        // The setup lambda adds nothing: the intent carries the phone number the PIN
                        // was sent to, and the options bundle is null.
                        Function1<Intent, Unit> intentSetup = (Function1) NoOpIntentLambda.INSTANCE;
                        Intent intent = new Intent((Context) receiver, ResetPasswordActivity.class);
                        intentSetup.invoke(intent);
                        // The phone is read from the view model's LiveData when the result
                        // arrives, so it is the value that passed validation.
                        intent.putExtra("phone", ForgotPasswordActivity.this.initBinding().getPhone().getValue());
                        receiver.startActivity(intent, bundle);
                        // Finishing removes this screen, so going back from the reset screen skips
                        // it.
                        receiver.finish();
                        break;
                    }
                    case ERROR:
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null on.
                        SnackbarKt.showSnackbar(ForgotPasswordActivity.this, String.valueOf(result.getMessage()));
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so neither branch runs.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // Opens the reset screen directly with the current phone value, without sending a PIN and
        // without finishing this activity.
        if (valueOf != null && valueOf.intValue() == R.id.btnResetPwd) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Activity activity = this;
            Bundle bundle = (Bundle) null;
            Function1<Intent, Unit> intentSetup = (Function1) NoOpIntentLambda.INSTANCE;
            Intent intent2 = new Intent(activity, ResetPasswordActivity.class);
            intentSetup.invoke(intent2);
            intent2.putExtra("phone", initBinding().getPhone().getValue());
            activity.startActivity(intent2, bundle);
        } else if (valueOf != null && valueOf.intValue() == R.id.tvAlreadyAccount) {
            UiUtils uiUtils2 = UiUtils.INSTANCE;
            Activity activity2 = this;
            Bundle bundle2 = (Bundle) null;
            Function1<Intent, Unit> intentSetup2 = (Function1) NoOpIntentLambda.INSTANCE;
            Intent intent3 = new Intent(activity2, ResetPasswordActivity.class);
            intentSetup2.invoke(intent3);
            intent3.putExtra("phone", initBinding().getPhone().getValue());
            activity2.startActivity(intent3, bundle2);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        // On a match the screen goes back, and the item is still passed to super, whose result is
        // returned.
        if (valueOf != null && valueOf.intValue() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
