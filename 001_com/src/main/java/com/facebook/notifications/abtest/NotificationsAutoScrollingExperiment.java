/*
 * Reads the experiment's "enabled" flag, false by default, into the auto-scrolling config; this
 * class defines no static getInstance, so only the injector creates it.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationsAutoScrollingExperiment implements QuickExperiment<NotificationsAutoScrollingExperiment$Config> {
    @Inject
    public NotificationsAutoScrollingExperiment() {
    }

    public NotificationsAutoScrollingExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return new NotificationsAutoScrollingExperiment$Config(parameters.getBoolean("enabled", false));
    }
}
