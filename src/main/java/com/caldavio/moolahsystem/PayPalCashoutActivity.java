/*
 * Lets the user confirm a PayPal email and request a PayPal payout, with both steps gated by
 * EnterPasswordViewActivity. onCreate reads the user id, email, earned amount, payout amount and
 * verified flag from the intent and fills the screen. The edit and close functions switch between
 * the read-only email row and the edit form. Confirming an email opens the password screen with
 * request code 2, and submitting a payout opens it with code 1. onActivityResult shows the new
 * email for 2; for 1 it returns cashout_complete to the caller and finishes.
 */
package com.caldavio.moolahsystem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.LocationUtils;

public class PayPalCashoutActivity extends AppCompatActivity {

    /**
     * Both default to 0 when the extra is absent; mulaahEarned is only forwarded to the password
     * screen, and paypalAmount is only displayed.
     */
    private int mulaahEarned;
    private int paypalAmount;
    private String uid;
    private String userEmail;
    /**
     * When true, the verify buttons start hidden; editPayPalEmailFn still shows them again.
     */
    private Boolean emailVerified;

    private LinearLayout verifiedEmailLayout;
    private LinearLayout verifyButtonsLayout;
    private FrameLayout emailEditLayout;
    private EditText emailEditText;
    private CheckBox disclaimerCheckBox;

    /**
     * Opens the PayPal sign-in page in whatever app handles ACTION_VIEW for that URL; if none can,
     * startActivity throws ActivityNotFoundException.
     */
    public void checkIfPayPalEmailIsVerifiedFn(View view) {

        String url  = "https://www.paypal.com/us/signin";

        Intent i    = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));

        startActivity(i);
    }

    /**
     * Undoes editPayPalEmailFn. onActivityResult also calls it with null, so it must not read its
     * view argument.
     */
    public void closeEditPayPalEmailFn(View view) {
        emailEditLayout.setVisibility(View.GONE);
        verifyButtonsLayout.setVisibility(View.GONE);
        verifiedEmailLayout.setVisibility(View.VISIBLE);
    }

    private void goBack() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pal_cashout);

        Intent intent       = getIntent();
        uid                 = intent.getStringExtra("com.caldavio.moolahsystem.UID");
        userEmail           = intent.getStringExtra("user_acct_email");
        mulaahEarned        = intent.getIntExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_MULAAH_EARNED", 0);
        paypalAmount        = intent.getIntExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_PAYPAL_AMT", 0);

        emailVerified       = intent.getBooleanExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_PAYPAL_EMAIL_VERIFIED", false);


        verifiedEmailLayout = findViewById(R.id.verified_pay_pal_email_ly);
        verifyButtonsLayout = findViewById(R.id.check_pay_pal_email_ly);
        emailEditLayout     = findViewById(R.id.edit_pay_pal_email_ly);
        emailEditText       = findViewById(R.id.edit_pay_pal_email_editText);
        disclaimerCheckBox  = findViewById(R.id.andWonderCheckBox);

        TextView verifiedEmailTextView  = findViewById(R.id.verified_pay_pal_email);
        TextView paypalAmountTextView   = findViewById(R.id.paypal_amount);

        if (emailVerified) {
            verifyButtonsLayout.setVisibility(View.GONE);
        }

        // The edit field starts with the same email shown in the read-only row, so confirming
        // without edits sends that address.
        emailEditText.setText(userEmail, TextView.BufferType.EDITABLE);

        verifiedEmailTextView.setText(userEmail);

        ImageView closeBtn = findViewById(R.id.mulaah_plus_lo);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        Log.d("PayPalRewards", " verified_paypal_email status " + emailVerified + " :: u_email :: " + userEmail);
        // paypalAmount is appended as a plain integer with no currency formatting, for example 25
        // becomes "25".
        paypalAmountTextView.setText(getString(R.string.text_you_are_qualified_for_a) + String.valueOf(paypalAmount));

    }

    public void confirmUserPayPalEmailFn(View view) {

        String filteredEmailText = emailEditText.getText().toString();

        // If either check fails, the format dialog is shown and no password screen opens.
        if(!LocationUtils.isValidEmail(filteredEmailText) || filteredEmailText.equals("")){

            LocationUtils.showDialog(this,
                    "Acme Rewards - Pay Pal",
                    "You must enter a valid email format - (emailHandle@mail.com) that is Pay Pal verified to continue.",
                    R.drawable.ic_mulaah_alert);

        }
        else {

            Intent intent = new Intent(this, EnterPasswordViewActivity.class);

            intent.putExtra("com.caldavio.moolahsystem.UID", uid);
            // The key that carries a boolean on this screen's own intent carries the typed email
            // string here.
            intent.putExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_PAYPAL_EMAIL_VERIFIED", filteredEmailText);

            intent.putExtra("password_verify", "confirm_email");

            // Request code 2 tells onActivityResult that this was an email confirmation.
            startActivityForResult(intent, 2);

        }
    }

    public void editPayPalEmailFn(View view) {
        verifiedEmailLayout.setVisibility(View.GONE);
        emailEditLayout.setVisibility(View.VISIBLE);
        verifyButtonsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // For both codes, any result other than RESULT_OK, such as the user backing out, leaves
        // this screen unchanged.
        if (requestCode == 1 ) {
            if (resultCode == Activity.RESULT_OK) {

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result","cashout_complete");
                setResult(Activity.RESULT_OK, returnIntent);

                finish();

            }

        } else if (requestCode == 2 ) {

            if (resultCode == Activity.RESULT_OK) {

                // The email is re-read from the edit field, not from the returned intent, so the
                // field must still hold the text that was confirmed.
                userEmail = emailEditText.getText().toString();
                ((TextView) findViewById(R.id.verified_pay_pal_email)).setText(userEmail);
                closeEditPayPalEmailFn(null);

            }
        }

    }

    public void submitPayPalRewardRequestFn(View view) {

        // The disclaimer must be accepted before the password screen opens; otherwise only a
        // dialog is shown.
        if(!disclaimerCheckBox.isChecked()){

            LocationUtils.showDialog(this,
                    "Acme Rewards - Pay Pal",
                    "You must read the disclaimer and click the check box to accept to be able to accept your PayPal pack.",
                    R.drawable.ic_mulaah_alert);

        }
        else {

            Intent intent = new Intent(this, EnterPasswordViewActivity.class);

            intent.putExtra("com.caldavio.moolahsystem.UID", uid);
            intent.putExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_MULAAH_EARNED", mulaahEarned);
            // Sends userEmail, which changes only after a confirmed edit, not whatever is
            // currently typed in the field.
            intent.putExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_PAYPAL_EMAIL_VERIFIED", userEmail);

            intent.putExtra("password_verify", "confirm_paypal_cashout");

            // Request code 1 makes a successful result end this screen with cashout_complete.
            startActivityForResult(intent, 1);

        }
    }
}
