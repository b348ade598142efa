/*
 * Drives a launcher-style home screen inside MainActivity. It inflates its layout, stores many of
 * the layout's views in public fields on MainActivity, and wires their clicks to handlers here or
 * on MainActivity. Four shortcut slots are filled from rows read through a static AppStore, and
 * tapping a slot launches its stored package. A long press on any slot opens an options dialog.
 * Choosing the layout option enters theme mode and starts an app chooser for a result; the
 * returned app is kept as pending and written to whichever slot panel is tapped next, in both the
 * slot views and the AppStore. The theme-mode state (themeMode, the pending pair, slot
 * clickability and panel visibility) is shared by those handlers and reset together by
 * hideThemeOptions, and the handlers cast getActivity() to MainActivity, so the fragment must be
 * hosted by that activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.caldavio.moolahsystem.MainActivity;
import com.caldavio.moolahsystem.R;
import com.caldavio.moolahsystem.simple_all_apps_activity;
import com.caldavio.moolahsystem.simple_app_chooser_activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home screen fragment. The fields below hold the slot views and theme state it changes, while the
 * registration form views live in MainActivity fields assigned in onCreateView.
 */
@SuppressLint("ValidFragment")
public class HomeScreenFragment extends BaseFragment { // this view models the user home screen

    private RelativeLayout headerLayout;
    /**
     * Runnable posted by scheduleDelayedRefresh; it is nulled together with handler once it has
     * run.
     */
    private Runnable hideRunnable;
    /**
     * Non-null only while the delayed content clear is pending. scheduleDelayedRefresh uses it as
     * one of its two guards.
     */
    private Handler handler;
    /**
     * Becomes 1 the first time scheduleDelayedRefresh posts and is never set back to 0 in this
     * class, so the delayed clear is scheduled at most once per fragment instance.
     */
    private int hideDelayState=0;
    private int lastState = 0;

    /**
     * Package and display name for each of the four slots. populateSlots fills them from stored
     * rows and the theme click handlers replace them. launchApp uses both: the package to look up
     * and launch, the name to special-case Phone. A slot with no stored row keeps null here.
     */
    public String slot1Package, slot2Package, slot3Package, slot4Package, slot1AppName, slot2AppName, slot3AppName, slot4AppName;
    public TextView slot1NameView, slot2NameView, slot3NameView, slot4NameView;
    /**
     * App chosen in the chooser. onActivityResult sets it and the next theme panel tap consumes
     * it. hideThemeOptions clears both, so a panel tap without a fresh choice changes nothing.
     */
    public String pendingAppName, pendingPackageName;
    public int pendingIconRes;
    public ImageView slot1Icon, slot2Icon, slot3Icon, slot4Icon;
    public LinearLayout slot1ThemePanel, slot2ThemePanel, slot3ThemePanel, slot4ThemePanel;
    /**
     * Set to 1 by revealChangeSCViewsFn and back to 0 by hideThemeOptions. The theme click
     * handlers write a slot only while it is 1.
     */
    public int themeMode =  0; // 1 = on
    RelativeLayout slot1Container, slot2Container, slot3Container, slot4Container;
    /**
     * contentFrame is hidden while theme mode is on and is emptied once by the delayed task.
     * maskFrame covers the screen in theme mode, and tapping it cancels theme mode.
     */
    public FrameLayout contentFrame, maskFrame;
    /**
     * Rows loaded by loadSimpleApps; each row's scPosition picks the slot it fills.
     */
    private List<AppInfo2> simpleApps;

    /**
     * Shared by every instance and created on first use with the host activity. Each use opens it,
     * does its work and closes it again.
     */
    public static AppStore sSimpleAppsDatabase;
    private static boolean sInitialized;

    /**
     * Returns a fresh fragment; no arguments bundle is set on it.
     */
    static HomeScreenFragment newInstance(int index){
        return new HomeScreenFragment();
    }

    /**
     * Asks MainActivity to fetch the score, then posts to the main thread a task that writes
     * MainActivity.coinBalance into both coin counters. The counters show whatever coinBalance
     * holds when that posted task runs.
     */
    private void refreshAndUpdateCounters(){
        ((MainActivity) getActivity()).fetchUserScore();
        AdRequester.runOnMainThread(() -> {
            TextView coinsTopAlt = ((MainActivity) getActivity()).coinsTopView;
            coinsTopAlt.setText(String.valueOf(MainActivity.coinBalance));
            TextView coinsBottomAlt = ((MainActivity) getActivity()).coinsBottomView;
            coinsBottomAlt.setText(String.valueOf(MainActivity.coinBalance));
        });
    }

