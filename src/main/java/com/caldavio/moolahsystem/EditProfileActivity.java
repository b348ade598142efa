/*
 * Lets the user edit their profile (email, username, first and last name, gender, phone) starting
 * from values passed in the launching intent. onCreate reads those values, builds the gender
 * adapter, fills the form through populateFields and adds bottom margin when a navigation bar
 * covers part of the screen. On submit, submitEditProfileFn and changedFieldsValid check only the
 * fields that differ from the starting values. If the checks pass and a network is available,
 * sendProfileUpdate sends every field to the server as a GET query. On a success reply, confirming
 * the dialog returns the edited values to the caller with RESULT_OK.
 */
package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LocationUtils;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;

public class EditProfileActivity extends AppCompatActivity {
    /**
     * The original* fields hold the values received in the intent; each check compares a form
     * field against its original to decide whether that field was edited.
     */
    private String userId;
    private String originalEmail;
    private String originalUsername;
    private String originalFirstName;
    private String originalLastName;
    private String originalPhone;
    private String originalGender;
    private EditText emailField;
    private EditText usernameField;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText phoneField;
    private RelativeLayout rootLayout;
    private Spinner genderSpinner;
    private ArrayAdapter<CharSequence> genderAdapter;
    /**
     * Set to 1 by submitEditProfileFn when the first edited field it finds passes its check; it is
     * reset to 0 at the start of every submit.
     */
    private int profileChanged=0;
    private ScrollView scrollView;
    /**
     * Static, so the navigation-bar result is worked out once and then shared by every instance
     * for as long as the process lives.
     */
    private static boolean hasNavigationBar = false;
    private static boolean navigationBarChecked = false;

