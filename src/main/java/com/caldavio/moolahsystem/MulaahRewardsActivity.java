package com.caldavio.moolahsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The rewards page the side menu opens (MainActivity.startRewardsActivityFn, request 1): shows the
 * coins earned and leads to the PayPal cash-out, which gets the same extras. A finished cash-out
 * is handed back to the menu.
 */
public class MulaahRewardsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mulaah_rewards);

        int mulaahEarned = getIntent().getIntExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_MULAAH_EARNED", 0);
        TextView balanceText = findViewById(R.id.rewards_balance);
        balanceText.setText(getString(R.string.rewards_balance, mulaahEarned));
    }

    public void openPayPalCashoutFn(View view) {
        Intent intent = new Intent(this, PayPalCashoutActivity.class);
        intent.putExtras(getIntent());
        startActivityForResult(intent, 1);
    }

    public void closeRewardsFn(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
