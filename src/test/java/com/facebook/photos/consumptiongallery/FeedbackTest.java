package com.facebook.photos.consumptiongallery;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gallery's feedback for a cached photo shows the photo's like state.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

  @Test
  public void aPhotoTheViewerLikedButDidNotShareShowsAsLiked() {
    ConsumptionPhoto photo = new ConsumptionPhoto(61L);
    photo.setLiked(true);
    photo.setLikeCount(4);

    assertTrue(new Feedback(photo).isLiked());
  }
}
