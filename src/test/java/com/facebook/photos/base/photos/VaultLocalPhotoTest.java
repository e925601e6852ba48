/*
 * Builds a VaultLocalPhoto from a hand-written Parcel. The tests then check a write-and-read round
 * trip through CREATOR, the FetchImageParams returned for each PhotoSize, and that a null file
 * path gives no params.
 */
package com.facebook.photos.base.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Parcel;

import com.facebook.ui.images.fetch.FetchImageParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A vault photo on the device survives parcelling, and fetches its file at each size under a
 * cache key of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VaultLocalPhotoTest {

  /**
   * Writes the fields in the order the Parcel constructor reads them: a long id, a PointF, the
   * file path, an int, a long, then a name. Changing that order would mix up the values read back.
   */
  private static VaultLocalPhoto photo(String filePath) {
    Parcel parcel = Parcel.obtain();
    parcel.writeLong(42L);
    parcel.writeParcelable(new PointF(0.25f, 0.75f), 0);
    parcel.writeString(filePath);
    parcel.writeInt(90);
    parcel.writeLong(1000L);
    parcel.writeString("beach.jpg");
    // Rewinds the parcel so the constructor reads from the first field.
    parcel.setDataPosition(0);
    VaultLocalPhoto photo = new VaultLocalPhoto(parcel);
    parcel.recycle();
    return photo;
  }

  @Test
  public void survivesParcelling() {
    VaultLocalPhoto original = photo("/sdcard/DCIM/beach.jpg");
    Parcel parcel = Parcel.obtain();
    original.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    VaultLocalPhoto copy = VaultLocalPhoto.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    // Relies on VaultLocalPhoto.equals covering the fields written above.
    assertEquals(original, copy);
    assertEquals(42L, copy.getId());
  }

  @Test
  public void eachSizeHasItsOwnCacheKey() {
    VaultLocalPhoto photo = photo("/sdcard/DCIM/beach.jpg");
    FetchImageParams thumbnail = photo.getImageParams(Photo.PhotoSize.THUMBNAIL);
    FetchImageParams screennail = photo.getImageParams(Photo.PhotoSize.SCREENNAIL);

    assertEquals(Uri.parse("file:///sdcard/DCIM/beach.jpg"), thumbnail.getUri());
    assertEquals(240, thumbnail.getOptions().width);
    // Different sizes must not share a cache key, so a cached thumbnail is never served as a
    // screennail.
    assertFalse(thumbnail.getCacheKey().equals(screennail.getCacheKey()));
  }

  @Test
  public void withoutAFileThereIsNothingToFetch() {
    assertNull(photo(null).getImageParams(Photo.PhotoSize.THUMBNAIL));
  }
}
