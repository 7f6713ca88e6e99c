package com.threesixfive.cleaner.common.component;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.garnorio.base.libanalysis.AnalysisSdk;

/**
 * Base of the app's pages. A page names itself (getName) for analytics; the page that opened it
 * and the element clicked there come in the extras built by buildSource / appendPageInfo. Each
 * time the page comes to the front it reports a "page_show" event with both.
 */
public class BaseActivity extends AppCompatActivity {

    public static final String KEY_FROM_PAGE = "key_from_page";
    public static final String KEY_SOURCE = "key_source";
    public static final String KEY_AD_FLAG = "key_ad_flag";

    /** Extras telling the next page that it is opened from page, by the element source. */
    public static Bundle buildSource(String page, String source) {
        Bundle bundle = new Bundle();
        appendPageInfo(bundle, page, source);
        return bundle;
    }

    public static void appendPageInfo(Bundle bundle, String page, String source) {
        bundle.putString(KEY_FROM_PAGE, page);
        bundle.putString(KEY_SOURCE, source);
    }

    /** This page's analytics name; null reports the class name. */
    protected String getName() {
        return null;
    }

    /** The element that opened this page, from its extras. */
    public String getSource() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getStringExtra(KEY_SOURCE);
    }

    /** The ad flag this page was opened with (0 if none). */
    public int getAdFlag() {
        Intent intent = getIntent();
        return intent == null ? 0 : intent.getIntExtra(KEY_AD_FLAG, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        Map<String, Object> params = new HashMap<>();
        String name = getName();
        params.put("page_name", name != null ? name : getClass().getSimpleName());
        params.put("from_page", intent == null ? null : intent.getStringExtra(KEY_FROM_PAGE));
        params.put("source", getSource());
        AnalysisSdk.report("page_show", params);
    }
}
