/*
 * Defines the "android_comment_engagement_10_23" quick experiment, which holds comment settings
 * for hover and inline display. It is one object per process, built by getInstance with
 * double-checked locking inside the injector's singleton scope. Each getConfig call goes through
 * createConfig, which reads fifteen parameters into a new CommentEngagementExperiment$Config. The
 * config is rebuilt on every call and is not cached, so the parameter values passed at that moment
 * always decide its contents.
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
public class CommentEngagementExperiment implements QuickExperiment<CommentEngagementExperiment$Config> {
    /**
     * Declared volatile, so the unlocked read in getInstance sees either null or a completely
     * constructed instance.
     */
    private static volatile CommentEngagementExperiment instance;

    private static CommentEngagementExperiment createInstance() {
        return new CommentEngagementExperiment();
    }

    public final String getExperimentName() {
        return "android_comment_engagement_10_23";
    }

    @Override
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    // Lazily builds the singleton inside the singleton scope.
    public static CommentEngagementExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (CommentEngagementExperiment.class) {
                // If the injector is null, no instance is created and the method returns whatever
                // is already stored, possibly null. The second null check stops a thread that
                // waited on the lock from replacing an instance another thread has just made.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousState = scopeSet.getScope();
                    try {
                        SingletonScope scope = injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack enterScope = scope.enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Scopes are exited inner first, then outer, and this runs even when
                            // construction throws; in that case instance stays null and a later
                            // call retries.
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

    @Inject
    public CommentEngagementExperiment() {
    }

    private static CommentEngagementExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // The arguments are positional: seven booleans, then five ints, then three booleans, so
        // reordering them sends a key's value to a different Config field. Among the fallbacks,
        // only hide_comment_position_for_threaded_comments_v2 defaults to true. The ints default
        // to 8000 and 2000 ms for the hover and idle times, a 14 pt font, 0 truncated lines and a
        // 90 truncated length.
        return new CommentEngagementExperiment$Config(quickExperimentParameters.getBoolean("hover_enabled", false), quickExperimentParameters.getBoolean("inline_comments_enabled", false), quickExperimentParameters.getBoolean("inline_comments_see_more_enabled", false), quickExperimentParameters.getBoolean("inline_comments_flyout_clickthrough_enabled", false), quickExperimentParameters.getBoolean("inline_comments_view_all_link_enabled", false), quickExperimentParameters.getBoolean("inline_comments_position_enabled", false), quickExperimentParameters.getBoolean("inline_composer_enabled", false), quickExperimentParameters.getInt("hover_time_in_ms", 8000), quickExperimentParameters.getInt("min_required_idle_state_ms", 2000), quickExperimentParameters.getInt("inline_comments_font_size_pt", 14), quickExperimentParameters.getInt("inline_comments_truncated_max_lines", 0), quickExperimentParameters.getInt("inline_comments_truncated_max_length", 90), quickExperimentParameters.getBoolean("group_mall_inline_comments", false), quickExperimentParameters.getBoolean("group_mall_inline_composer", false), quickExperimentParameters.getBoolean("hide_comment_position_for_threaded_comments_v2", true));
    }
}
