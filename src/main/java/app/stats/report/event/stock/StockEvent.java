/*
 * Builds the stock event: both setEventParam overloads first copy the common parameters, then put
 * ad type, UI name, the take value and a 1/0 has-ad flag, so these override any common entry with
 * the same key. Both return the same instance for chaining.
 */
package app.stats.report.event.stock;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

public class StockEvent extends BaseEvent {

    public StockEvent() {
        super(StockEventKeys.STOCK_EVENT_NAME);
    }

    public StockEvent setEventParam(String uiName, String adType, long take, boolean hasAd) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(StockEventKeys.AD_TYPE, adType);
        mEventMap.put(StockEventKeys.UI_NAME, uiName);
        mEventMap.put("take", take);
        mEventMap.put(StockEventKeys.HAS_AD, hasAd ? 1 : 0);
        return this;
    }

    /**
     * This matches the shorter overload but adds an "action" entry; the shorter one puts no action
     * of its own.
     */
    public StockEvent setEventParam(String uiName, String adType, long take, boolean hasAd, String action) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put(StockEventKeys.AD_TYPE, adType);
        mEventMap.put(StockEventKeys.UI_NAME, uiName);
        mEventMap.put("take", take);
        mEventMap.put(StockEventKeys.HAS_AD, hasAd ? 1 : 0);
        mEventMap.put(StockEventKeys.ACTION, action);
        return this;
    }

}
