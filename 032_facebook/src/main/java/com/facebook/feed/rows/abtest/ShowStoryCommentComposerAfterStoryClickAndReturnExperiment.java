/*
 * Defines the "show_story_comment_composer_after_story_click_and_return" quick experiment as a
 * shared singleton. getConfig goes through createConfig, which turns four boolean parameters into
 * a new config. getInstance creates the single instance lazily under the injector's singleton
 * scope; it uses the same locking and scope handling as the other singleton experiments, so
 * changes to one should be made to all of them.
 */
package com.facebook.feed.rows.abtest;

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
public class ShowStoryCommentComposerAfterStoryClickAndReturnExperiment implements QuickExperiment<ShowStoryCommentComposerAfterStoryClickAndReturnExperiment$Config> {
    /**
     * Declared volatile, so the unlocked first check in getInstance cannot see a half-constructed
     * object.
     */
    private static volatile ShowStoryCommentComposerAfterStoryClickAndReturnExperiment instance = null;

    private static ShowStoryCommentComposerAfterStoryClickAndReturnExperiment createInstance() {
        return new ShowStoryCommentComposerAfterStoryClickAndReturnExperiment();
    }

    public final String getExperimentName() {
        return "show_story_comment_composer_after_story_click_and_return";
    }

    @Override
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    @Inject
    public ShowStoryCommentComposerAfterStoryClickAndReturnExperiment() {
    }

    private static ShowStoryCommentComposerAfterStoryClickAndReturnExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // All four flags default to false, so the config turns nothing on unless the parameters
        // set the general flag or a per-type flag for video, photo or link. These are positional
        // arguments, and their order must be kept.
        return new ShowStoryCommentComposerAfterStoryClickAndReturnExperiment$Config(quickExperimentParameters.getBoolean("enabled", false), quickExperimentParameters.getBoolean("video_enabled", false), quickExperimentParameters.getBoolean("photo_enabled", false), quickExperimentParameters.getBoolean("link_enabled", false));
    }

    // Lazily builds the singleton inside the singleton scope.
    public static ShowStoryCommentComposerAfterStoryClickAndReturnExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (ShowStoryCommentComposerAfterStoryClickAndReturnExperiment.class) {
                // The double check under the class lock means only one instance is ever stored. A
                // null injector skips creation and returns the current value, possibly null.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousState = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack enterScope = singletonScope.enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Ordering matters: the singleton scope is exited before ScopeSet is
                            // restored to previousState. This undoes the two scope changes in the
                            // reverse order they were made, even if construction throws.
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previousState);
                    }
                }
            }
        }
        return instance;
    }
}
