/*
 * Binds one timeline loading-indicator item to a LoadingIndicatorView and logs when it is shown or
 * hidden for performance tracking. prepare captures a retry listener and the feed list name. bind
 * then shows a spinner or an error depending on the item's state, and unbind resets the view. Taps
 * on the error's retry action become click events posted to the owning part definition's events
 * stream, which also supplies the logger and error text.
 */
package com.facebook.timeline.feed.parts;

import android.view.View;

import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.feed.events.TimelineLoadingIndicatorClickEvent;
import com.facebook.timeline.logging.TimelinePerformanceLogger$InitialUnitsLoadingIndicatorVisibility;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;
import com.facebook.widget.loadingindicator.LoadingIndicator;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

class TimelineLoadingIndicatorPartDefinition$TimelineLoadingIndicatorBinder extends BaseBinder {
    /**
     * Set in prepare from the binder context; bindView compares it against the two timeline list
     * names to decide whether a section indicator is logged.
     */
    private FeedListName feedListName;
    private LoadingIndicator.RetryClickedListener retryClickedListener;
    final TimelineSectionData$LoadingIndicator loadingIndicator;
    final TimelineLoadingIndicatorPartDefinition partDefinition;

    /**
     * Reports retry taps on the error view to the events stream.
     */
    class RetryListener implements LoadingIndicator.RetryClickedListener {
        final TimelineLoadingIndicatorPartDefinition$TimelineLoadingIndicatorBinder binder;

        RetryListener(TimelineLoadingIndicatorPartDefinition$TimelineLoadingIndicatorBinder binder) {
            this.binder = binder;
        }

        public final void onRetryClicked() {
            // The event carries this binder's own item, which identifies the indicator whose retry
            // was tapped.
            this.binder.partDefinition.eventsStream.post(new TimelineLoadingIndicatorClickEvent(this.binder.loadingIndicator));
        }
    }

    public TimelineLoadingIndicatorPartDefinition$TimelineLoadingIndicatorBinder(TimelineLoadingIndicatorPartDefinition timelineLoadingIndicatorPartDefinition, TimelineSectionData$LoadingIndicator loadingIndicator) {
        this.partDefinition = timelineLoadingIndicatorPartDefinition;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // Both fields are read only by bindView, so prepare must run before bind for the error
        // view to receive a listener and for section logging to see the list name.
        this.retryClickedListener = new RetryListener(this);
        this.feedListName = binderContext.getFeedListType().getFeedListName();
    }

    @Override
    public final void bind(View view) {
        // The cast relies on the view coming from the loading-indicator row type; any other view
        // class throws ClassCastException here.
        bindView((LoadingIndicatorView) view);
    }

    @Override
    public final void unbind(View view) {
        unbindView((LoadingIndicatorView) view);
    }

    private void bindView(LoadingIndicatorView loadingIndicatorView) {
        if (this.loadingIndicator.isLoading()) {
            loadingIndicatorView.showLoading();
            TimelineSectionFetchParams fetchParams = this.loadingIndicator.fetchParams;
            FeedListName feedListName = this.feedListName;
            // A null fetchParams marks the initial units indicator, logged as visible on every
            // feed list. An indicator with fetchParams is logged only on MY_TIMELINE or
            // OTHER_PERSON_TIMELINE, so the same item on another list shows the spinner but logs
            // nothing.
            if (fetchParams == null) {
                this.partDefinition.performanceLogger.logInitialUnitsLoadingIndicator(true, TimelinePerformanceLogger$InitialUnitsLoadingIndicatorVisibility.VISIBLE);
            } else if (feedListName == FeedListName.MY_TIMELINE || feedListName == FeedListName.OTHER_PERSON_TIMELINE) {
                this.partDefinition.performanceLogger.logSectionLoadingIndicatorShown(fetchParams.fetchId);
            }
        } else if (this.loadingIndicator.hasFailed()) {
            loadingIndicatorView.showError(this.partDefinition.errorText, this.retryClickedListener);
        }
    }

    private void unbindView(LoadingIndicatorView loadingIndicatorView) {
        loadingIndicatorView.reset();
        // For the initial indicator, unbind logs false with the same visibility value whether or
        // not bind showed the spinner; section indicators log nothing on unbind.
        if (this.loadingIndicator.fetchParams == null) {
            this.partDefinition.performanceLogger.logInitialUnitsLoadingIndicator(false, TimelinePerformanceLogger$InitialUnitsLoadingIndicatorVisibility.VISIBLE);
        }
    }
}
