package common.base.core.analytics.event;

import app.business.common.coinBalance.BaseEvent;
import app.business.common.coinBalance.CommonEventParams;

/**
 * The client-state event: which scene sent it (agree, withdraw, wechat, home...) and the state
 * the caller read at that moment.
 */
public class StateEventFactory extends BaseEvent {

    public static final String STATE_EVENT_NAME = "state_event_name";

    private StateEventFactory() {
        super(STATE_EVENT_NAME);
    }

    public static StateEventFactory create() {
        return new StateEventFactory();
    }

    public StateEventFactory setEventParam(String scene, Object state) {
        mEventMap.putAll(CommonEventParams.getCommonParams());
        mEventMap.put("scene", scene);
        mEventMap.put("state", state == null ? "" : String.valueOf(state));
        return this;
    }

    @Override
    public StateEventFactory setEventParam(String scene, String state) {
        return setEventParam(scene, (Object) state);
    }
}
