/*
 * Checks that a WonderfulResultEvent reported through EventReporter lands among AnalysisSdk's
 * recorded events. The event should carry its action, token and ad flag, plus progress read from
 * MMKV. The test seeds two MMKV keys first, so MMKV must be initialized before MmkvStore is
 * written.
 */
package app.game.analytics.report.wonderful.event;

import static org.junit.Assert.assertEquals;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.tencent.mmkv.MMKV;

import java.util.List;

import org.garnorio.base.libanalysis.AnalysisSdk;
import org.garnorio.base.libanalysis.EventReporter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A wonderful-flow result reaches the analytics pipeline with the user's stored progress. */
@RunWith(RobolectricTestRunner.class)
public class WonderfulResultEventTest {

    @Test
    public void resultCarriesStoredProgressToThePipeline() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Progress 2 and ad count 4 are expected to be joined as "2-4" in the event's task-count
        // parameter.
        MmkvStore.put("mmkv_wonderful_reward_record_progress", 2);
        MmkvStore.put("mmkv_wonderful_reward_record_ad_num", 4);

        EventReporter.report(new WonderfulResultEvent().setResultEventParam(1, "tok", true, 0.3f, false));

        List<AnalysisSdk.Event> events = AnalysisSdk.getEvents();
        // Only the last recorded event is examined, since events from other reports may come
        // before it.
        AnalysisSdk.Event last = events.get(events.size() - 1);
        assertEquals(WonderfulEventConstants.WONDERFUL_EVENT_NAME, last.name);
        assertEquals("wonderful_result", last.params.get("action"));
        assertEquals("2-4", last.params.get("wonderful_total_current_complete_task_count"));
        // The expected value is the Integer 1, so a Boolean or Long in the params would fail this
        // assertEquals.
        assertEquals(1, last.params.get("reward_has_ad"));
        assertEquals("tok", last.params.get("token"));
    }
}
