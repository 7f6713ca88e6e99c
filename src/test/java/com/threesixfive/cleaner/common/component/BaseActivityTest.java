/*
 * Opens the web view page with extras from BaseActivity.buildSource and checks the page-show event
 * it reports through AnalysisSdk. The event carries its own page name plus the previous page and
 * source that came in through the intent.
 */
package com.threesixfive.cleaner.common.component;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talvitor.server.walkcts.ui.main.splash.UserWebViewActivity;

import java.util.List;

import org.garnorio.base.libanalysis.AnalysisSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page opened with buildSource extras reports its name, the page before and the source. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void shownPageReportsNameAndSource() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserWebViewActivity.class);
        // The first argument comes back as from_page and the second as source.
        intent.putExtras(BaseActivity.buildSource("app_about_page", "privacy_policy"));

        Robolectric.buildActivity(UserWebViewActivity.class, intent).setup();

        List<AnalysisSdk.Event> events = AnalysisSdk.getEvents();
        // Only the newest recorded event is checked, so the show report has to be the last event
        // logged during setup.
        AnalysisSdk.Event shown = events.get(events.size() - 1);
        assertEquals("page_show", shown.name);
        assertEquals("user_webview_page", shown.params.get("page_name"));
        assertEquals("app_about_page", shown.params.get("from_page"));
        assertEquals("privacy_policy", shown.params.get("source"));
    }
}
