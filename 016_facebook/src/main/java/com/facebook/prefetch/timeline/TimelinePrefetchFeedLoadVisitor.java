/*
 * Walks the stories of a fetched feed result and records the ids of users and pages found in them
 * into a "timeline_cache" PrefetchAnalytics. This only happens when the wifi prefetch flag and the
 * experiment config allow it. The config, flag and analytics are read once in the constructor, so
 * this instance keeps those values for its lifetime. prefetchFeed builds a fresh visitor for each
 * call and, holding a shared lock, passes every edge to visitEdge. visitEdge either visits the
 * unit itself or visits each of its people-you-may-know items.
 */
package com.facebook.prefetch.timeline;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.PrefetchAnalytics;
import com.facebook.analytics.PrefetchAnalyticsProvider;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.graphql.model.FeedHomeStories;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLPeopleYouMayKnowFeedUnitItem;
import com.facebook.graphql.model.GraphQLPeopleYouMayKnowFeedUnit;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.prefetch.IsWifiTimelinePrefetchEnabled;
import com.facebook.timeline.prefetch.TimelinePrefetchExperiment;
import com.facebook.timeline.prefetch.TimelinePrefetchExperiment$Config;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Visits the stories of a fetched feed result with a GraphQLTimelinePrefetchVisitor.
 */
@ThreadSafe
public class TimelinePrefetchFeedLoadVisitor {

    /**
     * May be null if the experiment controller returns no config; prefetchFeed then does nothing.
     */
    private final TimelinePrefetchExperiment$Config config;
    private final boolean wifiPrefetchEnabled;

    private final PrefetchAnalytics analytics;

    /**
     * Guards the edge traversal so that feeds from concurrent prefetchFeed calls are visited one
     * at a time.
     */
    private final Object lock = new Object();

    @Inject
    public TimelinePrefetchFeedLoadVisitor(
            QuickExperimentController quickExperimentController,
            TimelinePrefetchExperiment timelinePrefetchExperiment,
            @IsWifiTimelinePrefetchEnabled Provider<Boolean> isWifiPrefetchEnabled,
            PrefetchAnalyticsProvider prefetchAnalyticsProvider) {

        this.config = quickExperimentController.getConfig(timelinePrefetchExperiment);
        this.wifiPrefetchEnabled = isWifiPrefetchEnabled.get();
        this.analytics = prefetchAnalyticsProvider.get("timeline_cache");
    }

    /**
     * Does nothing unless wifi prefetch is enabled, a config exists with prefetch from feed on (1), and the result is
     * non-null and not EMPTY. Results without home stories or edges are also skipped.
     */
    public void prefetchFeed(FetchFeedResult result) {
        // The negated chain runs the body only when every gate passes. For example, an
        // enablePrefetchFromFeed of 0 or 2 skips the feed. Short-circuit order ensures config is
        // checked for null before its field is read.
        if (!(!this.wifiPrefetchEnabled || this.config == null || this.config.enablePrefetchFromFeed != 1 || result == null || result == FetchFeedResult.EMPTY)) {
            FeedHomeStories homeStories = result.getFeedHomeStories();
            if (!(homeStories == null || homeStories.getEdges() == null)) {
                ImmutableList<FeedUnitEdge> feedEdges = homeStories.getEdges();
                // A new visitor is made per call but shares this instance's analytics, so ids from
                // every feed land in the same collector.
                TimelinePrefetchFeedLoadVisitor$GraphQLTimelinePrefetchVisitor prefetchVisitor = new TimelinePrefetchFeedLoadVisitor$GraphQLTimelinePrefetchVisitor(this.analytics);
                // Only the traversal is locked. Gate checks and visitor creation run outside it.
                synchronized (this.lock) {
                    Iterator it = feedEdges.iterator();
                    while (it.hasNext()) {
                        visitEdge((FeedUnitEdge) it.next(), prefetchVisitor);
                    }
                }
            }
        }
    }

    private void visitEdge(FeedUnitEdge edge, TimelinePrefetchFeedLoadVisitor$GraphQLTimelinePrefetchVisitor visitor) {
        FeedUnit feedUnit = edge.getFeedUnit();
        if (feedUnit != null) {
            // A visitable unit is visited whole. Otherwise only people-you-may-know units are
            // handled, one item at a time. Any other unit kind, or a null item list, contributes
            // nothing.
            if (feedUnit instanceof GraphQLVisitableModel) {
                ((GraphQLVisitableModel) feedUnit).accept(visitor);
            } else if (feedUnit instanceof GraphQLPeopleYouMayKnowFeedUnit) {
                List<GraphQLPeopleYouMayKnowFeedUnitItem> people = ((GraphQLPeopleYouMayKnowFeedUnit) feedUnit).getItems();
                if (people != null) {
                    for (GraphQLPeopleYouMayKnowFeedUnitItem person : people) {
                        person.accept(visitor);
                    }
                }
            }
        }
    }

    private static TimelinePrefetchFeedLoadVisitor newInstance(InjectorLike injector) {
        // The wifi flag is resolved through the Boolean provider bound with the
        // IsWifiTimelinePrefetchEnabled annotation and passed as a raw Provider.
        return new TimelinePrefetchFeedLoadVisitor(injector.getInstance(QuickExperimentController.class), TimelinePrefetchExperiment.getInstance(injector), (Provider) injector.getProviderWithAnnotation(Boolean.class, IsWifiTimelinePrefetchEnabled.class), injector.getInstance(PrefetchAnalyticsProvider.class));
    }

    /**
     * Creates a new instance on every call; nothing is cached here.
     */
    public static TimelinePrefetchFeedLoadVisitor getInstance(InjectorLike injector) {
        return newInstance(injector);
    }
}
