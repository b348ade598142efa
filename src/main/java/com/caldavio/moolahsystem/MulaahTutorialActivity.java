/*
 * Runs a three-page tutorial. onCreate hides one image, binds the three page layouts and their
 * three dot indicators, and adds a bottom margin to the tutorial frame when a navigation bar takes
 * screen height. nextBtnFn then steps currentPage from 0 to 1 to 2, swapping which page is visible
 * and which dot shows the selected drawable. On the third press it leaves the screen through the
 * back handling, as skipBtnFn does. Each button press is reported through trackEvent with a
 * boolean property naming the step.
 */
package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MulaahTutorialActivity extends AppCompatActivity {

    /**
     * Once nextBtnFn has run, only one of these pages is VISIBLE; the other two are set INVISIBLE,
     * so they keep their space in the frame.
     */
    private LinearLayout pageOneLayout;
    private LinearLayout pageTwoLayout;
    private LinearLayout pageThreeLayout;

    private ImageView dotImageOne;
    private ImageView dotImageTwo;
    private ImageView dotImageThree;

    /**
     * Static, so they are shared by every instance for the life of the process: after the first
     * hasNavBar call the stored answer is returned and never measured again, even with another
     * context.
     */
    private static boolean  navBarChecked   = false;
    private static boolean  navBarPresent   = false;

    /**
     * Index of the page on screen, 0 to 2; only nextBtnFn advances it, and nothing moves it back.
     */
    private int currentPage = 0;

    /**
     * Derives the bar height as real display height minus usable height. For example, 2340 real
     * and 2214 usable give a 126 pixel margin; an equal or smaller real height gives 0.
     */
    @SuppressLint("NewApi")
    private int getNavBarHeight() {
        DisplayMetrics metrics  = new DisplayMetrics();
        int navBarHeight        = 0;

        Display display;
        int noMenuHeight = 0;
        int WithMenuHeight = 0;

        display = getWindowManager().getDefaultDisplay();

        display.getMetrics(metrics);
        noMenuHeight = metrics.heightPixels;

        // getRealMetrics overwrites the same metrics object, so the usable height has to be read
        // out before this call.
        display.getRealMetrics(metrics);

        WithMenuHeight = metrics.heightPixels;

        if(WithMenuHeight > noMenuHeight){
            navBarHeight = (WithMenuHeight-noMenuHeight);
        }
        else{
            navBarHeight = 0;
        }

        return navBarHeight;
    }

    /**
     * Compares real and usable size in both width and height, so it is also true when only the
     * width differs; in that case getNavBarHeight still returns 0.
     */
    @SuppressLint("NewApi")
    public static boolean hasNavBar (Context context) {
        if (!navBarChecked) {
            // has this never been checked? Then check it
            Display display = ((WindowManager) Objects.requireNonNull(context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();

            DisplayMetrics realDm = new DisplayMetrics();
            display.getRealMetrics(realDm);

            int realHeight = realDm.heightPixels;
            int realWidth = realDm.widthPixels;

            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);

            int displayHeight = dm.heightPixels;
            int displayWidth = dm.widthPixels;

            // the real size exceeds the usable size when a navigation bar takes up space
            navBarPresent = (realWidth > displayWidth || realHeight > displayHeight);

            navBarChecked = true;
        }
        return navBarPresent;
    }

    /**
     * Sends one analytics event whose properties hold a single key set to value; if building the
     * JSON throws, the event is dropped silently.
     */
    public void trackEvent(String event, String property, Boolean value){

        try {
            JSONObject props = new JSONObject();
            props.put(property, value);
            MulaahApplication.Companion.getInstance().getMixpanel().track(event, props);
        } catch (JSONException ignored) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mulaah_tutorial);

        ImageView mulaahPlus   = findViewById(R.id.mulaah_plus_lo);
        mulaahPlus.setVisibility(View.GONE);

        FrameLayout   tutorialLayout  = findViewById(R.id.tutorial_layout);
        pageOneLayout       = findViewById(R.id.page_1);
        pageTwoLayout       = findViewById(R.id.page_2);
        pageThreeLayout     = findViewById(R.id.page_3);

        dotImageOne         =  findViewById(R.id.icon_o);
        dotImageTwo         =  findViewById(R.id.icon_b);
        dotImageThree       =  findViewById(R.id.icon_c);


        // Both checks must pass: hasNavBar can be true from a width difference while the height
        // difference is 0. The cast requires the frame's parent to be a RelativeLayout, or it
        // throws ClassCastException.
        if(hasNavBar(getBaseContext()) && getNavBarHeight() != 0){
            // adjust layout here
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tutorialLayout.getLayoutParams();
            params.setMargins(0,0,0,getNavBarHeight());
            tutorialLayout.setLayoutParams(params);
        }
    }

    void closePgFn(View view) {

    }

    public void skipBtnFn(View view) {
        trackEvent("TutorialActivity", "Skip", true);
        // Leaves the tutorial through the superclass back handling rather than an explicit finish.
        super.onBackPressed();
    }

    public void nextBtnFn(View view) {

        // Trace: the first press moves 0 to 1 and shows page two; the second moves 1 to 2 and
        // shows page three; the third logs Next_3 and closes without changing currentPage.
        switch (currentPage){
            case 0:

                trackEvent("TutorialActivity", "Next_1", true);

                currentPage = 1;
                pageOneLayout.setVisibility(View.INVISIBLE);
                pageTwoLayout.setVisibility(View.VISIBLE);
                pageThreeLayout.setVisibility(View.INVISIBLE);

                dotImageOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_focus_not_selected));
                dotImageTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_focus_selected));
                dotImageThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_focus_not_selected));

                break;

            case 1:

                trackEvent("TutorialActivity", "Next_2", true);

                currentPage = 2;

                pageOneLayout.setVisibility(View.INVISIBLE);
                pageTwoLayout.setVisibility(View.INVISIBLE);
                pageThreeLayout.setVisibility(View.VISIBLE);

                dotImageOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_focus_not_selected));
                dotImageTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_focus_not_selected));
                dotImageThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_focus_selected));

                break;

            case 2:

                trackEvent("TutorialActivity", "Next_3", true);

                super.onBackPressed();

                break;

            // currentPage only takes the values 0, 1 and 2 here, so this branch does nothing.
            default:

                break;
        }
    }
}
