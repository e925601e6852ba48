/*
 * Puts photo 71 in the injector's ConsumptionPhotoCache, creates a ConsumptionUfiController whose
 * listener collects each Feedback it reports, and posts a like result for object "71" on the
 * FlyoutEventBus. The cached photo and the single reported Feedback must both show liked, with the
 * like count taken from the likers connection.
 */
package com.facebook.photos.consumptiongallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection$Builder;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gallery's UFI controller hears a like answered in the flyout for a cached photo: the photo
 * and the feedback it reports to the gallery show the photo as liked.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionUfiControllerTest {

  @Test
  public void aLikeAnsweredInTheFlyoutShowsAsLikedOnTheCachedPhoto() {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    ConsumptionPhoto photo = new ConsumptionPhoto(71L);
    // Cached in the cache the injector shares, before the event is posted, under the id the event
    // names as "71".
    ConsumptionPhotoCache.getInstance(injector).put(photo);
    ConsumptionUfiController controller = ConsumptionUfiController.create(injector);
    final List<Feedback> reported = new ArrayList<>();
    controller.setListener(reported::add);
    // The post is delivered within this call, since the assertions below run after the listener is
    // already detached.
    try {
      FlyoutEventBus.getInstance(injector).post(new FlyoutEvents$LikeActionResultEvent(
          new GraphQLFeedback$Builder()
              .setId("feedback71")
              .setDoesViewerLike(true)
              .setLikers(new GraphQLLikersOfContentConnection$Builder().setCount(3).build())
              .build(),
          true, "71"));
    } finally {
      // In finally, so the controller stops listening to the bus even when the post throws.
      controller.detachListener();
    }

    assertTrue(photo.isLiked());
    assertEquals(1, reported.size());
    assertTrue(reported.get(0).isLiked());
    // 3 comes from setCount(3) on the event's likers connection.
    assertEquals(3, reported.get(0).getLikeCount());
  }
}
