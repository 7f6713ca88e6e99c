/*
 * Checks under Robolectric that ToastUtils.show puts up a toast with the given text, and reads
 * that text back from ShadowToast.
 */
package com.talvitor.server.walkcts;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import app.step.core.feature.home.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    @Test
    public void showsTheMessage() {
        ToastUtils.show(RuntimeEnvironment.getApplication(), "hello", Toast.LENGTH_SHORT);
        // ShadowToast keeps every toast shown, so the latest one must carry the message just
        // passed in.
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
