package com.caldavio.moolahsystem;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.Objects;
import unnamed.AppInfo;

/**
 * This activity fills three card slots and a browser footer from allApps, with one inflated card
 * layout per slot.
 */
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    //UI elements
    public FrameLayout cardSlotOne;
    public FrameLayout cardSlotTwo;
    public FrameLayout cardSlotThree;
    public FrameLayout browserFooter;
    public LinearLayout cell32View;

    //variables
    private int cardIndexOne;
    private int cardIndexTwo;
    private int cardIndexThree;
    private int browserIndex;
    private int browserFooterIndex;
    private int cardTagOne;
    private int cardTagTwo;
    private int cardTagThree;
    /**
     * This is static, so it is shared across instances. Every card index must stay within its
     * size.
     */
    public static ArrayList<AppInfo> allApps;
    public String manufacturer;
    /**
     * This must be set before layoutCards runs. A value of 0 makes every computed size 0.
     */
    public static int screenWidth;


    //fills the four card slots and sizes their images from the screen width and density
    private void layoutCards(){
        //get the screen density
        int dpi = (int) getResources().getDisplayMetrics().density;
        Log.d("dpi", " ** dpi ** "+dpi+" || :: dpi "+getResources().getDisplayMetrics().densityDpi);

        //set default view sizes
        int defaultSize = Math.round(screenWidth / 4);
        // Every slot shares these two params objects, so a change to one shows on every view that
        // holds it.
        LinearLayout.LayoutParams green1Params;
        LinearLayout.LayoutParams green2Params;


        // The density is truncated to an int, so 1.5 maps to 1 and 2.625 maps to 2. Densities
        // below 1.0, such as 0.75, become 0 and fall to default with those of 3.0 and up.
        switch (dpi){
            case 1: //density scale 1.0 up to 2.0
                {
                    // Integer division runs before the rounding, so Math.round changes nothing
                    // here. For example, 1080 px gives 270, then 270 * 0.38 = 102.6, rounded to
                    // 103.
                    int green2Size = (int) Math.round((screenWidth/4) * 0.38);
                    int green1Size = (int) Math.round((screenWidth/4) * 0.62);
                    green1Params = new LinearLayout.LayoutParams(green1Size, green1Size);
                    green2Params = new LinearLayout.LayoutParams(green2Size, green2Size);
                    break;
                }
            // The large image takes 0.7 of a quarter width. For example, 270 * 0.7 = 189 px with
            // 1080 px.
            case 2: //density scale 2.0 up to 3.0
                {
                    int green1Size = (int) Math.round((screenWidth/4) * 0.7);
                    int green2Size = (int) Math.round((screenWidth/4) * 0.5);
                    green1Params = new LinearLayout.LayoutParams(green1Size, green1Size);
                    green2Params = new LinearLayout.LayoutParams(green2Size, green2Size);
                    break;
                }
            // This also covers densities truncated to 0 as well as 3 and above.
            default:
                {
                    int green1Size = (int) Math.round((screenWidth/4) * 0.7);
                    int green2Size = (int) Math.round((screenWidth/4) * 0.425);
                    green1Params = new LinearLayout.LayoutParams(green1Size, green1Size);
                    green2Params = new LinearLayout.LayoutParams(green2Size, green2Size);
                    break;
                }
        }

        RelativeLayout.LayoutParams defaultScreenParams = new RelativeLayout.LayoutParams(defaultSize, defaultSize);

        defaultScreenParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        // |.POCKET SYSTEM AREA.| 1/4 ////////////////////////////////////////////////////////////////
        //set the inflator
        LayoutInflater inflaterT = Objects.requireNonNull((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        // attachToRoot is false, so the parent only supplies layout params. The view is attached
        // below, after the slot is cleared.
        View slot = inflaterT.inflate(R.layout.table_item_card, cardSlotOne, false);
        LinearLayout cardBackLayout = (LinearLayout) slot.findViewById(R.id.card_back_layout);
        ImageView iconAppA = (ImageView) slot.findViewById(R.id.app_icon_view);
        // cardIndexOne must be a valid index into allApps or get throws. The subtitle must be
        // non-null for toString.
        iconAppA.setImageDrawable(allApps.get(cardIndexOne).icon);
        ImageView subAppA = (ImageView) slot.findViewById(R.id.sub_view);
        TextView titleIconA = (TextView) slot.findViewById(R.id.sub_title);
        titleIconA.setText(allApps.get(cardIndexOne).subtitle.toString());
        TextView subTextA = (TextView) slot.findViewById(R.id.app_tv_index);
        // The int is boxed to an Integer, so readers of the tag must cast to Integer.
        subTextA.setTag(cardTagOne);

        // The match is exact and case-sensitive, so "Samsung" takes the else branch. A null
        // manufacturer throws here.
        if(manufacturer.equals("samsung")){
            //set the params...
            iconAppA.setLayoutParams(green1Params);
        } else {
            //set the params...
            green1Params.setMargins(0, 0, 0, 0);
            // The zero margins are set on the shared green1Params, so they also apply to the views
            // of earlier slots that already hold it.
            iconAppA.setLayoutParams(green2Params);
            subAppA.setLayoutParams(green1Params);
            //set the resource drawable
            subAppA.setImageDrawable(getResources().getDrawable(R.drawable.card_drawable));

            //set visibilities
            subAppA.setVisibility(View.VISIBLE);
            titleIconA.setVisibility(View.VISIBLE);
            subTextA.setVisibility(View.GONE);
        }





        // |.POCKET SYSTEM AREA.| 2/4 ///////////////////////////////////////////////////////////////////
        //set the inflator
        inflaterT = Objects.requireNonNull((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        View slotB = inflaterT.inflate(R.layout.table_item_card, cardSlotTwo, false);
        ImageView iconAppB = (ImageView) slotB.findViewById(R.id.app_icon_view);
        iconAppB.setImageDrawable(allApps.get(cardIndexTwo).icon);
        TextView titleIconB = (TextView) slotB.findViewById(R.id.sub_title);
        titleIconB.setText(allApps.get(cardIndexTwo).subtitle.toString());
        TextView subTextB = (TextView) slotB.findViewById(R.id.app_tv_index);
        subTextB.setTag(cardTagTwo);
        ImageView subAppB = (ImageView) slotB.findViewById(R.id.sub_view);

        if(manufacturer.equals("samsung")){
            //set the params...
            iconAppB.setLayoutParams(green1Params);
        } else {
            //set the params...
            green1Params.setMargins(0, 0, 0, 0);
            iconAppB.setLayoutParams(green2Params);
            subAppB.setLayoutParams(green1Params);
            //set the resource drawable
            subAppB.setImageDrawable(getResources().getDrawable(R.drawable.card_drawable));

            //set visibilities
            subAppB.setVisibility(View.VISIBLE);
            titleIconB.setVisibility(View.VISIBLE);
            subTextB.setVisibility(View.GONE);
        }



        // |.POCKET SYSTEM AREA.| 3/4 //////////////////////////////////////////////////////////////////
        //set the inflator
        inflaterT = Objects.requireNonNull((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        View slotC = inflaterT.inflate(R.layout.table_item_card, cardSlotThree, false);
        ImageView iconAppC = (ImageView) slotC.findViewById(R.id.app_icon_view);
        iconAppC.setImageDrawable(allApps.get(cardIndexThree).icon);
        TextView titleIconC = (TextView) slotC.findViewById(R.id.sub_title);
        titleIconC.setText(allApps.get(cardIndexThree).subtitle.toString());
        TextView subTextC = (TextView) slotC.findViewById(R.id.app_tv_index);
        subTextC.setTag(cardTagThree);
        ImageView subAppC = (ImageView) slotC.findViewById(R.id.sub_view);


        //samsung clause.....
        if(manufacturer.equals("samsung")){
            //set the params...
            iconAppC.setLayoutParams(green1Params);
        } else {
            //set the params...
            green1Params.setMargins(0, 0, 0, 0);
            iconAppC.setLayoutParams(green2Params);
            subAppC.setLayoutParams(green1Params);
            //set the resource drawable
            subAppC.setImageDrawable(getResources().getDrawable(R.drawable.card_drawable));
            //set visibilities
            subAppC.setVisibility(View.VISIBLE);
            titleIconC.setVisibility(View.VISIBLE);
            subTextC.setVisibility(View.GONE);
        }



        // |.POCKET SYSTEM AREA less Browser.| 4/4 ///////////////////////////////////////////////
        //set the inflator
        inflaterT = Objects.requireNonNull((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        // The app shown comes from browserIndex, but the tag comes from browserFooterIndex. The
        // two are separate fields.
        View slotD = inflaterT.inflate(R.layout.table_item_card, browserFooter, false);
        ImageView iconAppD = (ImageView) slotD.findViewById(R.id.app_icon_view);
        iconAppD.setImageDrawable(allApps.get(browserIndex).icon);
        TextView titleIconD = (TextView) slotD.findViewById(R.id.sub_title);
        titleIconD.setText(allApps.get(browserIndex).subtitle.toString());
        TextView subTextD = (TextView) slotD.findViewById(R.id.app_tv_index);
        subTextD.setTag(browserFooterIndex);
        ImageView subAppD = (ImageView) slotD.findViewById(R.id.sub_view);


        //samsung clause.....
        if(manufacturer.equals("samsung")){
            //set the params...
            iconAppD.setLayoutParams(green1Params);
        } else {
            //set the params...
            green1Params.setMargins(0, 0, 0, 0);
            iconAppD.setLayoutParams(green2Params);
            subAppD.setLayoutParams(green1Params);
            //set the resource drawable
            subAppD.setImageDrawable(getResources().getDrawable(R.drawable.card_drawable));
            //set visibilities
            subAppD.setVisibility(View.VISIBLE);
            titleIconD.setVisibility(View.VISIBLE);
            subTextD.setVisibility(View.GONE);
        }


        //remove views before adding now
        cardSlotOne.removeAllViews();
        cardSlotOne.addView(slot);
        cardSlotTwo.removeAllViews();
        cardSlotTwo.addView(slotB);
        cardSlotThree.removeAllViews();
        cardSlotThree.addView(slotC);
        browserFooter.removeAllViews();
        browserFooter.addView(slotD);
    }

}
