/*
 * Writes FeedbackLoggingParams to a Parcel and reads them back through CREATOR. It checks that the
 * tracking codes, source and analytics tag come back equal, and that all-null values come back
 * null.
 */
package com.facebook.api.ufiservices.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The logging params of a feedback action survive the parcel that carries them between screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackLoggingParamsTest {

  private static FeedbackLoggingParams throughParcel(FeedbackLoggingParams params) {
    Parcel parcel = Parcel.obtain();
    try {
      params.writeToParcel(parcel, 0);
      // Rewinding to position zero makes createFromParcel read from the start, not from where the
      // write ended.
      parcel.setDataPosition(0);
      return FeedbackLoggingParams.CREATOR.createFromParcel(parcel);
    } finally {
      // The parcel is recycled even if reading it back throws.
      parcel.recycle();
    }
  }

  @Test
  public void trackingCodesSourceAndModuleSurviveTheParcel() {
    ArrayNode codes = JsonNodeFactory.instance.arrayNode();
    codes.add("abc");
    FeedbackLoggingParams copy = throughParcel(
        new FeedbackLoggingParams(codes, "newsfeed_ufi", AnalyticsTag.MODULE_VIDEO));

    // The tracking codes go in as a JSON array node but come back as its JSON text, ["abc"].
    assertEquals("[\"abc\"]", copy.getTrackingCodes());
    assertEquals("newsfeed_ufi", copy.getFeedbackSource());
    assertEquals(AnalyticsTag.MODULE_VIDEO, copy.getAnalyticsTag());
  }

  @Test
  public void missingValuesStayMissing() {
    FeedbackLoggingParams copy =
        throughParcel(new FeedbackLoggingParams((String) null, null, null));

    assertNull(copy.getTrackingCodes());
    assertNull(copy.getFeedbackSource());
    assertNull(copy.getAnalyticsTag());
  }
}
