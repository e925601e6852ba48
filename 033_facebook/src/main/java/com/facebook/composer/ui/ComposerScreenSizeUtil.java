/*
 * Tells whether the device's display is too short for the composer by comparing the pixel height
 * of the screen with a minimum-height dimension resource.
 */
package com.facebook.composer.ui;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class ComposerScreenSizeUtil {
  private final Resources resources;

  public static ComposerScreenSizeUtil getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static ComposerScreenSizeUtil createInstance(InjectorLike injector) {
    return new ComposerScreenSizeUtil(
      ResourcesMethodAutoProvider.getInstance(injector));
  }

	@Inject
	public ComposerScreenSizeUtil(Resources res) {
	  resources = res;
	}

  public boolean isSmallScreen() {
    DisplayMetrics metrics = resources.getDisplayMetrics();
    int height = metrics.heightPixels;

    int cutoff =
        resources.getDimensionPixelSize(R.dimen.composer_minimum_height);
    // Both values are in pixels, so the test does not depend on density; for example, a height of
    // 700 against a cutoff of 720 counts as small, and an equal height does not.
    return height < cutoff;
  }

}
