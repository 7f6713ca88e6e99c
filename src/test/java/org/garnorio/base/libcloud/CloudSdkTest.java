/*
 * Checks that cloud config replies change NotifyConfig only once CloudSdk is running and the
 * channel allows it. The first test registers CloudSdk.init as the second EnvHelper listener,
 * which runs on agreePrivacy. A reply then carries mask_notify as a JSON string nested inside
 * JSON, which turns the mask on and sets its interval. A reply that is not JSON is rejected. The
 * second test starts the SDK directly and expects the mask to stay off when EnvHelper's supplier
 * gives 1234000.
 */
package org.garnorio.base.libcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talvitor.server.walkcts.health.windowanim.NotifyConfig;

import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.EnvHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cloud config: agreeing starts the SDK, a reply reaches the module that reads its key. */
@RunWith(RobolectricTestRunner.class)
public class CloudSdkTest {

    @Test
    public void replyChangesMaskConfigAfterAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        EnvHelper.init(app, new EnvConfig.Builder("key").setChannel("0220903").build(), () -> "0220903");
        EnvHelper.setListeners(null, () -> CloudSdk.init(app, new CloudConfig.Builder("key").build()), null);
        NotifyConfig config = NotifyConfig.getInstance();
        // Before agreement the listener that starts CloudSdk has not run, so the mask is still
        // off.
        assertFalse(config.isEnabled());

        EnvHelper.agreePrivacy();
        // The escaped quotes make mask_notify a string holding JSON, with mask_e 1 and mask_i_t 5.
        assertTrue(CloudSdk.apply("{\"mask_notify\":\"{\\\"mask_e\\\":1,\\\"mask_i_t\\\":5}\"}"));
        assertTrue(config.isEnabled());
        // A mask_i_t of 5 is expected back as 5000 milliseconds, so the value is read as seconds.
        assertEquals(5000L, config.getIntervalMillis());

        // apply reports false for a body it cannot parse, and the 5000 set by the earlier reply is
        // kept.
        assertFalse(CloudSdk.apply("not json"));
        assertEquals(5000L, config.getIntervalMillis());
    }

    @Test
    public void restrictedChannelBlocksMask() {
        Application app = RuntimeEnvironment.getApplication();
        EnvHelper.init(app, new EnvConfig.Builder("key").build(), () -> "1234000");
        EnvHelper.agreePrivacy();
        CloudSdk.init(app, new CloudConfig.Builder("key").build());
        CloudSdk.apply("{\"mask_notify\":\"{\\\"mask_e\\\":1}\"}");
        assertFalse(NotifyConfig.getInstance().isEnabled());
    }
}
