package com.facebook.photos.base.photos;

import android.os.Parcelable;

/**
 * A photo of the vault (the photos synced from the device): its id and the point of the photo to
 * keep in view when it is cropped. Subclasses parcel both fields themselves.
 */
public abstract class VaultPhoto extends Photo implements Parcelable {
  protected long id;

  @Override
  public long getId() {
    return id;
  }
}
