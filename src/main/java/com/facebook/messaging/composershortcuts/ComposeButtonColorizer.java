/*
 * Turns the composer button color resource into a ColorFilter through GlyphColorizer. getInstance
 * builds a new colorizer from the injector's Resources and GlyphColorizer.
 */
package com.facebook.messaging.composershortcuts;

import android.content.res.Resources;
import android.graphics.ColorFilter;

import com.facebook.R;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Tints the composer's buttons (and the shortcuts that ask for it) with the composer's color.
 */
public class ComposeButtonColorizer {

  private final Resources resources;
  private final GlyphColorizer glyphColorizer;

  @Inject
  public ComposeButtonColorizer(Resources resources, GlyphColorizer glyphColorizer) {
    this.resources = resources;
    this.glyphColorizer = glyphColorizer;
  }

  public static ComposeButtonColorizer getInstance(InjectorLike injector) {
    return new ComposeButtonColorizer(
        injector.getInstance(Resources.class), GlyphColorizer.getInstance(injector));
  }

  /**
   * The color is read from resources on every call and handed to the glyph colorizer each time; no
   * filter is kept here.
   */
  public ColorFilter getColorFilter() {
    return glyphColorizer.getColorFilter(resources.getColor(R.color.orca_compose_button_color));
  }
}
