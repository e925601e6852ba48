/*
 * Carries out the two user actions on timeline info review items: following a link through the
 * feed intent builder, and hiding an item. Hiding is optimistic. The item is first marked hidden
 * in the shared TimelineInfoReviewData, then the header event bus is told the adapter data
 * changed, and only after that is the hide mutation sent. InfoReviewHandler$1 reports any failure
 * through fbErrorReporter.
 */
package com.facebook.timeline.inforeview;

import android.content.Context;
import android.os.ParcelUuid;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.graphql.calls.TimelineInfoReviewItemHideInputData;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.facebook.inject.InjectorLike;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.timeline.event.HeaderDataEvents$AdapterDataChangedEvent;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.protocol.TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment;
import com.facebook.timeline.protocol.TimelineInfoReviewMutation;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class InfoReviewHandler {
    private final IFeedIntentBuilder feedIntentBuilder;
    private final GraphQLQueryExecutor graphQLQueryExecutor;
    private final AndroidThreadUtil androidThreadUtil;
    /**
     * Package-private so the failure callback can reach it.
     */
    final FbErrorReporter fbErrorReporter;

    private static InfoReviewHandler createInstance(InjectorLike injectorLike) {
        return new InfoReviewHandler(PagesManagerFeedIntentBuilder.getInstance(injectorLike), GraphQLQueryExecutor.getInstance(injectorLike), DefaultAndroidThreadUtil.getInstance(injectorLike), FbErrorReporterImpl.getInstance(injectorLike));
    }

    /**
     * Builds a new handler from the injector on every call; no instance is cached here.
     */
    public static InfoReviewHandler getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public InfoReviewHandler(IFeedIntentBuilder iFeedIntentBuilder, GraphQLQueryExecutor graphQLQueryExecutor, AndroidThreadUtil androidThreadUtil, FbErrorReporter fbErrorReporter) {
        this.feedIntentBuilder = iFeedIntentBuilder;
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.androidThreadUtil = androidThreadUtil;
        this.fbErrorReporter = fbErrorReporter;
    }

    /**
     * Hands the URL to the feed intent builder, which decides how to open it in the given context.
     */
    public final void openUrl(@Nonnull Context context, @Nonnull String url) {
        this.feedIntentBuilder.handleUrl(context, url);
    }

    // Hides the item locally right away, then sends the hide mutation.
    public final void hideItem(@Nonnull TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment infoReviewItemFragment, @Nonnull TimelineInfoReviewData timelineInfoReviewData, @Nonnull TimelineHeaderEventBus timelineHeaderEventBus, @Nonnull ParcelUuid parcelUuid) {
        timelineInfoReviewData.markItemHidden(infoReviewItemFragment.getItemToken());
        // Posting after the local mark lets listeners redraw without the hidden item before the
        // server answers.
        timelineHeaderEventBus.post(new HeaderDataEvents$AdapterDataChangedEvent());
        // The mutation is keyed by the item's id, while the local mark above uses its token; the
        // callback is queued to run on the UI thread.
        this.androidThreadUtil.addUiThreadCallback(this.graphQLQueryExecutor.mutate(GraphQLRequest.createMutationRequest((TypedGraphQLMutationString) TimelineInfoReviewMutation.timelineInfoReviewItemHideMutation().setParam("input", new TimelineInfoReviewItemHideInputData().setTimelineInfoReviewItemId(infoReviewItemFragment.getId())))), new InfoReviewHandler$1(this, infoReviewItemFragment));
    }
}
