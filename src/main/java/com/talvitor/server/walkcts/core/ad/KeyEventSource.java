package com.talvitor.server.walkcts.core.ad;

/**
 * Takes the ad metrics of this install and decides on a key (deep conversion) event.
 */
public interface KeyEventSource {

    void handleActivation(KeyEventInfo info);

    /**
     * Ad metrics: r reward video, i interstitial, n native, newUser and train the new-user and
     * train flows; arpu and cpm in the revenue unit of the ad layer, ipu shows per user.
     */
    class KeyEventInfo {
        public double arpu;
        public double ipu;
        public double averageCpm;
        public double rArpu;
        public double rIpu;
        public double rCpm;
        public double iArpu;
        public double iIpu;
        public double iCpm;
        public double nArpu;
        public double nIpu;
        public double nCpm;
        public double newUserArpu;
        public double newUserIpu;
        public double newUserCpm;
        public double trainArpu;
        public double trainIpu;
        public double trainCpm;
    }
}
