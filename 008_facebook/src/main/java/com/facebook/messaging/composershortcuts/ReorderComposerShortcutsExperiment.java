/*
 * Quick experiment whose config holds one order string, read from the "order_string" parameter.
 * When the parameter is absent it falls back to DefaultComposerShortcuts.DEFAULT_ORDER. getConfig
 * delegates to buildConfig. getExperimentName returns the fixed experiment name. Instances come
 * from getInstance, the injectable constructor, or getLazy through the injector.
 */
package com.facebook.messaging.composershortcuts;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class ReorderComposerShortcutsExperiment implements QuickExperiment<ReorderComposerShortcutsExperiment$Config> {

    public final Object getConfig(QuickExperimentParameters parameters) {
        return buildConfig(parameters);
    }

    public static ReorderComposerShortcutsExperiment getInstance() {
        return new ReorderComposerShortcutsExperiment();
    }

    @Inject
    public ReorderComposerShortcutsExperiment() {
    }

    private static ReorderComposerShortcutsExperiment$Config buildConfig(QuickExperimentParameters parameters) {
        // The string is passed on unchanged; this code neither parses nor checks it.
        return new ReorderComposerShortcutsExperiment$Config(parameters.getString("order_string", DefaultComposerShortcuts.DEFAULT_ORDER));
    }

    public final String getExperimentName() {
        return "android_messenger_reorder_composer_universe";
    }

    public static Lazy<ReorderComposerShortcutsExperiment> getLazy(InjectorLike injectorLike) {
        return new Lazy_ReorderComposerShortcutsExperiment__com_facebook_messaging_composershortcuts_ReorderComposerShortcutsExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
