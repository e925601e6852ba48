/*
 * Quick experiment whose config carries two flags, read from the parameters "enabled" and
 * "remove_from_more_menu". Each flag is false when its parameter is absent. getConfig hands the
 * parameters to buildConfig and returns the new config. getExperimentName returns the fixed
 * experiment name. Instances come from getInstance, the injectable constructor, or getLazy through
 * the injector.
 */
package com.facebook.messaging.composershortcuts;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class PlatformAppsInTopLevelComposerExperiment implements QuickExperiment<PlatformAppsInTopLevelComposerExperiment$Config> {

    public final Object getConfig(QuickExperimentParameters parameters) {
        return buildConfig(parameters);
    }

    public static PlatformAppsInTopLevelComposerExperiment getInstance() {
        return new PlatformAppsInTopLevelComposerExperiment();
    }

    @Inject
    public PlatformAppsInTopLevelComposerExperiment() {
    }

    private static PlatformAppsInTopLevelComposerExperiment$Config buildConfig(QuickExperimentParameters parameters) {
        // The first argument is the "enabled" flag and the second is "remove_from_more_menu", in
        // that order.
        return new PlatformAppsInTopLevelComposerExperiment$Config(parameters.getBoolean("enabled", false), parameters.getBoolean("remove_from_more_menu", false));
    }

    public final String getExperimentName() {
        return "android_messenger_platform_apps_in_composer_bar_v1";
    }

    public static Lazy<PlatformAppsInTopLevelComposerExperiment> getLazy(InjectorLike injectorLike) {
        return new Lazy_PlatformAppsInTopLevelComposerExperiment__com_facebook_messaging_composershortcuts_PlatformAppsInTopLevelComposerExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
