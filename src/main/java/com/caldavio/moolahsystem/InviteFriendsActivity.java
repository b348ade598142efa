package com.caldavio.moolahsystem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The invite page (MainActivity.goToInviteFriendsFn, request 6, no result read): sends an
 * invitation to the app through the system's share sheet.
 */
public class InviteFriendsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
    }

    public void inviteFriendsFn(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friends_message));
        startActivity(Intent.createChooser(send, getString(R.string.invite_friends_title)));
    }

    public void closeInviteFriendsFn(View view) {
        finish();
    }
}
