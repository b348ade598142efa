/*
 * Runs the login screen: a two-field form whose clicks come back to onClick, a LoginViewModel
 * created once, and a chain from validation to login to device pairing. Pressing login hides the
 * keyboard and calls validate. The form-state observer shows the first non-zero error or, when the
 * form is valid, calls login. A successful result stores the user profile in preferences, sets the
 * registration and login status to 1, and calls showPairDevice. That method prepares an
 * AlarmScheduler, which starts at once or after permission request 701 is answered in
 * onRequestPermissionsResult. It also shows a dialog whose OK button opens PairYourDeviceActivity
 * and finishes login.
 */
package com.caldavio.moolahsystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.caldavio.moolahsystem.R;
import com.caldavio.moolahsystem.base.BaseActivityNew;
import com.caldavio.moolahsystem.pairdevice.PairYourDeviceActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import unnamed.AlarmScheduler;
import unnamed.BaseViewModel;
import unnamed.DialogUtil;
import unnamed.DualInputFormBinding;
import unnamed.LiveDataKt;
import unnamed.LocationUtils;
import unnamed.LoginResponse;
import unnamed.LoginViewModel;
import unnamed.NoOpIntentLambda;
import androidx.core.app.ActivityCompat;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.QualifiersKt;
import unnamed.SnackbarKt;
import unnamed.UiUtils;
import unnamed.ViewModelLazyKt;

