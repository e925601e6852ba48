/*
 * Round-trips a FaceBox through a Parcel and checks its rect, derived position and point, tagged
 * and auto-tagged flags, and profiles. The second test adds, replaces and queries profiles through
 * hasSuggestionFor.
 */
package com.facebook.photos.base.tagging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.Parcel;

import com.facebook.tagging.model.TaggingProfile;
import com.facebook.user.model.Name;
import com.google.common.collect.Lists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A face box travels between screens as a parcel: its rect, suggested people and tagged state must
 * come back as they were, and the tagger asks it whether a person is suggested for it.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceBoxTest {

  /**
   * Builds a USER TaggingProfile with the given id, using the name for each name field.
   */
  private static TaggingProfile profile(long id, String name) {
    return new TaggingProfile(
        new Name(name, "", name), id, null, TaggingProfile.Type.USER, null, name, name);
  }

  @Test
  public void parcelKeepsRectProfilesAndTaggedState() {
    // The rect runs from left 0.1, top 0.2 to right 0.3, bottom 0.6. The last constructor
    // argument, true, is what comes back from isAutoTagged.
    FaceBox box = new FaceBox(
        new RectF(0.1f, 0.2f, 0.3f, 0.6f), Lists.newArrayList(profile(7, "Ann")), false, true);
    // Set after construction, so the tagged flag read back comes from the setter.
    box.setTagged(true);

    Parcel parcel = Parcel.obtain();
    box.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    FaceBox copy = FaceBox.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    assertEquals(new RectF(0.1f, 0.2f, 0.3f, 0.6f), copy.getRect());
    // The position is the rect's centre: x = (0.1 + 0.3) / 2 = 0.2, and y = (0.2 + 0.6) / 2 = 0.4
    // below.
    assertEquals(0.2f, copy.getPosition().x, 1e-6);
    assertEquals(0.4f, copy.getPosition().y, 1e-6);
    // The point's y is the rect's bottom edge, 0.6.
    assertEquals(0.6f, copy.getPoint().y, 1e-6);
    assertTrue(copy.isTagged());
    assertTrue(copy.isAutoTagged());
    assertEquals(1, copy.getProfiles().size());
    assertTrue(copy.hasSuggestionFor(7));
  }

  @Test
  public void suggestionsComeOnlyFromTheFacesProfiles() {
    // A null profile list is allowed and counts as no profiles.
    FaceBox box = new FaceBox(new RectF(0, 0, 1, 1), null, false, false);
    assertFalse(box.hasProfiles());
    assertFalse(box.hasSuggestionFor(7));

    box.addProfiles(Lists.newArrayList(profile(7, "Ann"), profile(9, "Bo")));
    assertTrue(box.hasProfiles());
    assertTrue(box.hasSuggestionFor(9));
    // 8 is not among the added ids 7 and 9.
    assertFalse(box.hasSuggestionFor(8));

    // Replacing the profiles with an empty list makes hasProfiles false again.
    box.setProfiles(Lists.<TaggingProfile>newArrayList());
    assertFalse(box.hasProfiles());
  }
}
