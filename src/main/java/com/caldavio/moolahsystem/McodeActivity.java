package com.caldavio.moolahsystem;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Mcodes page the side menu opens (MainActivity.openMcodes, request 8, no result read): a page
 * with its title and a close button.
 */
public class McodeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcode);
    }

    public void closeMcodeFn(View view) {
        finish();
    }
}
