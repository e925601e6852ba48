/*
 * Handles x-out events on place-review feed units. The item is removed from the unit in memory,
 * the change is posted to the feed, and a background service operation carrying the new unit is
 * started. handleXOut does the lookup and mutation, createOperation defers the service call into
 * XOutPlaceReviewItemOperation, and XOutPlaceReviewItemCallback receives the result.
 */
package com.facebook.feed.fragment.subscriber;

import android.os.Bundle;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feedcache.memory.XOutPlaceReviewItemParams;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.fragment.NewsFeedFragment;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feedplugins.reviews.events.PlaceReviewEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPlaceReviewFeedUnit;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class XOutPlaceReviewItemEventSubscriber extends PlaceReviewEvents.XOutEventSubscriber {
    /**
     * Package-private so XOutPlaceReviewItemOperation can start the service operation through it.
     */
    final BlueServiceOperationFactory blueServiceOperationFactory;
    private final FeedEventBus feedEventBus;
    private final FeedStoryMutator feedStoryMutator;
    private final TasksManager tasksManager;
    private final NewsFeedFragment newsFeedFragment;

    @Inject
    public XOutPlaceReviewItemEventSubscriber(BlueServiceOperationFactory blueServiceOperationFactory, FeedEventBus feedEventBus, FeedStoryMutator feedStoryMutator, TasksManager tasksManager, @Assisted NewsFeedFragment newsFeedFragment) {
        this.blueServiceOperationFactory = blueServiceOperationFactory;
        this.feedEventBus = feedEventBus;
        this.feedStoryMutator = feedStoryMutator;
        this.tasksManager = tasksManager;
        this.newsFeedFragment = newsFeedFragment;
    }

    @Override
    public final void onEvent(PlaceReviewEvents.XOutEvent event) {
        handleXOut(event);
    }

    private void handleXOut(PlaceReviewEvents.XOutEvent event) {
        // Edges come from the fragment's current feed unit collection; edges whose unit is not a
        // place-review unit are skipped.
        Iterator<FeedEdge> iterator = ((List<FeedEdge>) (List) this.newsFeedFragment.getFeedUnitCollection().getEdgesById(event.feedUnitId)).iterator();
        while (iterator.hasNext()) {
            FeedUnit feedUnit = iterator.next().getFeedUnit();
            if (feedUnit instanceof GraphQLPlaceReviewFeedUnit) {
                GraphQLPlaceReviewFeedUnit newUnit = this.feedStoryMutator.xOutPlaceReviewItem((GraphQLPlaceReviewFeedUnit) feedUnit, event.itemId);
                // The mutated unit is posted before the request is started, so the item disappears
                // at once, whatever the server answers.
                this.feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(newUnit));
                XOutPlaceReviewItemParams params = new XOutPlaceReviewItemParams(event.feedUnitId, newUnit);
                Bundle operationParams = new Bundle();
                // The params, holding the unit id and the already-mutated unit, travel to the
                // service as a parcelable under this key.
                operationParams.putParcelable("xOutPlaceReviewItemParamKey", params);
                // The task key joins the fixed prefix, the unit id and the item id with no
                // separator, e.g. unit u1 and item 7 give task_key_x_out_place_review_itemu17.
                this.tasksManager.runTask("task_key_x_out_place_review_item" + event.feedUnitId + event.itemId, createOperation(operationParams), new XOutPlaceReviewItemCallback(this));
            }
        }
    }

    /**
     * Returns a Callable, so the service operation is created and started only when that callable
     * is called, not here.
     */
    private Callable<ListenableFuture<OperationResult>> createOperation(final Bundle bundle) {
        return new XOutPlaceReviewItemOperation(this, bundle);
    }
}
