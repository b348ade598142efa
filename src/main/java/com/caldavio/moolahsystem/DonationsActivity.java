/*
 * Shows a donation screen with two charity rows, each inflated from the same row layout and filled
 * with its own logo, heading, description and button text. The two checkboxes act as one
 * single-choice group: every checkbox listener and every tap on a row's logo, heading or button
 * goes through setOptionChecked, which keeps at most one box ticked. Tapping a description opens
 * that charity's site in a browser. When a navigation bar is detected, the close button gets a
 * bottom margin equal to the bar's measured height.
 */
package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class DonationsActivity extends AppCompatActivity {
    /**
     * Cached result of hasNavigationBar, shared by all instances and valid only once
     * navigationBarChecked is true; neither is ever reset, so a later rotation or display change
     * is not measured again.
     */
    private static boolean hasNavigationBar;
    private static boolean navigationBarChecked;

    CheckBox optionOneBox;
    CheckBox optionTwoBox;


    /**
     * Returns the pixels of screen height withheld from the window by comparing getMetrics (usable
     * area) with getRealMetrics (full display); e.g. real 2340 and usable 2214 give 126, and equal
     * heights give 0. Only height is compared, so a bar at the side in landscape yields 0.
     */
    @SuppressLint("NewApi")
    private int getNavigationBarHeight() {
        int usableHeight;
        int realHeight = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Read now, because the next call overwrites the same metrics object.
        usableHeight = metrics.heightPixels;

        this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        realHeight = metrics.heightPixels;

        if (realHeight > usableHeight) {

            return realHeight - usableHeight;
        }


        return 0;
    }

    /**
     * Makes the given option the only ticked one when checked is true, and does nothing when it is
     * false, so unticking one box never touches the other. setChecked fires the listeners only on
     * a real change, which ends the chain: ticking box one calls back with (true, 1) and finds
     * nothing to change, and unticking box two calls back with (false, 2), a no-op. Option numbers
     * other than 1 and 2 are ignored.
     */
    private void setOptionChecked(boolean checked, int optionNumber) {
        if (checked) {

            switch (optionNumber) {
                case 1:
                    optionOneBox.setChecked(true);
                    optionTwoBox.setChecked(false);
                    break;
                case 2:
                    optionOneBox.setChecked(false);
                    optionTwoBox.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Decides once per process whether a navigation bar takes screen space. It compares real and
     * usable sizes in both width and height, so a side bar in landscape also counts. Later calls
     * return the cached flag, whatever context is passed.
     */
    @SuppressLint("NewApi")
    public static boolean hasNavigationBar(Context context) {
        if (!navigationBarChecked) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            // use this to get Real widths and heights
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);
            int realHeight = realMetrics.heightPixels;
            int realWidth = realMetrics.widthPixels;

            // use this to get 'Usable' widths and heights (Without navigation bars)
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            int usableWidth = metrics.widthPixels;

            hasNavigationBar = ((usableWidth < realWidth) || (usableHeight < realHeight));
            navigationBarChecked = true;
        }
        return hasNavigationBar;
    }

    public void closePgFn(View view) {
        super.onBackPressed();
    }

    public void donationBtnFn(View view) {

        // The dialog and the toast below are shown together; the OK listener is empty because the
        // dialog button dismisses the dialog itself.
        new AlertDialog.Builder(this)
                .setTitle("Pocket Cash Donations")
                .setMessage("Users who are in the giving spirit can use their phone to earn Pocket Cash and choose to donate it to partnered Charitable Organizations.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })

                .setIcon(R.drawable.moola)
                .show();


        Toast.makeText(getBaseContext(), "Pocket Cash Donations will be live Soon!", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.donation_show);
        final LinearLayout optionsContainer = (LinearLayout) findViewById(R.id.choices_container);
        // Inflated with a null parent, so the row gets its layout params only when addView
        // attaches it at the end of onCreate.
        final LinearLayout firstOption = (LinearLayout) View.inflate(getApplicationContext(), R.layout.donation_box_layout_view, null);
        final ImageView logoIcon1 = (ImageView) firstOption.findViewById(R.id.logoIcon);
        // Both checkbox fields must be set before either box can change, because setOptionChecked
        // reads both.
        optionOneBox = (CheckBox) firstOption.findViewById(R.id.checkBox);
        optionOneBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setOptionChecked(b, 1);
            }
        });
        logoIcon1.setImageDrawable(getResources().getDrawable(R.drawable.am2));
        final TextView headingOne = (TextView) firstOption.findViewById(R.id.heading);
        final TextView description1 = (TextView) firstOption.findViewById(R.id.description);
        final TextView buttonOne = (TextView) firstOption.findViewById(R.id.buttonText);

        buttonOne.setVisibility(View.VISIBLE);
        headingOne.setText(R.string.amission);
        description1.setText(R.string.amission_desc);
        // Only the description opens the charity's site; the logo, heading and button taps below
        // select the option instead.
        description1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://atlantamission.org"));
                startActivity(browserIntent);

            }
        });

        logoIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the negated state makes a tap tick an unticked option, but on a ticked
                // one it passes false, which setOptionChecked ignores, so these taps can select
                // but never deselect.
                setOptionChecked(!optionOneBox.isChecked(), 1);
            }
        });

        headingOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOptionChecked(!optionOneBox.isChecked(), 1);
            }
        });

        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOptionChecked(!optionOneBox.isChecked(), 1);
            }
        });


        // Second row, built like the first, with its own logo, texts, link and handlers tied to
        // option 2.
        final LinearLayout secondOption = (LinearLayout) View.inflate(getApplicationContext(), R.layout.donation_box_layout_view, null);

        final ImageView logoIcon2 = (ImageView) secondOption.findViewById(R.id.logoIcon);
        optionTwoBox = (CheckBox) secondOption.findViewById(R.id.checkBox);
        optionTwoBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                setOptionChecked(b, 2);
            }
        });

        logoIcon2.setImageDrawable(getResources().getDrawable(R.drawable.covenant));

        final TextView headingTwo = (TextView) secondOption.findViewById(R.id.heading);
        final TextView description2 = (TextView) secondOption.findViewById(R.id.description);

        headingTwo.setText(R.string.chouse);
        final TextView buttonTwo = (TextView) secondOption.findViewById(R.id.buttonText);


        description2.setText(R.string.chouse_desc);
        buttonTwo.setVisibility(View.VISIBLE);

        description2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.covenanthousega.org"));
                startActivity(browserIntent);
            }
        });

        logoIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOptionChecked(!optionTwoBox.isChecked(), 2);

            }
        });

        headingTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOptionChecked(!optionTwoBox.isChecked(), 2);

            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOptionChecked(!optionTwoBox.isChecked(), 2);

            }
        });

        optionsContainer.addView(firstOption);
        optionsContainer.addView(secondOption);

        Button myButton = (Button) findViewById(R.id.closePage);

        // hasNavigationBar can report a side bar while getNavigationBarHeight measures only
        // height, so the zero check keeps the margins unchanged in that case.
        if (hasNavigationBar(getBaseContext())) {
            int heighta = getNavigationBarHeight();

            if (heighta != 0) {

                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) myButton.getLayoutParams();
                // Margins are in pixels; the bottom margin is the bar height, measured again here,
                // so the close button sits above the bar.
                param.setMargins(36, 8, 36, getNavigationBarHeight());

                myButton.setLayoutParams(param);
            }
        }
    }
}
