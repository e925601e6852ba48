package com.facebook.composer.metatext;

import android.graphics.Bitmap;
import android.net.Uri;

/** A loaded minutiae icon: its bitmap and the uri it was loaded from. */
public class MinutiaeIcon {
  public final Bitmap bitmap;
  public final Uri uri;

  public MinutiaeIcon(Bitmap bitmap, Uri uri) {
    this.bitmap = bitmap;
    this.uri = uri;
  }
}
