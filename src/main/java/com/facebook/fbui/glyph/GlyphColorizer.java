/*
 * Hands out one shared SRC_IN colour filter per colour, cached by the colour int, and applies it
 * to drawables given directly or loaded from resources. One instance is shared through getInstance
 * or injection.
 */
package com.facebook.fbui.glyph;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tints glyphs (single-colour icons) with a colour.
 */
@Singleton
public class GlyphColorizer {

  private static volatile GlyphColorizer instance;

  private final Resources resources;
  private final SparseArray<ColorFilter> colorFilters = new SparseArray<ColorFilter>();

  @Inject
  public GlyphColorizer(Resources resources) {
    this.resources = resources;
  }

  /**
   * The double-checked lock on the volatile field builds the instance once; with a null injector
   * before that, it returns null.
   */
  public static GlyphColorizer getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GlyphColorizer.class) {
        if (instance == null && injector != null) {
          instance = new GlyphColorizer(ResourcesMethodAutoProvider.getResources(injector));
        }
      }
    }
    return instance;
  }

  /**
   * A filter that paints every opaque pixel in the colour.
   */
  public synchronized ColorFilter getColorFilter(int color) {
    // Same colour int, same filter object, so drawables of one colour share it; the method is
    // synchronized because SparseArray is not thread-safe.
    ColorFilter filter = colorFilters.get(color);
    if (filter == null) {
      filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
      colorFilters.put(color, filter);
    }
    return filter;
  }

  /**
   * The drawable in the colour; a copy, so other uses of the drawable keep their colour.
   */
  public Drawable colorize(int drawableResId, int color) {
    return colorize(resources.getDrawable(drawableResId), color);
  }

  public Drawable colorize(Drawable drawable, int color) {
    // mutate gives the drawable state of its own, so the filter doesn't reach other drawables
    // loaded from the same resource.
    Drawable copy = drawable.mutate();
    copy.setColorFilter(getColorFilter(color));
    return copy;
  }
}
