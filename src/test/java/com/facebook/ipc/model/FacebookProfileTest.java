package com.facebook.ipc.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.common.collect.Sets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/**
 * Profiles picked in one screen come back to the composer in a parcel; the set of selected
 * profiles must treat the copy as the profile it was made from.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookProfileTest {

  @Test
  public void parcelledCopyMatchesTheSelectedProfile() {
    FacebookProfile profile = new FacebookProfile(42L, "Ann Lee", "http://img/ann", 0);

    Parcel parcel = Parcel.obtain();
    profile.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    FacebookProfile copy = FacebookProfile.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    assertEquals(42L, copy.mId);
    assertEquals("Ann Lee", copy.mDisplayName);
    assertEquals("http://img/ann", copy.mImageUrl);

    Set<FacebookProfile> selected = Sets.newHashSet(profile);
    selected.remove(copy);
    assertEquals(0, selected.size());
  }
}
