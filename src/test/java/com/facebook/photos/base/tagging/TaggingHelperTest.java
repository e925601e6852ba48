package com.facebook.photos.base.tagging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Tags are matched to face boxes by a distance measured in half-sizes of the box: a tag inside
 * the box is within the mapper's 1.5, one far outside it is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaggingHelperTest {

  private final TaggingHelper helper = new TaggingHelper();
  private final RectF box = new RectF(0.4f, 0.4f, 0.6f, 0.6f);

  @Test
  public void measuresInHalfSizesOfTheBox() {
    assertEquals(0.0, helper.getDistance(0.5f, 0.5f, 0.5f, 0.5f, box), 1e-6);
    assertEquals(1.0, helper.getDistance(0.6f, 0.5f, 0.5f, 0.5f, box), 1e-4);
  }

  @Test
  public void aTagInTheBoxMatchesAndOneFarAwayDoesNot() {
    assertTrue(helper.getDistance(0.58f, 0.58f, 0.5f, 0.5f, box) < 1.5);
    assertTrue(helper.getDistance(0.9f, 0.9f, 0.5f, 0.5f, box) >= 1.5);
  }
}
