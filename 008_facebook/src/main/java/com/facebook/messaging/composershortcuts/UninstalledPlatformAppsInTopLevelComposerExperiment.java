/*
 * Quick experiment whose config holds a single "enabled" flag, read from the experiment parameters
 * and false when the parameter is absent. getConfig hands the parameters to buildConfig, which
 * builds a new config on each call. getExperimentName returns the fixed experiment name.
 * getInstance and the injectable constructor create plain instances, and getLazy wraps creation in
 * an injector-backed Lazy.
 */
package com.facebook.messaging.composershortcuts;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class UninstalledPlatformAppsInTopLevelComposerExperiment implements QuickExperiment<UninstalledPlatformAppsInTopLevelComposerExperiment$Config> {

    public final Object getConfig(QuickExperimentParameters parameters) {
        return buildConfig(parameters);
    }

    public static UninstalledPlatformAppsInTopLevelComposerExperiment getInstance() {
        return new UninstalledPlatformAppsInTopLevelComposerExperiment();
    }

    @Inject
    public UninstalledPlatformAppsInTopLevelComposerExperiment() {
    }

    private static UninstalledPlatformAppsInTopLevelComposerExperiment$Config buildConfig(QuickExperimentParameters parameters) {
        return new UninstalledPlatformAppsInTopLevelComposerExperiment$Config(parameters.getBoolean("enabled", false));
    }

    public final String getExperimentName() {
        return "android_messenger_uninstalled_platform_apps_in_composer_bar_v1";
    }

    /**
     * Returns a Lazy tied to the given injector rather than a ready instance.
     */
    public static Lazy<UninstalledPlatformAppsInTopLevelComposerExperiment> getLazy(InjectorLike injectorLike) {
        return new Lazy_UninstalledPlatformAppsInTopLevelComposerExperiment__com_facebook_messaging_composershortcuts_UninstalledPlatformAppsInTopLevelComposerExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
