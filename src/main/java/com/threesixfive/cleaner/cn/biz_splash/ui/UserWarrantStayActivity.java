/*
 * Second chance after a refusal. Agree runs the same agree path as the consent page, which records
 * the agreement and reopens the splash page.
 */
package com.threesixfive.cleaner.cn.biz_splash.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvitor.server.walkcts.R;

/** Shown after a refusal: agree after all, or quit the app. */
public class UserWarrantStayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_warrant_stay);
        findViewById(R.id.btn_agree).setOnClickListener(v -> UserWarrantActivity.agree(this));
        // finishAffinity closes this page and every page below it in the task, leaving the app.
        findViewById(R.id.btn_quit).setOnClickListener(v -> finishAffinity());
    }
}
