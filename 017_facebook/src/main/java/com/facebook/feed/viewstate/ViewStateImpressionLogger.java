/*
 * Reports a feed impression when the watched list settles on a new position. It acts as a position
 * listener: logging is allowed if feed refresh is allowed or the feed staging experiment is
 * enabled. If logging is allowed, the manager passed enabled, and the position lies inside the
 * feed collection, the edge at that position goes to the impression listener, with position 0
 * flagged as first. setFeedUnitCollection must be called before the first position change, because
 * the collection is read directly. The impression listener is optional.
 */
package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.qe.FeedStagingExperiment;
import com.facebook.api.feed.qe.FeedStagingExperiment$Config;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class ViewStateImpressionLogger implements ListViewViewStateManager$OnViewPositionChangedListener {
    private final FeedRefreshController feedRefreshController;
    private ViewStateImpressionLogger$ViewStateImpressionListener impressionListener;
    private FeedUnitCollection feedUnitCollection;
    private QuickExperimentController quickExperimentController;
    private FeedStagingExperiment feedStagingExperiment;

    private static ViewStateImpressionLogger createInstance(InjectorLike injectorLike) {
        return new ViewStateImpressionLogger(FeedRefreshController.getInstance(injectorLike), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), FeedStagingExperiment.getInstance(injectorLike));
    }

    @Inject
    public ViewStateImpressionLogger(FeedRefreshController feedRefreshController, QuickExperimentController quickExperimentController, FeedStagingExperiment feedStagingExperiment) {
        this.feedRefreshController = feedRefreshController;
        this.quickExperimentController = quickExperimentController;
        this.feedStagingExperiment = feedStagingExperiment;
    }

    /**
     * Returns a new instance on each call.
     */
    public static ViewStateImpressionLogger getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public final void setImpressionListener(ViewStateImpressionLogger$ViewStateImpressionListener impressionListener) {
        this.impressionListener = impressionListener;
    }

    public final void clearImpressionListener() {
        this.impressionListener = null;
    }

    public final void setFeedUnitCollection(FeedUnitCollection feedUnitCollection) {
        this.feedUnitCollection = feedUnitCollection;
    }

    @Override
    public final void onViewPositionChanged(int position, boolean enabled) {
        boolean shouldLog;
        // Refresh permission and the staging experiment are alternatives, so either one alone
        // turns logging on.
        if (this.feedRefreshController.isRefreshAllowed() || this.quickExperimentController.getConfig(this.feedStagingExperiment).isEnabled()) {
            shouldLog = true;
        } else {
            shouldLog = false;
        }
        // Positions at or past the end are ignored. For example, position 5 in a 5-item collection
        // logs nothing.
        if (shouldLog && enabled && position < this.feedUnitCollection.size()) {
            notifyImpression(this.feedUnitCollection.getEdge(position), position == 0);
        }
    }

    private void notifyImpression(FeedEdge feedEdge, boolean isFirst) {
        // A missing listener or a null edge is dropped without notice.
        if (this.impressionListener != null && feedEdge != null) {
            this.impressionListener.onImpression(feedEdge, isFirst);
        }
    }
}
