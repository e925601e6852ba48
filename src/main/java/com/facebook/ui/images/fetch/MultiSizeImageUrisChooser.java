package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.base.MultiSizeImageUris;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Chooses which size of an image that comes in several sizes to fetch for a view.
 */
@Singleton
public class MultiSizeImageUrisChooser {
  private static MultiSizeImageUrisChooser instance;

  public static synchronized MultiSizeImageUrisChooser getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new MultiSizeImageUrisChooser();
    }
    return instance;
  }

  @Inject
  public MultiSizeImageUrisChooser() {
  }

  /** The smallest uri of at least the size; the largest when none is that large. */
  public Uri chooseUri(MultiSizeImageUris uris, int size) {
    Uri largest = null;
    for (Map.Entry<Integer, Uri> entry : uris.getSizeToUri().entrySet()) {
      if (entry.getKey() >= size) {
        return entry.getValue();
      }
      largest = entry.getValue();
    }
    return largest;
  }
}
