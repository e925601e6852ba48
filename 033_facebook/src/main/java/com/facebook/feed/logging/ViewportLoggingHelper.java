/*
 * Keeps per-unit viewport state for ViewportLoggingHandler: whether a unit is in view, its stored
 * time value and whether its viewport impression was logged. A flag read once at construction
 * picks the store. When it is on, the state lives in FeedUnitDataController's per-unit data for
 * every kind of unit; when it is off, only stories carry it, directly or as the current story of a
 * story set, and other units read back 0 and not logged.
 */
package com.facebook.feed.logging;

import com.facebook.api.feed.data.FeedUnitDataController;
import com.facebook.feed.annotations.IsVpvLoggingForAllUnitsEnabled;
import com.facebook.feed.module.Boolean_IsVpvLoggingForAllUnitsEnabledGatekeeperAutoProvider;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ViewportLoggingHelper {
    private static ViewportLoggingHelper instance;
    private final FeedUnitDataController feedUnitDataController;
    /**
     * Read once from the gatekeeper provider; later gate changes do not affect an existing
     * instance.
     */
    private final boolean vpvLoggingForAllUnitsEnabled;

    private static ViewportLoggingHelper createInstance(InjectorLike injectorLike) {
        return new ViewportLoggingHelper(FeedUnitDataController.getInstance(injectorLike), Boolean_IsVpvLoggingForAllUnitsEnabledGatekeeperAutoProvider.createProvider(injectorLike));
    }

    // Creates the singleton inside the singleton scope on first use.
    public static ViewportLoggingHelper getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ViewportLoggingHelper.class) {
            // With a null injector and no instance yet, null is returned instead of creating one.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte savedScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(savedScope);
                }
            }
        }
        return instance;
    }

    @Inject
    public ViewportLoggingHelper(FeedUnitDataController feedUnitDataController, @IsVpvLoggingForAllUnitsEnabled Provider<Boolean> provider) {
        this.feedUnitDataController = feedUnitDataController;
        this.vpvLoggingForAllUnitsEnabled = provider.get().booleanValue();
    }

    public void setViewed(FeedUnit feedUnit, boolean viewed) {
        Preconditions.checkNotNull(feedUnit);
        // In-viewport status always goes to the data controller, whichever way the flag is set.
        this.feedUnitDataController.getDataForUnit(feedUnit).setInViewport(viewed);
    }

    public void addDuration(FeedUnit feedUnit, long duration) {
        Preconditions.checkNotNull(feedUnit);
        if (this.vpvLoggingForAllUnitsEnabled) {
            // With the flag on, the value is written to the unit data and, for stories, to the
            // story as well, though getDuration then reads only the unit data.
            this.feedUnitDataController.getDataForUnit(feedUnit).setViewportDuration(duration);
            GraphQLStory story = asStory(feedUnit);
            if (story != null) {
                story.setVpvDuration(duration);
                return;
            }
            return;
        }
        // With the flag off only stories keep the value; for other units it is dropped.
        GraphQLStory story = asStory(feedUnit);
        if (story != null) {
            story.setVpvDuration(duration);
        }
    }

    public long getDuration(FeedUnit feedUnit) {
        Preconditions.checkNotNull(feedUnit);
        long duration;
        if (this.vpvLoggingForAllUnitsEnabled) {
            duration = this.feedUnitDataController.getDataForUnit(feedUnit).getViewportDuration();
        } else {
            // A story set reads from whichever story is current at the time of the call.
            GraphQLStory story = asStory(feedUnit);
            if (story != null) {
                duration = story.getVpvDuration();
            } else {
                duration = 0;
            }
        }
        return duration;
    }

    public boolean hasBeenLogged(FeedUnit feedUnit) {
        Preconditions.checkNotNull(feedUnit);
        boolean logged;
        if (this.vpvLoggingForAllUnitsEnabled) {
            logged = this.feedUnitDataController.getDataForUnit(feedUnit).isViewportLogged();
        } else {
            GraphQLStory story = asStory(feedUnit);
            if (story != null) {
                logged = story.isVpvLogged();
            } else {
                // Units that are not stories count as never logged, so duplicate checks never skip
                // them while the flag is off.
                logged = false;
            }
        }
        return logged;
    }

    public void markLogged(FeedUnit feedUnit) {
        Preconditions.checkNotNull(feedUnit);
        if (this.vpvLoggingForAllUnitsEnabled) {
            this.feedUnitDataController.getDataForUnit(feedUnit).setViewportLogged(true);
            return;
        }
        GraphQLStory story = asStory(feedUnit);
        // With the flag off, marking means marking the story seen, done only if it is not seen
        // yet.
        if (story != null && !story.isSeen()) {
            story.markSeen();
        }
    }

    private GraphQLStory asStory(FeedUnit feedUnit) {
        if (feedUnit instanceof GraphQLStory) {
            return (GraphQLStory) feedUnit;
        }
        if (feedUnit instanceof GraphQLStorySet) {
            // A story set stands for its current story; any other unit gives null.
            return ((GraphQLStorySet) feedUnit).getCurrentStory();
        }
        return null;
    }
}
