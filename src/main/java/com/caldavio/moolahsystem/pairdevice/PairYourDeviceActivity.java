/*
 * Screen that pairs the device's SIM with the user's account. It fills in the SIM serial, device
 * id and line number from TelephonyManager, asking for runtime permission first when needed,
 * checks the phone field and sends a GET to /pairsurgesim. On a successful reply it stores the
 * IMEI, phone and SIM in preferences, where MyAlarm reads them back for later re-sends, sets
 * MainActivity.mulaahPartner and shows the server's message. The IS_FROM_HOME extra selects the
 * exits: from home, the close icon and the back button leave; otherwise the skip button or the
 * dialog's OK open CustomizationModuleActivity and back does nothing.
 */
package com.caldavio.moolahsystem.pairdevice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldavio.moolahsystem.CustomizationModuleActivity;
import com.caldavio.moolahsystem.MainActivity;
import com.caldavio.moolahsystem.R;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogUtil;
import unnamed.LocationUtils;
import unnamed.NetworkUtils;
import androidx.core.app.ActivityCompat;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

public class PairYourDeviceActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * userId comes from the launching intent; phoneNumber is set in requestPairing and reused when
     * the reply is stored.
     */
    private String themeName = "universe_style_theme",  userId,phoneNumber;
    /**
     * Passed to the customization screen as the active wallpaper.
     */
    public static String defaultWallpaper = "Universe01";
    ImageView closeIcon;
    /**
     * Null until setupFromIntent runs; onBackPressed and the success dialog unbox it.
     */
    private Boolean isFromHome;
    Button pairButton;
    private Button skipButton;
    EditText phoneEditText;
    ConstraintLayout rootLayout;
    TextView deviceIdText,simSerialText;

    /**
     * fillSimInfo runs before the extras are read. The user-id extra must be present, because
     * requestPairing URL-encodes userId and a null value would throw.
     */
    private void setupFromIntent(){

        fillSimInfo();
        Intent intent                    =   getIntent();
        userId                      =   intent.getStringExtra("com.caldavio.moolahsystem.UID");
        isFromHome                  =   intent.getBooleanExtra("IS_FROM_HOME",false);

        if(isFromHome) {
            // INVISIBLE rather than GONE keeps each button's space in the layout, so the screen
            // does not shift between the two modes.
            skipButton.setVisibility(View.INVISIBLE);
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Both permission paths do the same reads. When permission is missing, it requests it with
     * code 102 and returns before reading anything, including the device id at the end;
     * onRequestPermissionsResult calls this method again once access is granted.
     */
    private void fillSimInfo(){
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        DialogUtil dialogUtil = new DialogUtil();

        if (dialogUtil.needsRuntimePermissions()) {
            if (!dialogUtil.hasPermissions(PairYourDeviceActivity.this, dialogUtil.getPermissions())) {
                ActivityCompat.requestPermissions(PairYourDeviceActivity.this, dialogUtil.getPermissions(),
                        102);
                // the device id is read once the permission result arrives
                return;
            } else {
                simSerialText.setText(telephonyManager.getSimSerialNumber());
                if(!TextUtils.isEmpty(telephonyManager.getLine1Number())) {
                    String phone = telephonyManager.getLine1Number();
                    // Keeps the last 10 characters, e.g. "+15551234567" (12 characters) gives
                    // substring(2), which is "5551234567"; a number shorter than 10 characters
                    // makes the start index negative and substring throws.
                    phoneEditText.setText(phone.substring(phone.length() - 10));
                }
            }
        } else {
            simSerialText.setText(telephonyManager.getSimSerialNumber());
            if(!TextUtils.isEmpty(telephonyManager.getLine1Number())) {
                String phone = telephonyManager.getLine1Number();
                phoneEditText.setText(phone.substring(phone.length() - 10));
            }
        }

        // Reached on both paths that hold the permission.
        deviceIdText.setText(telephonyManager.getDeviceId());
    }



    /**
     * Both fields empty gives the combined warning; otherwise a phone that is empty or under 10
     * characters, e.g. "555123", gives the phone warning. A 10-character phone with an empty SIM
     * serial passes and is sent.
     */
    private void validateInput(){
        if(TextUtils.isEmpty(phoneEditText.getText().toString()) && TextUtils.isEmpty(simSerialText.getText().toString())) {
            LocationUtils.showDialog(PairYourDeviceActivity.this,getString(R.string.warning),getString(R.string.sim_device_phone_info_requirement), R.drawable.ic_info);
        } else if (TextUtils.isEmpty(phoneEditText.getText().toString()) || phoneEditText.getText().toString().length() <10) {
            LocationUtils.showDialog(PairYourDeviceActivity.this,getString(R.string.warning),getString(R.string.phone_number_requirement), R.drawable.ic_info);
        } else {

            if(NetworkUtils.isNetworkConnected()) {
                requestPairing();
            } else {
                LocationUtils.showSnackbar(rootLayout,getString(R.string.network_error));
            }
        }

    }

    private void requestPairing(){

        String url = null;
        phoneNumber = phoneEditText.getText().toString();

        // Removes the first character whenever the text contains a plus anywhere, e.g.
        // "+15551234567" becomes "15551234567".
        if (phoneNumber.contains("+")) {
            phoneNumber = phoneNumber.substring(1);
        }
        try {
            url = getString(R.string.server_url) + "/pairsurgesim" + "?" +
                    "user_id" + "=" +
                    URLEncoder.encode(userId, "UTF-8")    + "&" +
                    "imei" + "=" +
                    URLEncoder.encode(deviceIdText.getText().toString(), "UTF-8") + "&" +
                    "phone" + "=" +
                    URLEncoder.encode(phoneNumber, "UTF-8") + "&" +
                    "sim" +
                    "=" + URLEncoder.encode(simSerialText.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setURLEncodingEnabled(false);   // the query is encoded above: sent as built
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int responseCode, cz.msebera.android.httpclient.Header[] headers, byte[] body) {
                try {
                    String json = new String(body, "UTF-8");
                    JSONObject response = new JSONObject(json);


                    // On a successful status, the values are stored and the dialog is shown even
                    // when the status refresh is skipped for lack of a connection.
                    if (Boolean.valueOf(response.getBoolean(PrefKeys.RESPONSE_STATUS))) {

                        if(NetworkUtils.isNetworkConnected()) {
                            PrefKeys.updateUserStatus(PairYourDeviceActivity.this,userId);
                        } else {
                            LocationUtils.showSnackbar(rootLayout,getString(R.string.network_error));
                        }

                        MainActivity.mulaahPartner = "surge";
                        // These three keys are what MyAlarm.sendPairSurgeRequest reads back for
                        // later re-sends.
                        PrefsHelper.putString(PairYourDeviceActivity.this,PrefKeys.PairKeys.IMEI,deviceIdText.getText().toString());
                        PrefsHelper.putString(PairYourDeviceActivity.this,PrefKeys.PairKeys.PHONE,phoneNumber);
                        PrefsHelper.putString(PairYourDeviceActivity.this,PrefKeys.PairKeys.SIM,simSerialText.getText().toString());

                        // The reply arrives asynchronously; the check avoids building a dialog on
                        // an activity that is already finishing.
                        if (!isFinishing()) new AlertDialog.Builder(PairYourDeviceActivity.this)
                                .setTitle(getString(R.string.warning))
                                .setMessage(response.getString(PrefKeys.RESPONSE_MESSAGE))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // Only the onboarding flow moves on; when opened from
                                        // home, OK just dismisses the dialog.
                                        if (!isFromHome) {
                                            goToCustomization(0);
                                        }

                                    }
                                })
                                .setIcon(R.drawable.ic_info)
                                .show();
                    } else {
                        // A failed status shows the server's message; if the message key is
                        // missing, getString throws JSONException, which is caught below and
                        // nothing is shown.
                        LocationUtils.showDialog(PairYourDeviceActivity.this,getString(R.string.warning),response.getString(PrefKeys.RESPONSE_MESSAGE), R.drawable.ic_info);
                    }

                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRetry(int i) {
                Log.e("API call retry", String.valueOf(i));
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] body, Throwable e) {

                Log.e("API call fail", " failure");
            }
        });
    }


    /**
     * type becomes the onboarding-status extra, and IS_FROM_HOME is always false for the next
     * screen; finish removes this screen from the back stack.
     */
    public void goToCustomization(int type) {
        Intent i = new Intent(this,CustomizationModuleActivity.class);
        i.putExtra("IS_FROM_HOME", false);
        i.putExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_ON_BOARD_STATUS", type);
        i.putExtra("com.caldavio.moolahsystem.ACTIVE_THEME", themeName);
        i.putExtra("com.caldavio.moolahsystem.ACTIVE_WALLPAPER", defaultWallpaper);
        startActivityForResult(i, 4);

        finish();
    }


    /**
     * Calls the base implementation directly, bypassing this class's isFromHome check in
     * onBackPressed; the close icon is only visible when opened from home.
     */
    void closePgFn(View v){
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // During onboarding, back is ignored, so pairing or skipping are the only ways forward.
        if (isFromHome) {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.close:
                closePgFn(view);
                break;
            case R.id.pair_btn:
                validateInput();
                break;
            case R.id.btn_skip:
                goToCustomization(0);
                break;

        }
    }

    /**
     * Views must be looked up before setupFromIntent, since fillSimInfo writes into them and the
     * mode toggles the buttons; the explanatory dialog is shown every time the activity is
     * created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pair_device);

        deviceIdText             =   findViewById(R.id.device_id_text);
        simSerialText            =   findViewById(R.id.sim_serial_text);
        closeIcon                 =   findViewById(R.id.close);
        pairButton                =   findViewById(R.id.pair_btn);
        phoneEditText             =   findViewById(R.id.phone_edittext);
        rootLayout                =   findViewById(R.id.pair_device_layout_id);
        skipButton                =   findViewById(R.id.btn_skip);

        setupFromIntent();
        pairButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        LocationUtils.showDialog(PairYourDeviceActivity.this, "Moolah","Pair your sim with a partnered service provider to enroll in Auto-Pay. You will automatically be charged monthly through your carrier up to 100,000 M!. You must Pair Your Sim to be Auto-Enrolled. If your sim was not provided by a partered service provider, then you will not be able to Pair Your Sim and enroll in Auto-Pay.", R.drawable.ic_info);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 102 matches the request in fillSimInfo, and only the first result is checked. A denial
        // shows the explanation dialog only when the system will not show a rationale for that
        // permission.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fillSimInfo();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(PairYourDeviceActivity.this, permissions[0])) {
                    DialogUtil.showPermissionDeniedDialog(PairYourDeviceActivity.this, getString(R.string.allow_read_phone_state_permission));
                }
            }
        }
    }


}
