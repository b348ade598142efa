/*
 * Runs the password reset form. onCreate hands the phone extra to the view model. A submit tap
 * hides the keyboard and sends the three field texts to validate. One observer turns the resulting
 * UI state into either the first error message or a resetPassword call. A second observer shows
 * the outcome of that call as a snackbar, and the toolbar's up arrow goes back.
 */
package com.caldavio.moolahsystem.activity;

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
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import unnamed.BaseViewModel;
import unnamed.CommonResponse;
import unnamed.ResetPasswordBinding;
import unnamed.ResetPasswordViewModel;
import unnamed.SnackbarKt;
import unnamed.LiveDataKt;
import unnamed.QualifiersKt;
import unnamed.UiUtils;
import unnamed.ViewModelLazyKt;

public final class ResetPasswordActivity extends BaseActivityNew {
    /**
     * Caches looked-up views by id and is created on first use.
     */
    private HashMap viewCache3;

    @Override
    public View findViewCached(int id) {

        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }
        View view = (View) this.viewCache3.get(id);
        // A null entry counts as a miss, so ids that resolve to no view are looked up again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache3.put(id, view);
        }
        return view;
    }

    /**
     * One entry describes the mViewModel property, and initBinding reads index 0.
     */
    static final KProperty[] viewModelProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResetPasswordActivity.class), "mViewModel", "getMViewModel()Lcom/caldavio/moolahsystem/viewmodel/ResetPasswordViewModel;"))};

    private final Lazy viewModelDelegate;

    {
        String mQualifier = null;
        Function0 parameters = (Function0) QualifiersKt.emptyParameters();
        // Builds a lazy delegate that resolves the view model by class alone, with null qualifiers
        // and empty parameters. The instance is only created on first access.
        viewModelDelegate = ViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class), mQualifier, mQualifier, null, parameters);
    }

    private final void setupToolbar() {
        // The custom toolbar must become the support action bar before any of the
        // getSupportActionBar calls below can return it.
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
            supportActionBar3.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
        ActionBar supportActionBar4 = getSupportActionBar();
        if (supportActionBar4 != null) {
            // Clears the built-in title so that only the centred toolbar_title text shows the
            // screen name.
            supportActionBar4.setTitle("");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.toolbar_title);
        appCompatTextView.setText(getString(R.string.title_reset_pwd));
    }

    protected ResetPasswordViewModel initBinding() {
        Lazy lazy = this.viewModelDelegate;
        KProperty kProperty = viewModelProperties[0];
        // The first call creates the view model; onCreate triggers this early through setPhone.
        return (ResetPasswordViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public BaseViewModel createViewModel() {
        return (BaseViewModel) initBinding();
    }

    @Override
    public int getLayoutResId2() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void setupViews() {

        ((ResetPasswordBinding) getBinding()).setClickListener((View.OnClickListener) this);
        // The click listener is bound before the toolbar is set up, so every bound tap reaches
        // onClick.
        setupToolbar();
    }

    @Override
    public void initData() {
        // Shows the first validation error, or submits the reset when the form is valid
        initBinding().getUiState().observe(this, new Observer<ResetPasswordViewModel.UiState>() {
            @Override
            public final void onChanged(ResetPasswordViewModel.UiState state) {
                if (state != null) {
                    ResetPasswordActivity activity;
                    int messageRes;
                    // Errors are checked in a fixed order (old, new, confirm, mismatch), and 0
                    // means no error. For example, a state with both a new-password error and a
                    // mismatch error shows only the new-password message.
                    if (state.getOldPasswordError() != 0) {
                        activity = ResetPasswordActivity.this;
                        messageRes = state.getOldPasswordError();
                    } else if (state.getNewPasswordError() != 0) {
                        activity = ResetPasswordActivity.this;
                        messageRes = state.getNewPasswordError();
                    } else if (state.getConfirmPasswordError() != 0) {
                        activity = ResetPasswordActivity.this;
                        messageRes = state.getConfirmPasswordError();
                    } else {
                        if (state.getPasswordMismatchError() == 0) {
                            // With no errors, a nonzero valid flag starts the reset. A state that
                            // has no errors and valid 0 shows nothing and submits nothing.
                            if (state.getValid() != 0) {
                                ResetPasswordActivity.this.initBinding().resetPassword();
                            }
                            return;
                        }
                        activity = ResetPasswordActivity.this;
                        messageRes = state.getPasswordMismatchError();
                    }
                    // The chosen string resource id is turned into text and shown as a snackbar.
                    SnackbarKt.showSnackbar(activity, activity.getString(messageRes));
                }
            }
        });
        LiveDataKt.observeNonNull((LiveData) initBinding().getResetResult(), this, (Function1) new Function1<BaseViewModel.Result<CommonResponse>, Unit>() {
            @Override
            public Unit invoke(BaseViewModel.Result<CommonResponse> resource) {
                BaseViewModel.Status status = resource.getStatus();
                ResetPasswordActivity activity;
                String message;
                // SUCCESS shows the response's message, or null when there is no data. ERROR shows
                // the result's own message. Any other status returns without showing anything.
                switch (status) {
                    case SUCCESS: {
                        activity = ResetPasswordActivity.this;
                        CommonResponse response = resource.getData();
                        message = response != null ? response.getMessage() : null;
                        break;
                    }
                    case ERROR:
                        activity = ResetPasswordActivity.this;
                        message = resource.getMessage();
                        break;
                    default:
                        return Unit.INSTANCE;
                }
                SnackbarKt.showSnackbar(activity, message);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Reads the three fields when the tap happens. String.valueOf turns a null text into the
        // string "null" rather than failing.
        ResetPasswordBinding form = (ResetPasswordBinding) getBinding();
        UiUtils.INSTANCE.hideKeyboard(this);
        // Validation result is not returned here; it arrives later through the UiState observer in
        // initData.
        initBinding().validate(String.valueOf(form.pin.getText()), String.valueOf(form.newPassword.getText()), String.valueOf(form.confirmPassword.getText()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. getStringExtra yields null when the "phone" extra is missing,
        // and that null is passed on as it is.
        initBinding().setPhone(getIntent().getStringExtra("phone"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean isHome = false;
        Integer itemId = menuItem == null ? null : Integer.valueOf(menuItem.getItemId());
        // An item id of 16908332 is treated as home and triggers back navigation. The call still
        // falls through to the superclass afterwards.
        if (itemId != null && itemId.intValue() == 16908332) {
            isHome = true;
        }
        if (isHome) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
