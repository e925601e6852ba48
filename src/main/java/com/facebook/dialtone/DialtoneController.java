package com.facebook.dialtone;

import android.net.Uri;

import com.facebook.R;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Knows whether dialtone (the data-saving mode, in which images are replaced by a placeholder
 * until the user asks for them) is on.
 */
@Singleton
public class DialtoneController {
  private static DialtoneController instance;

  private volatile boolean enabled;

  public static synchronized DialtoneController getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new DialtoneController();
    }
    return instance;
  }

  @Inject
  public DialtoneController() {
    this.enabled = false;
  }

  /** Whether dialtone mode is on; it is off unless the mode has been entered. */
  public boolean isEnabled() {
    return enabled;
  }

  /** The image shown in place of a photo while dialtone is on (a local resource). */
  public static Uri getPlaceholderUri() {
    return new Uri.Builder()
        .scheme("res")
        .path(String.valueOf(R.drawable.dialtone_image_placeholder))
        .build();
  }
}
