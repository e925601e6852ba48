package com.facebook.messaging.commerce.model.retail;

import android.net.Uri;

import javax.annotation.Nullable;

/**
 * A partner or carrier logo. Width and height are 0 when the server sent none.
 */
public class LogoImage {
  @Nullable public final Uri imageUri;
  public final int width;
  public final int height;

  LogoImage(LogoImageBuilder builder) {
    this.imageUri = builder.getUri();
    this.width = builder.getWidth();
    this.height = builder.getHeight();
  }

  public boolean hasImageUri() {
    return imageUri != null;
  }
}
