/*
 * Reports one stock event through EventReporter and checks the last event AnalysisSdk recorded:
 * its name, the parameters given to setEventParam, and an app_version entry with the value the
 * test expects.
 */
package org.garnorio.base.libanalysis;

import static org.junit.Assert.assertEquals;

import app.stats.report.event.stock.StockEvent;
import app.stats.report.event.stock.StockEventKeys;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An app event reaches the analytics pipeline with its name and parameters. */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void eventReachesPipelineWithItsParams() {
        EventReporter.report(new StockEvent().setEventParam("home_inter_ad", "interstitial", 1500L, true));

        List<AnalysisSdk.Event> events = AnalysisSdk.getEvents();
        // Only the last recorded event is checked, so events logged earlier in the run do not
        // change the result.
        AnalysisSdk.Event last = events.get(events.size() - 1);
        assertEquals(StockEventKeys.STOCK_EVENT_NAME, last.name);
        assertEquals("home_inter_ad", last.params.get(StockEventKeys.UI_NAME));
        assertEquals("interstitial", last.params.get(StockEventKeys.AD_TYPE));
        assertEquals(1500L, last.params.get("take"));
        // The boolean true given to setEventParam is expected back as the integer 1, not as a
        // Boolean.
        assertEquals(1, last.params.get(StockEventKeys.HAS_AD));
        assertEquals("1.0.32.a1", last.params.get("app_version"));
    }
}
