package com.threesixfive.cleaner.cn.biz_splash.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.splash.SplashActivityNew;

import org.garnorio.base.libenvironment.EnvHelper;

/** Consent page: agreeing goes back to the launcher, refusing opens the stay page. */
public class UserWarrantActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_warrant);
        findViewById(R.id.btn_agree).setOnClickListener(v -> agree(this));
        findViewById(R.id.btn_refuse).setOnClickListener(v -> {
            EnvHelper.refusePrivacy();
            startActivity(new Intent(this, UserWarrantStayActivity.class));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        findViewById(R.id.btn_refuse).performClick();
    }

    /** Records the agreement (the app's AgreeListener finishes its setup), then restarts the launcher. */
    static void agree(Activity page) {
        EnvHelper.agreePrivacy();
        page.startActivity(new Intent(page, SplashActivityNew.class));
        page.finish();
    }
}
