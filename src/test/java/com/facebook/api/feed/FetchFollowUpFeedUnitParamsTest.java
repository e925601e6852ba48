/*
 * Writes FetchFollowUpFeedUnitParams to a Parcel, reads it back through CREATOR and checks the
 * fields on the copy. For the short constructor it checks the defaults: a count of 1, three unit
 * type names and both flags off. For the long constructor it checks a count, a single unit type
 * and the prefetch flag.
 */
package com.facebook.api.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The follow-up unit request travels in a Bundle to the feed operation: what is put in must come
 * out of the parcel the same.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchFollowUpFeedUnitParamsTest {

  @Test
  public void extraValueIsKeptAndSurvivesTheParcel() {
    // The first two arguments become one extras entry, "video_id" mapped to "1234".
    FetchFollowUpFeedUnitParams params =
        new FetchFollowUpFeedUnitParams("video_id", "1234", GraphQLFollowUpFeedUnitActionType.VIDEO_PLAY);

    FetchFollowUpFeedUnitParams copy = roundTrip(params);

    assertEquals("1234", copy.getExtras().get("video_id"));
    assertEquals(GraphQLFollowUpFeedUnitActionType.VIDEO_PLAY, copy.getActionType());
    // These are the short constructor's defaults as they come out of the parcel.
    assertEquals(1, copy.getCount());
    assertEquals(
        ImmutableList.of("ArticleChainingFeedUnit", "StorySet", "VideoChainingFeedUnit"),
        copy.getUnitTypeNames());
    assertFalse(copy.isFilterSeen());
    assertFalse(copy.isPrefetch());
  }

  @Test
  public void supportedTypesAndFlagsSurviveTheParcel() {
    // The final true comes back from the copy as isPrefetch.
    FetchFollowUpFeedUnitParams params = new FetchFollowUpFeedUnitParams(
        "story_id", "s1", GraphQLFollowUpFeedUnitActionType.VIDEO_PLAY, 3,
        ImmutableList.of(FollowUpFeedUnitType.VideoChainingFeedUnit), true);

    FetchFollowUpFeedUnitParams copy = roundTrip(params);

    assertEquals(3, copy.getCount());
    // Unit types come back as their enum names, in string form.
    assertEquals(ImmutableList.of("VideoChainingFeedUnit"), copy.getUnitTypeNames());
    assertTrue(copy.isPrefetch());
  }

  private static FetchFollowUpFeedUnitParams roundTrip(FetchFollowUpFeedUnitParams params) {
    // The parcel comes from a pool. Recycling it in finally returns it even if writing or reading
    // throws.
    Parcel parcel = Parcel.obtain();
    try {
      params.writeToParcel(parcel, 0);
      // Moves back to the start so reading begins where writing began; otherwise createFromParcel
      // would read from the end of the written data.
      parcel.setDataPosition(0);
      return FetchFollowUpFeedUnitParams.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
