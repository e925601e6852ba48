/*
 * Supplies a quick-experiment config that holds one flag, read from the parameter
 * allow_three_line_attachment_title, which defaults to false. getInstance builds one shared
 * instance on its first call with a non-null injector and hands back that instance afterwards.
 * getConfig builds a new immutable Config from the given parameters on each call.
 */
package com.facebook.feed.feature;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SavedSashStyleExperiment implements QuickExperiment<SavedSashStyleExperiment.Config> {

    /**
     * The shared instance stays null until getInstance runs with a non-null injector. It is read
     * and written only under the class lock.
     */
    private static SavedSashStyleExperiment $ul__mInstance;

    private static SavedSashStyleExperiment m$create(InjectorLike injectorLike) {
        return new SavedSashStyleExperiment();
    }

    /**
     * Called with a null injector before any instance exists, this returns null. Once the instance
     * is set, it is returned whatever injector is passed. The check and the creation both run
     * under the class lock, so concurrent first calls create one instance.
     */
    public static SavedSashStyleExperiment getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (SavedSashStyleExperiment.class) {
            if ($ul__mInstance == null && injectorLike != null) {
                // Create the singleton inside the singleton scope and restore the scope state afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousState = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                    try {
                        $ul__mInstance = m$create(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(injectorThreadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousState);
                }
            }
        }

        return $ul__mInstance;
    }

    @Inject
    public SavedSashStyleExperiment() {
    }

    @Override
    public Config getConfig(QuickExperimentParameters params) {
        // When the parameter is absent, the flag is false, so allowThreeLineAttachmentTitle()
        // reports false.
        return new Config(
            params.getBoolean("allow_three_line_attachment_title", false));
    }

    public static class Config {
        private final boolean mAllowThreeLineAttachmentTitle;

        protected Config(boolean allowThreeLineAttachmentTitle) {
            mAllowThreeLineAttachmentTitle = allowThreeLineAttachmentTitle;
        }

        public boolean allowThreeLineAttachmentTitle() { return mAllowThreeLineAttachmentTitle; }
    }

}