    /**
     * Attaches handlers to MainActivity form views. Each line dereferences a field that
     * onCreateView assigns from this layout, which is why onCreateView calls this method last.
     */
    private void initListeners() {

        bindLayoutListener();
        bindSkipInviteListener();
        bindInviteInfoListener();
        bindRefillListener();
        ((MainActivity) getActivity()).genderSpinner.setAdapter((((MainActivity) getActivity()).spinnerAdapter));
        ((MainActivity) getActivity()).genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Re-applies the chosen position to the spinner; nothing else here reacts to the
            // selection.
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                ((MainActivity) getActivity()).genderSpinner.setSelection(position);
            }
            @Override
            public void onNothingSelected(final AdapterView<?> parent) {}
        });
        ((MainActivity) getActivity()).calendarDateButton.setOnClickListener(v -> showDatePanel(v));
        ((MainActivity) getActivity()).calendarDateLayout.setOnClickListener(v -> hideDatePanel(v));
        ((MainActivity) getActivity()).calendarDateSubmitButton.setOnClickListener(v -> onDateSelected(v));
    }

    /**
     * Maps a slot's display name to a bundled icon. Only the listed names match, and
     * Contacts/People and Messages/Messaging each share an icon. Any other name yields null, which
     * setImageDrawable treats as no image. appName must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    private Drawable getAppIcon(String appName) {

        Log.d("sendSimpleIconsFn", " sendSimpleIconsFn "+appName);

        Drawable myDrawable ;
        switch(appName) {
            case "Phone":
                myDrawable = getResources().getDrawable(R.drawable.simple_phone_icon);
                break;
            case "Contacts":
                myDrawable =  getResources().getDrawable(R.drawable.simple_contacts_icon);
                break;
            case "People":
                myDrawable = getResources().getDrawable(R.drawable.simple_contacts_icon);
                break;
            case "Messages":
                myDrawable = getResources().getDrawable(R.drawable.simple_messages_icon);
                break;
            case "Messaging":
                myDrawable = getResources().getDrawable(R.drawable.simple_messages_icon);
                break;
            case "Camera":
                myDrawable = getResources().getDrawable(R.drawable.simple_camera_icon);
                break;
            case "Chrome":
                myDrawable = getResources().getDrawable(R.drawable.simple_browser_icon);
                break;
            case "Calendar":
                myDrawable = getResources().getDrawable(R.drawable.simple_calendar_icon);
                break;
            case "Facebook":
                myDrawable = getResources().getDrawable(R.drawable.simple_facebook_icon);
                break;
            case "Instagram":
                myDrawable = getResources().getDrawable(R.drawable.simple_instagram_icon);
                break;
            // An unlisted name, for example a user-picked app outside this list, gets no icon.
            default:
                myDrawable = null;
                break;
        }
        return myDrawable;
    }


    /**
     * Builds the view and wires everything, and the order matters. Rows are loaded before
     * populateSlots reads them, the slot views are found before populateSlots and the listeners
     * use them, and initListeners runs last because it dereferences MainActivity fields assigned
     * in between.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills simpleApps now so that populateSlots below has data.
        loadSimpleApps();

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View homeScreenView = inflater.inflate(R.layout.home_screen_fragment, container, false);

        ((MainActivity) getActivity()).coinsTopView  = (TextView) homeScreenView.findViewById(R.id.coinsTop);
        contentFrame = (FrameLayout) homeScreenView.findViewById(R.id.contentFrameNew);

        ((MainActivity) getActivity()).contentLayout = (LinearLayout) homeScreenView.findViewById(R.id.contentRest);
        ((MainActivity) getActivity()).frameFourth = (FrameLayout) homeScreenView.findViewById(R.id.frameFourth);

        // The mask is shown only in theme mode; tapping it leaves theme mode without changing any
        // slot.
        maskFrame = (FrameLayout) homeScreenView.findViewById(R.id.maskFrame);
        maskFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideThemeOptions();
            }
        });

        headerLayout = (RelativeLayout) homeScreenView.findViewById(R.id.headerLayout);

        ((MainActivity) getActivity()).inviteCodeInput = (EditText) homeScreenView.findViewById(R.id.inviteCodeInput);

        ((MainActivity) getActivity()).nameInput = (EditText) homeScreenView.findViewById(R.id.nameInput);
        ((MainActivity) getActivity()).addressInput = (EditText) homeScreenView.findViewById(R.id.addressInput);
        ((MainActivity) getActivity()).cityInput = (EditText) homeScreenView.findViewById(R.id.cityInput);
        ((MainActivity) getActivity()).stateInput = (EditText) homeScreenView.findViewById(R.id.stateInput);
        ((MainActivity) getActivity()).postcodeInput = (EditText) homeScreenView.findViewById(R.id.postcodeInput);
        ((MainActivity) getActivity()).phoneInput = (EditText) homeScreenView.findViewById(R.id.phoneInput);
        ((MainActivity) getActivity()).emailInput = (EditText) homeScreenView.findViewById(R.id.emailInput);

        ((MainActivity) getActivity()).genderSpinner = (Spinner) homeScreenView.findViewById(R.id.genderSpinner);

        ((MainActivity) getActivity()).skipInviteCodeTextView = (TextView) homeScreenView.findViewById(R.id.skipInviteCodeTextView);
        ((MainActivity) getActivity()).refillCodeInput = (EditText) homeScreenView.findViewById(R.id.refillCodeInput);
        ((MainActivity) getActivity()).inviteInfoButton = (TextView) homeScreenView.findViewById(R.id.inviteInfoButton);

        ((MainActivity) getActivity()).refillSkipInfoLayout = (FrameLayout) homeScreenView.findViewById(R.id.refillSkipInfoLayout);
        ((MainActivity) getActivity()).refillCodeSubmitButton = (Button) homeScreenView.findViewById(R.id.refillCodeSubmitButton);

        ((MainActivity) getActivity()).flightNumberInput = (EditText) homeScreenView.findViewById(R.id.flightNumberInput);

        ((MainActivity) getActivity()).screenShotHolder3 = (FrameLayout) homeScreenView.findViewById(R.id.screenShotHolder3);
        ((MainActivity) getActivity()).screenShotHolder2 = (FrameLayout) homeScreenView.findViewById(R.id.screenShotHolder2);

        ((MainActivity) getActivity()).dobInput = (EditText) homeScreenView.findViewById(R.id.dobInput);
        ((MainActivity) getActivity()).datePickerLayout = (FrameLayout) homeScreenView.findViewById(R.id.datePickerLayout);
        ((MainActivity) getActivity()).labelAddress = (FrameLayout) homeScreenView.findViewById(R.id.labelAddress);
        ((MainActivity) getActivity()).labelPostcode = (FrameLayout) homeScreenView.findViewById(R.id.labelPostcode);
        ((MainActivity) getActivity()).labelName = (FrameLayout) homeScreenView.findViewById(R.id.labelName);
        ((MainActivity) getActivity()).labelPhone = (FrameLayout) homeScreenView.findViewById(R.id.labelPhone);
        ((MainActivity) getActivity()).labelEmail = (FrameLayout) homeScreenView.findViewById(R.id.labelEmail);
        ((MainActivity) getActivity()).labelFlightNumber = (FrameLayout) homeScreenView.findViewById(R.id.labelFlightNumber);
        ((MainActivity) getActivity()).labelCity = (FrameLayout) homeScreenView.findViewById(R.id.labelCity);
        ((MainActivity) getActivity()).labelState = (FrameLayout) homeScreenView.findViewById(R.id.labelState);
        ((MainActivity) getActivity()).labelGender = (FrameLayout) homeScreenView.findViewById(R.id.labelGender);
        ((MainActivity) getActivity()).labelDOB = (FrameLayout) homeScreenView.findViewById(R.id.labelDOB);

        ((MainActivity) getActivity()).calendarDateLayout = (RelativeLayout) homeScreenView.findViewById(R.id.calendarDateLayout);
        ((MainActivity) getActivity()).datePicker = (DatePicker) homeScreenView.findViewById(R.id.datePicker);
        ((MainActivity) getActivity()).calendarDateButton = (FrameLayout) homeScreenView.findViewById(R.id.calendarDateButton);

        ((MainActivity) getActivity()).actionText = (TextView) homeScreenView.findViewById(R.id.actionText);
        ((MainActivity) getActivity()).calendarDateSubmitButton = (Button) homeScreenView.findViewById(R.id.calendarDateSubmitButton);
        ((MainActivity) getActivity()).actionButton = (Button) homeScreenView.findViewById(R.id.actionButton);

        ((MainActivity) getActivity()).invisibleTextViewButton = (TextView) homeScreenView.findViewById(R.id.invisibleTextViewButton);
        ((MainActivity) getActivity()).titleText = (TextView) homeScreenView.findViewById(R.id.frame4Title);
        ((MainActivity) getActivity()).backImageView = (ImageView) homeScreenView.findViewById(R.id.backImageView);

        ((MainActivity) getActivity()).backImageView.setOnClickListener(new View.OnClickListener() {
            // Back from the registration frame: shows the main content again and hides
            // frameFourth. The register banner below does the reverse.
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).contentLayout.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).frameFourth.setVisibility(View.GONE);
            }
        });

        ((MainActivity) getActivity()).nextInviteTextView = (TextView) homeScreenView.findViewById(R.id.nextInviteTextView);
        ((MainActivity) getActivity()).headerText = (TextView) homeScreenView.findViewById(R.id.header);
        ((MainActivity) getActivity()).balanceText = (TextView) homeScreenView.findViewById(R.id.balanceText);
        ((MainActivity) getActivity()).screenShotInputCode = (EditText) homeScreenView.findViewById(R.id.screenShotInputCode);
        ((MainActivity) getActivity()).screenShotInputDate = (EditText) homeScreenView.findViewById(R.id.screenShotInputDate);
        ((MainActivity) getActivity()).screenShotInputVendor = (EditText) homeScreenView.findViewById(R.id.screenShotInputVendor);
        ((MainActivity) getActivity()).labelScreenShotCodeButton = (TextView) homeScreenView.findViewById(R.id.labelScreenShotCodeButton);
        ((MainActivity) getActivity()).newActionText = (TextView) homeScreenView.findViewById(R.id.new_actionText);
        ((MainActivity) getActivity()).labelOther = (TextView) homeScreenView.findViewById(R.id.labelOther);
        ((MainActivity) getActivity()).labelOtherIcon2 = (FrameLayout) homeScreenView.findViewById(R.id.labelOtherIcon2);
        ((MainActivity) getActivity()).labelOtherIcon1 = (FrameLayout) homeScreenView.findViewById(R.id.labelOtherIcon1);
        ((MainActivity) getActivity()).labelBookingReferenceScreenShot = (FrameLayout) homeScreenView.findViewById(R.id.labelBookingReferenceScreenShot);
        ((MainActivity) getActivity()).labelBookingCodeScreenShot = (FrameLayout) homeScreenView.findViewById(R.id.labelBookingCodeScreenShot);
        ((MainActivity) getActivity()).uploadScreenShotButton = (Button) homeScreenView.findViewById(R.id.uploadScreenShotButton);
        ((MainActivity) getActivity()).labelOther = (TextView) homeScreenView.findViewById(R.id.labelOther);
        ((MainActivity) getActivity()).flightNumberInput = (EditText) homeScreenView.findViewById(R.id.flightNumberInput);
        ((MainActivity) getActivity()).departInput = (EditText) homeScreenView.findViewById(R.id.departInput);
        ((MainActivity) getActivity()).arriveInput = (EditText) homeScreenView.findViewById(R.id.arriveInput);
        ((MainActivity) getActivity()).otherInput = (EditText) homeScreenView.findViewById(R.id.otherInput);
        ((MainActivity) getActivity()).submitScreenShotButton = (Button) homeScreenView.findViewById(R.id.submitScreenShotButton);
        ((MainActivity) getActivity()).uploadButton = (Button) homeScreenView.findViewById(R.id.uploadButton);

        ((MainActivity) getActivity()).registerBanner = (LinearLayout) homeScreenView.findViewById(R.id.registerBanner);
        ((MainActivity) getActivity()).registerBanner.setOnClickListener(new View.OnClickListener() {
            // Opens the registration frame in place of the main content.
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).contentLayout.setVisibility(View.GONE);
                ((MainActivity) getActivity()).frameFourth.setVisibility(View.VISIBLE);
            }
        });

        ((MainActivity) getActivity()).menuImage = (ImageView) homeScreenView.findViewById(R.id.menuImageView);

        ((MainActivity) getActivity()).menuImage.setOnClickListener(new View.OnClickListener() {
            // Opens the side menu by making it visible and sliding it to translationX 0 over 400
            // ms. It then starts an update check and a counter refresh before reading the update
            // flag.
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).sideMenuFrame.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).sideMenuFrame.animate().translationX(0).setDuration(400);

                ((MainActivity) getActivity()).checkForUpdate();

                refreshAndUpdateCounters();

                // isUpdateAvailable is read right after checkForUpdate is called, so the menu's
                // update bar shows whatever the flag holds at that moment.
                if (((MainActivity) getActivity()).isUpdateAvailable)
                {
                    if(((MainActivity) getActivity()).updateBar!=null)
                    {
                        if(((MainActivity) getActivity()).updateBar.getVisibility()== View.GONE){
                            ((MainActivity) getActivity()).updateBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else
                {
                    ((MainActivity) getActivity()).updateBar.setVisibility(View.GONE);
                }
            }
        });

        // The coin icon refreshes the counters and then opens the wallet through MainActivity.
        ImageView coinsImageHome = homeScreenView.findViewById(R.id.coinImageView);
        coinsImageHome.setOnClickListener(this::onWalletClick);


        // This category button shows a tutorial dialog through LocationUtils with the
        // home_launch_tutorial text.
        Button moolahCategoryButton = (Button) homeScreenView.findViewById(R.id.moolahCategoryButton);
        moolahCategoryButton.setOnClickListener(this::onMoolahClick);
        // The rewards button refreshes the counters, then starts the rewards screen through
        // MainActivity.
        Button rewardsCategoryButton = (Button) homeScreenView.findViewById(R.id.rewardsCategoryButton);
        rewardsCategoryButton.setOnClickListener(this::onRewardsClick);

        // Any other registerStatus value shows the banner that opens the registration frame.
        // Counters are refreshed here only for registerStatus 1.
        if(((MainActivity) getActivity()).registerStatus == 1) // user is registered
        {
            ((MainActivity) getActivity()).registerBanner.setVisibility(View.GONE);
            refreshAndUpdateCounters();

        }
        else
        {
            ((MainActivity) getActivity()).registerBanner.setVisibility(View.VISIBLE);
        }

        // The all-apps area starts simple_all_apps_activity with a plain startActivity, so no
        // result comes back here.
        RelativeLayout appDrawerHolder = (RelativeLayout) homeScreenView.findViewById(R.id.allApps);
        appDrawerHolder.setOnClickListener(this::onAllAppsClick);

        // new theme code here

        slot1Container = (RelativeLayout) homeScreenView.findViewById(R.id.simpleSlot1);
        slot2Container = (RelativeLayout) homeScreenView.findViewById(R.id.simpleSlot2);
        slot3Container = (RelativeLayout) homeScreenView.findViewById(R.id.simpleSlot3);
        slot4Container = (RelativeLayout) homeScreenView.findViewById(R.id.simpleSlot4);

        // Icon and name views for each slot. populateSlots and the theme handlers write them
        // together with the matching package/name fields, so the shown app and the launch target
        // stay in step.
        slot1Icon = (ImageView) homeScreenView.findViewById(R.id.slotIcon1);
        slot1NameView = (TextView) homeScreenView.findViewById(R.id.slot1AppNameView) ;
        slot2Icon = (ImageView) homeScreenView.findViewById(R.id.slotIcon2);
        slot2NameView = (TextView) homeScreenView.findViewById(R.id.slot2AppNameView) ;
        slot3Icon = (ImageView) homeScreenView.findViewById(R.id.slotIcon3);
        slot3NameView = (TextView) homeScreenView.findViewById(R.id.slot3AppNameView) ;
        slot4Icon = (ImageView) homeScreenView.findViewById(R.id.slotIcon4);
        slot4NameView = (TextView) homeScreenView.findViewById(R.id.slot4AppNameView) ;

        // Every slot long press opens the same options dialog. Returning true marks the long press
        // as consumed, so no click follows it.
        slot1Container.setOnLongClickListener(this::onSlot1LongClick);
        slot2Container.setOnLongClickListener(this::onSlot2LongClick);
        slot3Container.setOnLongClickListener(this::onSlot3LongClick);
        slot4Container.setOnLongClickListener(this::onSlot4LongClick);

        // Theme panels start hidden and only revealChangeSCViewsFn shows them. Their click
        // handlers check visibility again before writing.
        slot1ThemePanel = (LinearLayout) homeScreenView.findViewById(R.id.simpleThemeSlot1);
        slot1ThemePanel.setVisibility(View.GONE);
        slot1ThemePanel.setOnClickListener(this::onSlot1ThemeClick);
        slot2ThemePanel = (LinearLayout) homeScreenView.findViewById(R.id.simpleThemeSlot2);
        slot2ThemePanel.setVisibility(View.GONE);
        slot2ThemePanel.setOnClickListener(this::onSlot2ThemeClick);
        slot3ThemePanel = (LinearLayout) homeScreenView.findViewById(R.id.simpleThemeSlot3);
        slot3ThemePanel.setVisibility(View.GONE);
        slot3ThemePanel.setOnClickListener(this::onSlot3ThemeClick);
        slot4ThemePanel = (LinearLayout) homeScreenView.findViewById(R.id.simpleThemeSlot4);
        slot4ThemePanel.setVisibility(View.GONE);
        slot4ThemePanel.setOnClickListener(this::onSlot4ThemeClick);

        // Fills the slots from simpleApps; a slot with no row keeps the layout's default text and
        // icon.
        populateSlots();
        bindSlotListeners(); // set listeners to call launch app

        // Schedules a one-time clear of contentFrame 2000 ms from now.
        scheduleDelayedRefresh();

        // end new theme code here

        initListeners();
        return homeScreenView;
    }

    /**
     * Clicks launch the slot's stored app. setOnClickListener also makes each container clickable;
     * revealChangeSCViewsFn turns that off in theme mode and hideThemeOptions turns it back on.
     */
    private void bindSlotListeners() {
        slot1Container.setOnClickListener(this::onSlot1Click);
        slot2Container.setOnClickListener(this::onSlot2Click);
        slot3Container.setOnClickListener(this::onSlot3Click);
        slot4Container.setOnClickListener(this::onSlot4Click);
    }

    /**
     * Each slot click passes the slot's package/name pair as it stands at click time, so a theme
     * change takes effect without rebinding.
     */
    private void onSlot1Click(View v) {
        launchApp(slot1Package, slot1AppName);
    }

    private void onSlot2Click(View v) {
        launchApp(slot2Package, slot2AppName);
    }

    private void onSlot3Click(View v) {
        launchApp(slot3Package, slot3AppName);
    }

    private void onSlot4Click(View v) {
        launchApp(slot4Package, slot4AppName);
    }

    /**
     * Tries to start the slot's app and falls back to a toast. A negative index from
     * MainActivity.indexOfAppName or a null launch intent both end at the toast. The Phone name
     * bypasses the package and opens the dialer instead.
     */
    private void launchApp(String slotPackage, String slotAppName) {
        if(MainActivity.indexOfAppName(slotPackage) >= 0) // if user has the app, try to launch it, else show an error
        {
            Intent launchIntent ;
            // Phone is matched by display name, not package, and launched with ACTION_DIAL, which
            // opens the dialer with no number filled in.
            if (slotAppName.equals("Phone")) {
                launchIntent = new Intent(Intent.ACTION_DIAL);
                startActivity(launchIntent);
                return;
            }
            // getLaunchIntentForPackage returns null when the package has no launchable activity;
            // control then falls through to the toast.
            launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(slotPackage);
            if(launchIntent != null) {
                startActivity(launchIntent);
                return;
            }
        }
        Toast.makeText(((MainActivity) getActivity()), "This app is no longer on your device.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts runDelayedTask after 2000 ms on a Handler tied to the calling thread's Looper, which
     * is the main thread when called from onCreateView. Both guards must pass, and because
     * hideDelayState stays 1 afterwards, a recreated view on the same instance schedules nothing.
     */
    private  void scheduleDelayedRefresh() {
        if(hideDelayState==0 && handler == null)
        {
            hideDelayState = 1;
            hideRunnable = () -> runDelayedTask();
            handler = new Handler();
            handler.postDelayed(hideRunnable, 2000);
        }
    }

    /**
     * Posts the clear through AdRequester.runOnMainThread, then drops the handler and runnable
     * references. Nulling handler alone does not allow a second schedule, because hideDelayState
     * remains 1.
     */
    private void runDelayedTask() {
        AdRequester.runOnMainThread(() -> clearContentFrame());
        handler = null;
        hideRunnable = null;
    }

    /**
     * Removes every child of contentFrame. The frame itself stays, and theme mode still toggles
     * its visibility.
     */
    private void clearContentFrame() {
        contentFrame.removeAllViews();
    }

    /**
     * Walks every stored row and writes it into the slot named by its scPosition. For example, a
     * row with scPosition 3 and app name Camera sets slot 3's text to Camera, its icon to the
     * camera drawable and slot3Package to that row's package. Positions outside 1 to 4 are only
     * logged. When two rows share a position, the later one in the list wins. An empty list leaves
     * all slots untouched.
     */
    private void populateSlots() {
            if (!simpleApps.isEmpty()) {
                Log.d("**simple**"," simple sc list :: simple_scapps size = "+simpleApps.size());
                for (int modelIter = 0; modelIter < simpleApps.size(); modelIter++)
                {
                    // currPos comes from MainActivity.indexOfAppName and appears only in the log
                    // lines.
                    int currPos=0;
                    String currPack = "";
                    String currApp="";
                    currPos = MainActivity.indexOfAppName(simpleApps.get(modelIter).getPackageName());
                    currPack = simpleApps.get(modelIter).getPackageName();
                    currApp = simpleApps.get(modelIter).getAppName();
                    int iterVal = simpleApps.get(modelIter).getScPosition();
                    switch(iterVal)
                    {
                        case 1:
                            Log.d("**simple**"," 1 ** currpos = "+currPos+" ** currpackage = "+currPack+" currapp "+currApp);
                            slot1NameView.setText(currApp);
                            slot1Icon.setImageDrawable(getAppIcon(currApp));
                            slot1Package = currPack;
                            slot1AppName = currApp;
                            break ;
                        case 2:
                            Log.d("**simple**"," 2 ** currpos = "+currPos+" ** currpackage = "+currPack+" currapp "+currApp);
                            slot2NameView.setText(currApp);
                            slot2Icon.setImageDrawable(getAppIcon(currApp));
                            slot2Package = currPack;
                            slot2AppName = currApp;
                            break ;
                        case 3:
                            Log.d("**simple**"," 3 ** currpos = "+currPos+" ** currpackage = "+currPack+" currapp "+currApp);
                            slot3NameView.setText(currApp);
                            slot3Icon.setImageDrawable(getAppIcon(currApp));
                            slot3Package = currPack;
                            slot3AppName = currApp;
                            break ;
                        case 4:
                            Log.d("**simple**"," 4 ** currpos = "+currPos+" ** currpackage = "+currPack+" currapp "+currApp);
                            slot4NameView.setText(currApp);
                            slot4Icon.setImageDrawable(getAppIcon(currApp));
                            slot4Package = currPack;
                            slot4AppName = currApp;
                            break ;
                        default:
                            Log.d("**simple**"," 0 ** currpos = "+currPos+" ** currpackage = "+currPack);
                            break;
                    }
                }
            }
    }

    private void loadSimpleApps() { // load the simple theme apps from the db
        // Created once with the activity and then reused by later instances, because the field is
        // static.
        if(sSimpleAppsDatabase == null)
        {
            sSimpleAppsDatabase = new AppStore(((MainActivity) getActivity()));
        }

        // Opens, reads the theme's rows and closes before returning, so each theme handler reopens
        // the database for its own write.
        sSimpleAppsDatabase.openDatabase();
        simpleApps = sSimpleAppsDatabase.getSimpleThemeApps();
        sSimpleAppsDatabase.closeDatabase();

    }

    /**
     * All four long-click handlers behave the same. The slot pressed does not matter, because the
     * target slot is picked later by tapping a theme panel.
     */
    private boolean onSlot1LongClick(View v) {
        showLayoutOptions();
        return true;
    }

    private boolean onSlot2LongClick(View v) {
        showLayoutOptions();
        return true;
    }

    private boolean onSlot3LongClick(View v) {
        showLayoutOptions();
        return true;
    }

    private boolean onSlot4LongClick(View v) {
        showLayoutOptions();
        return true;
    }

    /**
     * Enters theme mode. openAppChooser calls it before starting the chooser, so the panels and
     * mask are already showing when the result returns.
     */
    private void revealChangeSCViewsFn() {
        // show the theme slot panels and stop the normal slot clicks
        Log.d("**whoa**"," revealChangeSCViewsFn called ");
        themeMode = 1;

        // Disabling the containers keeps a tap from launching an app while a slot is being chosen.
        slot1Container.setClickable(false);
        slot2Container.setClickable(false);
        slot3Container.setClickable(false);
        slot4Container.setClickable(false);

        // contentFrame stays hidden for the whole of theme mode; hideThemeOptions shows it again.
        contentFrame.setVisibility(View.GONE);
        maskFrame.setVisibility(View.VISIBLE); // will respond to events
        slot1ThemePanel.setVisibility(View.VISIBLE);
        slot2ThemePanel.setVisibility(View.VISIBLE);
        slot3ThemePanel.setVisibility(View.VISIBLE);
        slot4ThemePanel.setVisibility(View.VISIBLE);

    }

    /**
     * Writes the pending app into slot 1 and then leaves theme mode. Nothing is written unless the
     * panel is visible, themeMode is 1, and onActivityResult has stored both a pending name and a
     * pending package. Every tap still ends in hideThemeOptions, which clears the pending pair.
     */
    private void onSlot1ThemeClick(View view) {
        Log.d("*whoa&"," click view 1 mask:: pack pre change "+slot1Package);
        Log.d("*whoa&"," click view 1 mask:: change_app_name pre change "+slot1AppName);
        if(slot1ThemePanel.getVisibility() == View.VISIBLE && themeMode==1) {
            if(pendingAppName != null && pendingPackageName != null) {
                sSimpleAppsDatabase.openDatabase();
                // Receives the slot's current package before slot1Package is overwritten below;
                // after that assignment the old package would be gone.
                sSimpleAppsDatabase.resetPosition(slot1Package, "simple_theme", "1");
                slot1NameView.setText(pendingAppName);
                slot1Icon.setImageDrawable(getAppIcon(pendingAppName));
                slot1Package = pendingPackageName;
                slot1AppName = pendingAppName;
                // Records the new package and name at position 1 in the simple_theme set. The
                // database is still open from the resetPosition call and is closed right after.
                sSimpleAppsDatabase.updateAppPosition(pendingPackageName, pendingAppName, "1", "simple_theme");
                sSimpleAppsDatabase.closeDatabase();
                Log.d("*whoa&"," click view 1 mask:: pack after change "+slot1Package);
                Log.d("*whoa&"," click view 1 mask:: change_app_name after change "+slot1AppName);
            }
        }

        // Runs whether or not a write happened, so a single tap always leaves theme mode.
        hideThemeOptions();
    }

    /**
     * Same steps as onSlot1ThemeClick, for slot 2 and position 2.
     */
    private void onSlot2ThemeClick(View view) {
        Log.d("view2"," click view 2 mask ");
        if(slot2ThemePanel.getVisibility() == View.VISIBLE && themeMode==1) {
            if(pendingAppName != null && pendingPackageName != null) {
                sSimpleAppsDatabase.openDatabase();
                // The old package goes to resetPosition before slot2Package is replaced.
                sSimpleAppsDatabase.resetPosition(slot2Package, "simple_theme", "2");
                slot2NameView.setText(pendingAppName);
                slot2Icon.setImageDrawable(getAppIcon(pendingAppName));
                slot2Package = pendingPackageName;
                slot2AppName = pendingAppName;
                sSimpleAppsDatabase.updateAppPosition(pendingPackageName, pendingAppName, "2", "simple_theme");
                sSimpleAppsDatabase.closeDatabase();
            }
        }

        hideThemeOptions();
    }

    /**
     * Same steps as onSlot1ThemeClick, for slot 3 and position 3.
     */
    private void onSlot3ThemeClick(View view) {
        Log.d("view3"," click view 3 mask ");
        if(slot3ThemePanel.getVisibility() == View.VISIBLE && themeMode==1) {
            if(pendingAppName != null && pendingPackageName != null) {
                sSimpleAppsDatabase.openDatabase();
                // The old package goes to resetPosition before slot3Package is replaced.
                sSimpleAppsDatabase.resetPosition(slot3Package, "simple_theme", "3");
                slot3NameView.setText(pendingAppName);
                slot3Icon.setImageDrawable(getAppIcon(pendingAppName));
                slot3Package = pendingPackageName;
                slot3AppName = pendingAppName;
                sSimpleAppsDatabase.updateAppPosition(pendingPackageName, pendingAppName, "3", "simple_theme");
                sSimpleAppsDatabase.closeDatabase();
            }
        }

        hideThemeOptions();
    }

    /**
     * Same steps as onSlot1ThemeClick, for slot 4 and position 4.
     */
    private void onSlot4ThemeClick(View view) {
        Log.d("view4"," click view 4 mask ");
        if(slot4ThemePanel.getVisibility() == View.VISIBLE && themeMode==1) {
            if(pendingAppName != null && pendingPackageName != null) {
                sSimpleAppsDatabase.openDatabase();
                // The old package goes to resetPosition before slot4Package is replaced.
                sSimpleAppsDatabase.resetPosition(slot4Package, "simple_theme", "4");
                slot4NameView.setText(pendingAppName);
                slot4Icon.setImageDrawable(getAppIcon(pendingAppName));
                slot4Package = pendingPackageName;
                slot4AppName = pendingAppName;
                sSimpleAppsDatabase.updateAppPosition(pendingPackageName, pendingAppName, "4", "simple_theme");
                sSimpleAppsDatabase.closeDatabase();
            }
        }

        hideThemeOptions();
    }

    private void onAllAppsClick(View v) {
        openAllApps();
    }

    /**
     * Starts simple_all_apps_activity with the host activity as context; no result is expected.
     */
    public void openAllApps() {
        Intent openIntent = new Intent((MainActivity) getActivity(), simple_all_apps_activity.class);
        startActivity(openIntent);
    }

    /**
     * Shows the calendar overlay; hideDatePanel and onDateSelected hide it again.
     */
    private void showDatePanel(View v) {
        ((MainActivity) getActivity()).calendarDateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Logs a Login-RegisterProcess event with true, then shows the invite code explanation through
     * MainActivity.showAlertDialog.
     */
    private void onInviteCodeInfoClick(View v) {
        ((MainActivity) getActivity()).logEvent("Login-RegisterProcess", "InviteCodeMoreInfo",true);
        ((MainActivity) getActivity()).showAlertDialog("M! Invite Codes let Moolah Mobile users help the person who invited them earn more Moolah Mobile. If you have one enter it now!", "M! Invite Code");
    }

    /**
     * Asks for confirmation before skipping. Yes runs onSkipInviteConfirm, and No closes the
     * dialog with no other effect.
     */
    private void onSkipInviteCodeClick(View v) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(((MainActivity) getActivity()));
        builder1.setTitle("Moolah Mobile Invite Code").setIcon(R.drawable.alert).setMessage("Are you sure you want to skip entering a Moolah Mobile Invite Code?").setPositiveButton("Yes", this::onSkipInviteConfirm).setNegativeButton("No", (dialog,id) -> HomeScreenFragment.dismissSkipDialog(dialog,id));
        builder1.show();
    }

    /**
     * Calls MainActivity.submitInviteCode when inviteCodeInput holds any text. Otherwise it logs a
     * SubmitRefillCode event with false and shows a dialog asking for a code.
     */
    private void onRefillCodeClick(View v) {
        if(!((MainActivity) getActivity()).inviteCodeInput.getText().toString().toLowerCase().equals("")) {
            ((MainActivity) getActivity()).submitInviteCode();
        } else {
            ((MainActivity) getActivity()).logEvent("Login-RegisterProcess", "SubmitRefillCode", false);
            new AlertDialog.Builder(((MainActivity) getActivity())).setTitle("M! Refill Code").setMessage("You need to enter a valid Refill Code if you have one or click skip.").setPositiveButton(android.R.string.ok, (dialog,id) -> HomeScreenFragment.dismissSkipDialog(dialog,id))
                    .setIcon(R.drawable.alert)
                    .show();
        }
    }

    /**
     * Refreshes the counters first, so the score fetch is requested before the wallet opens.
     */
    private void onWalletClick(View v) {
        refreshAndUpdateCounters();
        ((MainActivity) getActivity()).goToMulaahWalletFn(null);
    }

    private void onMoolahClick(View v) {
        LocationUtils.showDialog(getActivity(), "Moolah", getString(R.string.home_launch_tutorial), R.drawable.alert);
    }

    private void onRewardsClick(View v) {
        refreshAndUpdateCounters();
        ((MainActivity) getActivity()).startRewardsActivityFn(null);
    }

    /**
     * Hides the calendar overlay and leaves dobInput unchanged.
     */
    private void hideDatePanel(View v) {
        ((MainActivity) getActivity()).calendarDateLayout.setVisibility(View.GONE);
    }

    /**
     * Listener for a No or OK button. An AlertDialog closes itself when one of its buttons is
     * pressed, so the listener needs no code.
     */
    private static void dismissSkipDialog(DialogInterface dialog, int id)
    {
        // Nothing to do
    }

    /**
     * Listener for the No button of the invite-contacts dialog; the dialog closes on its own.
     */
    private static void dismissInviteDialog(DialogInterface dialog, int id)
    {
        // Nothing to do
    }

    /**
     * Steps the registration form back one page, based on MainActivity.inviteStatus. From "2" it
     * shows address, name and postcode, hides the other labels, hides titleText and sets the
     * status to "1". From "3" it shows phone, email, gender and DOB and sets the status to "2".
     * Any other status leaves the form as it is.
     */
    private void toggleLayoutMode(View v) {
        // In this branch labelPostcode is hidden and then shown again, so it ends up visible
        // because the later call wins.
        if(((MainActivity) getActivity()).inviteStatus.equals("2"))
        {
            ((MainActivity) getActivity()).labelPhone.setVisibility(View.INVISIBLE);
            ((MainActivity) getActivity()).labelEmail.setVisibility(View.INVISIBLE);
            ((MainActivity) getActivity()).labelGender.setVisibility(View.INVISIBLE);
            ((MainActivity) getActivity()).labelDOB.setVisibility(View.INVISIBLE);
            ((MainActivity) getActivity()).labelPostcode.setVisibility(View.INVISIBLE);

            ((MainActivity) getActivity()).labelAddress.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).labelName.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).labelPostcode.setVisibility(View.VISIBLE);

            ((MainActivity) getActivity()).labelFlightNumber.setVisibility(View.INVISIBLE);
            ((MainActivity) getActivity()).labelCity.setVisibility(View.INVISIBLE);
            ((MainActivity) getActivity()).labelState.setVisibility(View.INVISIBLE);

            ((MainActivity) getActivity()).invisibleTextViewButton.setVisibility(View.VISIBLE);

            ((MainActivity) getActivity()).actionText.setText(R.string.home_txt_next);
            ((MainActivity) getActivity()).inviteStatus = "1";

            ((MainActivity) getActivity()).titleText.setVisibility(View.INVISIBLE);
        }
        else if(((MainActivity) getActivity()).inviteStatus.equals("3"))
        {
            ((MainActivity) getActivity()).labelFlightNumber.setVisibility(View.INVISIBLE);
            ((MainActivity) getActivity()).labelCity.setVisibility(View.INVISIBLE);
            ((MainActivity) getActivity()).labelState.setVisibility(View.INVISIBLE);

            ((MainActivity) getActivity()).labelPhone.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).labelEmail.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).labelGender.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).labelDOB.setVisibility(View.VISIBLE);

            ((MainActivity) getActivity()).actionText.setText(R.string.home_txt_previous);
            ((MainActivity) getActivity()).inviteStatus = "2"; // change back to previous mode
        }
    }

    // option dialogs

    private void showLayoutOptions() {
        // Three-item dialog shown on any slot long press.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Change How My Home Screen Looks:");
        builder.setIcon(R.drawable.alert);
        // Order matters: the switch below maps index 0 to the app chooser, index 1 to
        // MainActivity.openCustomization(1), and index 2 (Cancel) to the default branch, which
        // does nothing.
        CharSequence[] layoutOptions = new CharSequence[] { "Change App Layout", "Change Theme","Cancel" };
        builder.setItems(layoutOptions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position of the selected item
                switch (which) {
                    case 0:
                        openAppChooser();
                        break;
                    case 1:
                        ((MainActivity) getActivity()).openCustomization(1);
                        break;
                    default: // cancel default
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Enters theme mode, then starts the chooser for a result with request code 14.
     */
    private void openAppChooser() {
        revealChangeSCViewsFn();
        Intent chooseIntent = new Intent(getContext(), simple_app_chooser_activity.class);
        startActivityForResult(chooseIntent, 14);
    }

    /**
     * Handles the chooser's result. On RESULT_OK it refreshes the score and stores the chosen
     * app's name, icon id and package as pending, and leaves theme mode on so the user can tap a
     * panel. Any other result code leaves theme mode if it is on. requestCode is not examined; the
     * chooser is the only activity this class starts for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent app_select_Data) {
        // A missing extra comes back as a null string, or as 0 for the icon. A null pending name
        // or package then blocks the later panel write.
        if (resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).fetchUserScore();
            Log.d("app_select"," -- app -- "+app_select_Data.getStringExtra("app"));
            pendingAppName = app_select_Data.getStringExtra("app");
            Log.d("app_select"," -- icon -- "+app_select_Data.getIntExtra("icon", 0));
            pendingIconRes = app_select_Data.getIntExtra("icon", 0);
            Log.d("app_select"," -- package -- "+app_select_Data.getStringExtra("package"));
            pendingPackageName = app_select_Data.getStringExtra("package");
        } else {
            Log.d("app_select","no app chosen");
            // no new app chosen: swap back to the normal view if theme mode is on
            if(themeMode==1)
            {
                hideThemeOptions();
            }
        }
    }

    /**
     * Leaves theme mode: restores normal slot clicks, hides the mask and panels, shows
     * contentFrame and discards any pending choice. When theme mode is already off, calling it
     * just reapplies the same state.
     */
    private void hideThemeOptions() {
        themeMode = 0;
        maskFrame.setVisibility(View.GONE);
        contentFrame.setVisibility(View.VISIBLE);

        slot1Container.setClickable(true);
        slot1ThemePanel.setVisibility(View.GONE);
        slot2Container.setClickable(true);
        slot2ThemePanel.setVisibility(View.GONE);
        slot3Container.setClickable(true);
        slot3ThemePanel.setVisibility(View.GONE);
        slot4Container.setClickable(true);
        slot4ThemePanel.setVisibility(View.GONE);

        pendingAppName = null;
        pendingPackageName = null;
    }

    /**
     * Copies the date from the picker's calendar view into dobInput as yyyy-MM-dd, then closes the
     * overlay.
     */
    private void onDateSelected(View v) {
        // getDate returns milliseconds since the epoch; Date and SimpleDateFormat turn them into a
        // calendar date in the default time zone.
        long period = ((MainActivity) getActivity()).datePicker.getCalendarView().getDate();
        Date mDate = new Date(period);
        // Locale.US keeps the digits ASCII whatever the device locale. MM and dd pad to two
        // digits, so month 3, day 5 gives -03-05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String dateString = sdf.format(mDate); //created date string from millis
        ((MainActivity) getActivity()).dobInput.setText(dateString);
        ((MainActivity) getActivity()).calendarDateLayout.setVisibility(View.GONE);
    }

    /**
     * Confirms the skip: logs it, sets inviteCounter to 1, returns from the registration frame to
     * the main content, resets inviteStatus to "0" and the action text to next. It then offers to
     * invite contacts in a second dialog.
     */
    private void onSkipInviteConfirm(DialogInterface dialog, int id) {
        ((MainActivity) getActivity()).logEvent("Login-RegisterProcess", "SkipInviteCode",false);
        ((MainActivity) getActivity()).inviteCounter = 1;
        ((MainActivity) getActivity()).frameFourth.setVisibility(View.GONE);
        ((MainActivity) getActivity()).contentLayout.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).inviteStatus = "0";
        ((MainActivity) getActivity()).actionText.setText(R.string.home_txt_next);
        // Yes forwards to onInviteFriendsConfirm; No closes the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(((MainActivity) getActivity()));
        builder1.setTitle("Moolah Mobile").setIcon(R.drawable.alert).setMessage("Do you want to invite your contacts to Moolah Mobile to earn an extra 10,000 M! instantly?").setPositiveButton("Yes", (dialogInterface,idint) -> HomeScreenFragment.this.onInviteFriendsConfirm(dialogInterface,idint)).setNegativeButton("No", (dialogInterface,idint) -> HomeScreenFragment.dismissInviteDialog(dialogInterface,idint));
        builder1.show();
    }

    /**
     * Opens the invite-friends screen through MainActivity, passing null as the view argument.
     */
    private void onInviteFriendsConfirm(DialogInterface dialog, int id) {
        ((MainActivity) getActivity()).goToInviteFriendsFn(null);
    }

    /**
     * Tapping titleText steps the form back through toggleLayoutMode.
     */
    private void bindLayoutListener() {
        ((MainActivity) getActivity()).titleText.setOnClickListener(v -> toggleLayoutMode(v));
    }

    /**
     * Tapping the skip text opens the skip confirmation dialog.
     */
    private void bindSkipInviteListener() {
        ((MainActivity) getActivity()).skipInviteCodeTextView.setOnClickListener(v -> onSkipInviteCodeClick(v));
    }

    /**
     * Tapping the info button shows the invite code explanation.
     */
    private void bindInviteInfoListener() {
        ((MainActivity) getActivity()).inviteInfoButton.setOnClickListener(v -> onInviteCodeInfoClick(v));
    }

    /**
     * The refill submit button runs onRefillCodeClick, which checks inviteCodeInput.
     */
    private void bindRefillListener() {
        ((MainActivity) getActivity()).refillCodeSubmitButton.setOnClickListener(v -> onRefillCodeClick(v));
    }
}