    /**
     * Needs setContentView and genderAdapter to be set up first, which onCreate does before
     * calling this; it also stores scrollView for the margin change in onCreate.
     */
    private void populateFields(){
        scrollView = (ScrollView) findViewById(R.id.scroll_view);

        this.emailField = (EditText) findViewById(R.id.profile_email);
        this.usernameField = (EditText) findViewById(R.id.profile_username);
        this.firstNameField = (EditText) findViewById(R.id.profile_header);
        this.lastNameField = (EditText) findViewById(R.id.profile_lastname);
        this.phoneField = (EditText) findViewById(R.id.profile_phone);

        this.rootLayout = (RelativeLayout) findViewById(R.id.edit_profile_layout);

        this.genderSpinner = (Spinner) findViewById(R.id.profile_gender);

        genderSpinner.setAdapter(genderAdapter);

        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                genderSpinner.setSelection(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Set current details
        this.emailField.setText(this.originalEmail);
        this.usernameField.setText(this.originalUsername);
        this.firstNameField.setText(this.originalFirstName);
        this.lastNameField.setText(this.originalLastName);
        this.phoneField.setText(this.originalPhone);

        // Maps the stored gender text, ignoring case, to spinner rows 1 to 3; any other value
        // selects row 0.
        switch(this.originalGender.toLowerCase()) {
            case "male" :
                genderSpinner.setSelection(1);
                break;
            case "female" :
                genderSpinner.setSelection(2);
                break;
            case "other" :
                genderSpinner.setSelection(3);
                break;
            default :
                genderSpinner.setSelection(0);
                break;
        }

    }

    /**
     * Compares the full display size with the area the app can use; any shortfall in width or
     * height means a navigation bar takes screen space. The first result is cached in the static
     * fields.
     */
    @SuppressLint("NewApi")
    private static boolean checkNavigationBar(Context context) {
        if (!navigationBarChecked) {
            Display wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metricsA = new DisplayMetrics();
            wm.getRealMetrics(metricsA);

            int usableHeight = metricsA.heightPixels;
            int usableWidth = metricsA.widthPixels;

            DisplayMetrics metricsB = new DisplayMetrics();
            wm.getMetrics(metricsB);

            int realHeight = metricsB.heightPixels;
            int realWidth = metricsB.widthPixels;

            // For example, a full height of 2340 against a usable height of 2208 gives true.
            hasNavigationBar = usableWidth > realWidth || usableHeight > realHeight;
            navigationBarChecked = true;
        }

        return hasNavigationBar;
    }

    /**
     * Sends all current field values, not only the edited ones, as one GET request and answers the
     * user with a dialog in every outcome.
     */
    private void sendProfileUpdate(){
        String dataurl="";

        try {
            // Each value is URL-encoded on its own before being appended; gender is sent as the
            // spinner row's visible text.
            dataurl = getString(R.string.server_url) + "/update_profile?user_id=" + URLEncoder.encode(this.userId, "UTF-8") + "&username=" + URLEncoder.encode(this.usernameField.getText().toString(), "UTF-8")
                    + "&email=" + URLEncoder.encode(this.emailField.getText().toString(), "UTF-8") + "&firstName=" + URLEncoder.encode(this.firstNameField.getText().toString(), "UTF-8") + "&lastName=" + URLEncoder.encode(this.lastNameField.getText().toString(), "UTF-8")
                    + "&gender=" + URLEncoder.encode(this.genderSpinner.getSelectedItem().toString(), "UTF-8")
                    + "&phone=" + URLEncoder.encode(this.phoneField.getText().toString(), "UTF-8");
            Log.e("dataurl",dataurl);
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.setURLEncodingEnabled(false);   // the query is encoded above: sent as built
        client.get(dataurl, new AsyncHttpResponseHandler() {
            @Override
            public void onRetry(int progress) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                try {
                    String response = new String(data, "UTF-8");

                    JSONObject jRoot = new JSONObject(response);

                    // The server's JSON holds a boolean status and a message; a missing status key
                    // throws JSONException and leads to the generic error dialog below.
                    Boolean success = Boolean.valueOf(jRoot.getBoolean(PrefKeys.RESPONSE_STATUS));

                    if (success) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.this);
                        // The dialog is only built and shown while the activity is not finishing,
                        // since showing one over a finishing activity fails.
                        if (!isFinishing()) builder.setTitle(getString(R.string.profile_header)).setMessage(jRoot.getString(PrefKeys.RESPONSE_MESSAGE)).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface param2DialogInterface, int param2Int) {
                                // Confirming returns the edited values in the same extra keys that
                                // onCreate reads, so the caller can update its copy without
                                // fetching the profile again.
                                Intent intentResult = new Intent();
                                intentResult.putExtra("com.caldavio.moolahsystem.UID", EditProfileActivity.this.userId);
                                intentResult.putExtra("email",emailField.getText().toString());
                                intentResult.putExtra("username",usernameField.getText().toString());
                                intentResult.putExtra("firstname",firstNameField.getText().toString());
                                intentResult.putExtra("lastname",lastNameField.getText().toString());
                                intentResult.putExtra("phone",phoneField.getText().toString());
                                intentResult.putExtra("gender",genderSpinner.getSelectedItem().toString());

                                EditProfileActivity.this.setResult(RESULT_OK, intentResult);
                                finish();

                            }
                        }).setIcon(R.drawable.ic_error24px).show();
                    } else {
                        // When the server refuses the update, its own message is shown and the
                        // form stays open for another try.
                        LocationUtils.showDialog(EditProfileActivity.this,getString(R.string.profile_header),jRoot.getString(PrefKeys.RESPONSE_MESSAGE), R.drawable.ic_error24px);
                    }
                }catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // A reply body that is not the expected JSON is treated as an unconfirmed
                    // update.
                    LocationUtils.showDialog(EditProfileActivity.this, getString(R.string.profile_header),"Your profile update could not be confirmed. Try again.", R.drawable.ic_error24px);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                // Called for connection errors and for HTTP error statuses.
                LocationUtils.showDialog(EditProfileActivity.this, getString(R.string.profile_header),"Your profile update submit failed. Check your connection and Try again.", R.drawable.ic_error24px);
            }

        });
    }

    @SuppressLint("NewApi")
    private int getNavigationBarHeight() {
        DisplayMetrics metricsA = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metricsA);

        int usableHeight = metricsA.heightPixels;

        DisplayMetrics metricsB = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metricsB);

        int realHeight = metricsB.heightPixels;

        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else {
            return 0;
        }
    }

    /**
     * Finishes without setting a result, so the caller receives Android's default RESULT_CANCELED.
     */
    private void closePgFn(View paramView){
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle paramBundle){
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_edit_profile);

        Intent intentParams = getIntent();

        // The original values come from these intent extras, and the success dialog returns its
        // values under the same keys.
        this.userId = intentParams.getStringExtra("com.caldavio.moolahsystem.UID");
        this.originalEmail = intentParams.getStringExtra("email");
        this.originalUsername = intentParams.getStringExtra("username");
        this.originalFirstName = intentParams.getStringExtra("firstname");
        this.originalLastName = intentParams.getStringExtra("lastname");
        this.originalPhone = intentParams.getStringExtra("phone");
        this.originalGender = intentParams.getStringExtra("gender");

        final EditProfileActivity editProfileActivity = EditProfileActivity.this;

        // The adapter has to exist before populateFields, which attaches it to the spinner.
        genderAdapter = ArrayAdapter.createFromResource(this,R.array.genders_array, R.layout.spinner_item);


        editProfileActivity.genderAdapter
                .setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        genderAdapter.notifyDataSetChanged();

        ImageView closePgImageView = (ImageView) findViewById(R.id.back_icon);

        closePgImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                EditProfileActivity.this.closePgFn(null);
            }
        });

        populateFields();

        // Both checks are needed: the cached check can find a bar from the width alone, while the
        // margin only covers height.
        if(checkNavigationBar(getBaseContext())) {

            if(getNavigationBarHeight() != 0) {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView
                        .getLayoutParams();
                // setMargins takes pixels, so with a 132-pixel bar the bottom margin becomes 148.
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                        getNavigationBarHeight() + 16);
                scrollView.setLayoutParams(params);
            }
        }

    }

    /**
     * Checks every edited field in a fixed order: email, username, first name, last name, gender,
     * then phone. It shows the message for the first one that fails and returns false; fields
     * equal to their originals are never checked.
     */
    private boolean changedFieldsValid(){
        String email = this.emailField.getText().toString();
        String username = this.usernameField.getText().toString();
        String firstName = this.firstNameField.getText().toString();
        String lastName = this.lastNameField.getText().toString();
        String gender = this.genderSpinner.getSelectedItem().toString();
        String phone = this.phoneField.getText().toString();
        int messageId = 0;
        if(!email.equals(originalEmail) && !LocationUtils.isValidEmail(email)){
            messageId = R.string.invalid_email_message;
        }else if(!username.equals(originalUsername) && username.equals("")){
            messageId = R.string.empty_username_message;
        }else if(!firstName.equals(originalFirstName) && firstName.length()<=5){
            messageId = R.string.invalid_firstname_message;
        }else if(!lastName.equals(originalLastName) && lastName.length()<=5){
            messageId = R.string.invalid_lastname_message;
        }else if(!gender.equals(originalGender) && gender.equals("Gender")){
            messageId = R.string.invalid_gender_message;
        }else if(!phone.equals(originalPhone) && phone.length()!=10){
            messageId = R.string.invalid_phone_message;
        }
        if(messageId==0){
            return true;
        }
        LocationUtils.showDialog(EditProfileActivity.this, getString(R.string.profile_header), getString(messageId), R.drawable.ic_error24px);
        return false;
    }

    /**
     * Click handler for the submit button. The nested checks look only at the first edited field,
     * in changedFieldsValid's order, and set profileChanged when it passes; changedFieldsValid
     * then checks all edited fields before anything is sent.
     */
    public void submitEditProfileFn(View view){
        // Reset on every submit so that a change found on an earlier attempt does not carry over.
        profileChanged = 0;

        if(!this.emailField.getText().toString().equals(originalEmail)){
            if(!LocationUtils.isValidEmail(this.emailField.getText().toString())) {

                LocationUtils.showDialog(EditProfileActivity.this, getString(R.string.profile_header), getString(R.string.invalid_email_message), R.drawable.ic_error24px);
            }else{
                profileChanged = 1;
            }
        }else{

            if(!this.usernameField.getText().toString().equals(originalUsername)){

                if(!this.usernameField.getText().toString().equals("")){

                        profileChanged=1;
                }else{
                    LocationUtils.showDialog(EditProfileActivity.this, getString(R.string.profile_header), getString(R.string.empty_username_message), R.drawable.ic_error24px);
                }
            }else{
                if(!this.firstNameField.getText().toString().equals(originalFirstName)){
                    if(this.firstNameField.getText().toString().length()>5){
                        profileChanged=1;
                    }else{
                        LocationUtils.showDialog(EditProfileActivity.this, getString(R.string.profile_header), getString(R.string.invalid_firstname_message), R.drawable.ic_error24px);
                    }
                }else{
                    if(!this.lastNameField.getText().toString().equals(originalLastName)){
                        if(this.lastNameField.getText().toString().length()>5){
                            profileChanged=1;
                        }else{
                            LocationUtils.showDialog(EditProfileActivity.this, getString(R.string.profile_header), getString(R.string.invalid_lastname_message), R.drawable.ic_error24px);
                        }
                    }else{
                        if(!this.genderSpinner.getSelectedItem().toString().equals(originalGender)){
                            if(!this.genderSpinner.getSelectedItem().toString().equals("Gender")){
                                profileChanged=1;
                            }else{
                                LocationUtils.showDialog(EditProfileActivity.this,getString(R.string.profile_header), getString(R.string.invalid_gender_message), R.drawable.ic_error24px);
                            }
                        }else{
                            if(!this.phoneField.getText().toString().equals(originalPhone)){
                                if(this.phoneField.getText().toString().length()==10){
                                    profileChanged = 1;
                                }else{
                                    LocationUtils.showDialog(EditProfileActivity.this, getString(R.string.profile_header), getString(R.string.invalid_phone_message), R.drawable.ic_error24px);
                                }
                            }else{
                                // On this path no field differs from its original, so
                                // profileChanged is still 0 and the no-changes message shows.
                                if(profileChanged==0){
                                    LocationUtils.showDialog(EditProfileActivity.this, getString(R.string.profile_header), getString(R.string.no_profile_base_changes), R.drawable.ic_error24px);
                                }

                            }

                        }

                    }
                }
            }
        }



        // The second check catches later fields: a valid new email sets profileChanged, but a
        // changed phone of "123" still fails here with the phone message and nothing is sent.
        if(profileChanged==1 && changedFieldsValid()) {
            if ((NetworkUtils.isNetworkConnected())) {
                sendProfileUpdate();

            } else {
                // With no network, a snackbar is shown instead of a dialog, and the form keeps its
                // edits so the user can submit again.
                LocationUtils.showSnackbar(this.rootLayout, getString(R.string.no_rsp_message_02));
            }
        }


    }
}
