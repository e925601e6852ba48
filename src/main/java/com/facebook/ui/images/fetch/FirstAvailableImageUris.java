package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * Uris any of which will do for an image, in the order to try them: the first one cached is
 * shown, else they are fetched in order until one comes.
 */
@Immutable
public class FirstAvailableImageUris {
  private final ImmutableList<Uri> uris;

  public FirstAvailableImageUris(ImmutableList<Uri> uris) {
    Preconditions.checkArgument(uris != null && !uris.isEmpty());
    this.uris = uris;
  }

  public ImmutableList<Uri> getUris() {
    return uris;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FirstAvailableImageUris && uris.equals(((FirstAvailableImageUris) o).uris);
  }

  @Override
  public int hashCode() {
    return uris.hashCode();
  }

  @Override
  public String toString() {
    return uris.toString();
  }
}
