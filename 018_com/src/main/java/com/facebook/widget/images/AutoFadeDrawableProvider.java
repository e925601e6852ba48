package com.facebook.widget.images;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.facebook.common.executors.Handler_ForUiThreadMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * An assisted provider for AutoFadeDrawable instances, which supplies the UI thread handler.
 */
public class AutoFadeDrawableProvider extends AbstractAssistedProvider<AutoFadeDrawable> {
  /**
   * Builds a drawable from first and second, using the UI thread handler from the injector.
   */
  public AutoFadeDrawable create(
      Drawable first,
      Drawable second) {
    return new AutoFadeDrawable(Handler_ForUiThreadMethodAutoProvider.getInstance(this), first, second);
  }
}
