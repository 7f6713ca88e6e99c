/*
 * Checks under Robolectric that ActivityLauncher.startActivity maps the path /pop/privacy to
 * UserWebViewActivity and copies the bundle's extras into the started intent. It also checks that
 * an unmatched path starts no activity. Started intents are read back from the shadow of the
 * application.
 */
package app.common.base.router.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.talvitor.server.walkcts.ui.main.splash.UserWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A @Route path opens the manifest's Activity with the extras given; an unknown one opens none. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {

    @Test
    public void routePathOpensItsActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // This url extra is checked on the started intent, which shows the bundle is passed
        // through unchanged.
        bundle.putString("url", "about:blank");

        ActivityLauncher.startActivity(app, bundle, "/pop/privacy");

        Intent started = shadowOf(app).getNextStartedActivity();
        // Compares by class name, because the intent's component holds the target as a name
        // string.
        assertEquals(UserWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("about:blank", started.getStringExtra("url"));
    }

    @Test
    public void unknownPathOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();

        ActivityLauncher.startActivity(app, new Bundle(), "/no/such/page");

        // getNextStartedActivity returns null because nothing was started during this test.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
