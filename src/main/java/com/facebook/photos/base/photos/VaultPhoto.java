package com.facebook.photos.base.photos;

import android.graphics.PointF;
import android.os.Parcelable;

/**
 * A photo of the vault (the photos synced from the device): its id and the point of the photo to
 * keep in view when it is cropped. Subclasses parcel both fields themselves.
 */
public abstract class VaultPhoto extends Photo implements Parcelable {
  protected long id;
  protected PointF focusPoint;

  @Override
  public long getId() {
    return id;
  }
}
