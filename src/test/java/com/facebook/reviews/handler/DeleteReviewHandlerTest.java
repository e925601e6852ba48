/*
 * Builds a viewer review section through the injector's factory with an existing four-star review,
 * wires the section's subscriptions to the review event bus, fires a delete through the handler,
 * then checks the section's first row. The change callback counts how often the section reports a
 * change, and the subscription is undone in finally so a failing handler leaves no listener on the
 * bus.
 */
package com.facebook.reviews.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.FbInjector;
import com.facebook.reviews.adapter.ReviewsListViewTypes;
import com.facebook.reviews.adapter.ViewerReviewSection;
import com.facebook.reviews.event.ReviewEventBus;
import com.facebook.reviews.list.ReviewsListSectionFactory;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel$Builder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A deleted review leaves the page's reviews list: its viewer row turns into the inline rating.
 * In a sandbox of its own: the reviews singletons are process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.reviews")
public class DeleteReviewHandlerTest {

  @Test
  public void deletedReviewLeavesTheViewerRow() {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    FbEventSubscriberListManager subscribers = new FbEventSubscriberListManager();
    // A one-slot array lets the lambda below increment a counter, since a lambda can only capture
    // effectively final locals; the delete should raise it to exactly 1.
    int[] changes = {0};
    ViewerReviewSection section = ReviewsListSectionFactory.getInstance(injector)
        .createViewerReviewSection("301",
            new ReviewFragmentsModels$ReviewWithFeedbackModel$Builder()
                .setId("r1").setPageRating(4).build(),
            () -> changes[0]++,
            subscribers);
    ReviewEventBus eventBus = ReviewEventBus.getInstance(injector);
    // Registered before the delete and unregistered in finally, so the section listens to the bus
    // only while the handler runs.
    subscribers.register(eventBus);
    try {
      DeleteReviewHandler.getInstance(injector).onReviewDeleted("301", null);
    } finally {
      subscribers.unregister(eventBus);
    }

    assertEquals(1, changes[0]);
    // After the delete the first row has no review item and takes the inline rating view type
    // instead.
    assertNull(section.getItem(0));
    assertEquals(ReviewsListViewTypes.INLINE_RATING, section.getViewType(0));
  }
}
