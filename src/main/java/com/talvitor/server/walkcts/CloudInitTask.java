/*
 * Cloud-init listener that App registers through EnvHelper. When notified, it builds the cloud
 * config from App.channel and initialises the cloud SDK with EnvHelper's context. It then obtains
 * the NotifyConfig singleton so that it exists once the cloud SDK is up.
 */
package com.talvitor.server.walkcts;

import com.talvitor.server.walkcts.health.windowanim.NotifyConfig;

import org.garnorio.base.libcloud.CloudConfig;
import org.garnorio.base.libcloud.CloudSdk;
import org.garnorio.base.libenvironment.EnvHelper;

class CloudInitTask implements EnvHelper.CloudListener {

    final App app;

    CloudInitTask(App app) {
        this.app = app;
    }

    @Override
    public void onInit() {
        CloudConfig config = new CloudConfig.Builder("YOUR_APP_KEY")
                .setChannel(App.channel)
                .setToken("YOUR_APP_SECRET")
                .build();
        CloudSdk.init(EnvHelper.getContext(), config);
        NotifyConfig.getInstance();
    }
}