public final class LoginActivity extends BaseActivityNew {
    /**
     * Views cached by id, filled in by findViewCached.
     */
    private HashMap _$_findViewCache;
    /**
     * Resolved on first use, so getMViewModel always returns one shared instance.
     */
    private final Lazy viewModelLazy$delegate = ViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), (String) null, (String) null, null, QualifiersKt.emptyParameters());

    /**
     * Public static entry to the private showPairDevice; the result observer calls it with a user
     * id that is null when the response had no data.
     */
    public static final void showPairDeviceFor(LoginActivity activity, String userId) {
        activity.showPairDevice(userId);
    }

    private final void showPairDevice(final String userId) {
        Context context = this;
        // The data-usage figure is read once and used for both prepare and start on this
        // scheduler.
        AlarmScheduler scheduler = new AlarmScheduler(context);
        double value = LocationUtils.getDataUsage(context);
        scheduler.prepare(value);
        DialogUtil permissionHelper = new DialogUtil();
        // Permissions are requested only when runtime permissions apply and are not all held;
        // otherwise the scheduler starts now. Request code 701 must match the check in
        // onRequestPermissionsResult, which builds a new scheduler instead of using this one.
        if (permissionHelper.needsRuntimePermissions() && !permissionHelper.hasPermissions(context, permissionHelper.getPermissions())) {
            // answered in onRequestPermissionsResult
            ActivityCompat.requestPermissions(this, permissionHelper.getPermissions(), 701);
        } else {
            scheduler.start(value);
        }
        // The dialog is shown in both branches, so it can open while the permission prompt is
        // still pending. setCancelable(false) means only OK closes it.
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.pair_device_title))
                .setMessage(getString(R.string.pair_device_message))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(LoginActivity.this, PairYourDeviceActivity.class);
                        // The user id extra may be null; IS_FROM_HOME is passed as false.
                        intent.putExtra("com.caldavio.moolahsystem.UID", userId);
                        intent.putExtra("IS_FROM_HOME", false);
                        LoginActivity.this.startActivity(intent);
                        // Finishing login means going back from pairing does not return here.
                        LoginActivity.this.finish();
                    }
                })
                .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                .setCancelable(false)
                .show();
    }

    /**
     * Same toolbar setup as the other screens, with the login title shown in the toolbar_title
     * text view.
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
        appCompatTextView.setText(getString(R.string.title_login));
    }

    @Override
    public View findViewCached(int i) {
        // A miss calls findViewById and caches the result; a stored null is looked up again on the
        // next call.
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
     * Returns the lazily created view model shared by both observers and onClick.
     */
    protected LoginViewModel getMViewModel() {
        return (LoginViewModel) this.viewModelLazy$delegate.getValue();
    }

    @Override
    public BaseViewModel createViewModel() {
        return getMViewModel();
    }

    @Override
    public int getLayoutResId2() {
        return R.layout.activity_login;
    }

    @Override
    public void setupViews() {
        ((DualInputFormBinding) getBinding()).setClickHandler((View.OnClickListener) this);
        initToolbar();
    }

    @Override
    public void initData() {
        // Errors are checked in order: first, then second, then the valid flag. For example, first
        // 0 and second non-zero shows the second error and does not call login.
        getMViewModel().getMessages().observe(this, new Observer<LoginViewModel.FormState>() {
            @Override
            public final void onChanged(LoginViewModel.FormState state) {
                if (state != null) {
                    LoginActivity activity = LoginActivity.this;
                    if (state.getFirstErrorResId() != 0) {
                        SnackbarKt.showSnackbar(activity, activity.getString(state.getFirstErrorResId()));
                    } else if (state.getSecondErrorResId() != 0) {
                        SnackbarKt.showSnackbar(activity, activity.getString(state.getSecondErrorResId()));
                    } else if (state.getValidFlag() != 0) {
                        LoginActivity.this.getMViewModel().login();
                    }
                }
            }
        });
        // On SUCCESS each field is read again from getData. With null data, the string keys get
        // null and the int keys are skipped.
        LiveDataKt.observeNonNull((LiveData) getMViewModel().getResult(), this, (Function1) new Function1<BaseViewModel.Result<LoginResponse>, Unit>() {
            @Override
            public Unit invoke(BaseViewModel.Result<LoginResponse> result) {
                switch (result.getStatus()) {
                    case SUCCESS: {
                        Context context = LoginActivity.this;
                        LoginResponse data = result.getData();
                        PrefsHelper.putString(context, "uid", data != null ? data.getUserId() : null);
                        LoginResponse data2 = result.getData();
                        PrefsHelper.putString(context, "email", data2 != null ? data2.getEmail() : null);
                        LoginResponse data3 = result.getData();
                        PrefsHelper.putString(context, "username", data3 != null ? data3.getUsername() : null);
                        LoginResponse data4 = result.getData();
                        PrefsHelper.putString(context, "firstName", data4 != null ? data4.getFirstName() : null);
                        LoginResponse data5 = result.getData();
                        PrefsHelper.putString(context, "lastName", data5 != null ? data5.getLastName() : null);
                        LoginResponse data6 = result.getData();
                        PrefsHelper.putString(context, "phone", data6 != null ? data6.getPhone() : null);
                        LoginResponse data7 = result.getData();
                        PrefsHelper.putString(context, "gender", data7 != null ? data7.getGender() : null);
                        LoginResponse data8 = result.getData();
                        PrefsHelper.putString(context, "payPalEmail", data8 != null ? data8.getPaypalEmail() : null);
                        LoginResponse data9 = result.getData();
                        // The int values have no null fallback, so they are written only when data
                        // is present.
                        if (data9 != null) {
                            PrefsHelper.putInt(context, PrefKeys.LoginPrefKeys.AUTOPAY_ENROLLED, data9.getAutopayEnrolled());
                        }
                        LoginResponse data10 = result.getData();
                        PrefsHelper.putString(context, PrefKeys.LoginPrefKeys.AUTOPAY_STATUS, data10 != null ? data10.getAutopayStatus() : null);
                        LoginResponse data11 = result.getData();
                        PrefsHelper.putString(context, PrefKeys.LoginPrefKeys.AUTOPAY_START, data11 != null ? data11.getAutopayStart() : null);
                        LoginResponse data12 = result.getData();
                        PrefsHelper.putString(context, PrefKeys.LoginPrefKeys.AUTOPAY_END, data12 != null ? data12.getAutopayEnd() : null);
                        LoginResponse data13 = result.getData();
                        if (data13 != null) {
                            PrefsHelper.putInt(context, "invite_contacts_sent", data13.getInviteContactsSent());
                        }
                        // Both status flags are set to 1 whether or not data is present.
                        PrefsHelper.putInt(context, "register_status", 1);
                        PrefsHelper.putInt(context, PrefKeys.LOGIN_STATUS, 1);
                        LoginResponse data14 = result.getData();
                        // Login stays open until OK is tapped in the pairing dialog.
                        LoginActivity.showPairDeviceFor(LoginActivity.this, data14 != null ? data14.getUserId() : null);
                        break;
                    }
                    case ERROR:
                        // The error message is passed as it is, which may be null.
                        SnackbarKt.showSnackbar(LoginActivity.this, result.getMessage());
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
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // Sign-up only goes back to the previous screen.
        if (valueOf != null && valueOf.intValue() == R.id.tvSignUp) {
            onBackPressed();
        } else if (valueOf != null && valueOf.intValue() == R.id.tvForgotPassword) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Activity activity = this;
            Bundle bundle = (Bundle) null;
            Function1<Intent, Unit> intentSetup = (Function1) NoOpIntentLambda.INSTANCE;
            // The forgot-password screen is opened without finishing login, so back returns here.
            Intent intent = new Intent(activity, ForgotPasswordActivity.class);
            intentSetup.invoke(intent);
            activity.startActivity(intent, bundle);
        } else if (valueOf != null && valueOf.intValue() == R.id.btnLogin) {
            // validate reports through the getMessages observer, which calls login only when the
            // form is valid.
            UiUtils.INSTANCE.hideKeyboard(this);
            getMViewModel().validate();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        // Goes back on the home item and still lets super handle it, returning super's result.
        if (valueOf != null && valueOf.intValue() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request sent from showPairDevice is handled; other codes go to super only.
        if (requestCode == 701) {
            // Only the first grant result is checked. When it is granted, a fresh scheduler starts
            // with a new data-usage reading.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                Context context = this;
                new AlarmScheduler(context).start(LocationUtils.getDataUsage(context));
            } else if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                DialogUtil.showPermissionDeniedDialog(this, getString(R.string.permission_denied_message));
            }
        }
    }
}
