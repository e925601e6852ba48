/*
 * Collects the settings for a BubbleDrawableController through chained setters and passes them,
 * along with the injected type, neue-mode provider, resources and drawable provider, to the
 * constructor in build. Grouping, outgoing and divider start true and are turned off by their
 * setters. Colours default to 0 and the fallback background to null unless set. Each build call
 * creates a new controller from the current settings.
 */
package com.facebook.orca.threadview;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.inject.Assisted;
import com.facebook.messaging.config.IsNeueModeEnabled;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class BubbleDrawableControllerBuilder {
  private final BubbleDrawableController$BubbleType type;
  @IsNeueModeEnabled
  private final Provider<Boolean> neueModeProvider;
  private final Resources resources;
  private final PendingAndSentDrawableProvider drawableProvider;
  /**
   * The three flags start true in the constructor; withoutGrouping and withoutDivider only turn
   * them off.
   */
  private boolean grouped;
  private boolean outgoing;
  private boolean hasDivider;
  /**
   * Stays null unless setBackground is called, and becomes the controller's fallback drawable.
   */
  @Nullable
  private Drawable background;
  private int normalColor;
  private int selectedColor;

  @Inject
  public BubbleDrawableControllerBuilder(
      @Assisted BubbleDrawableController$BubbleType type,
      @IsNeueModeEnabled Provider<Boolean> neueModeProvider,
      Resources resources,
      PendingAndSentDrawableProvider drawableProvider) {
    grouped = true;
    outgoing = true;
    hasDivider = true;
    this.type = type;
    this.neueModeProvider = neueModeProvider;
    this.resources = resources;
    this.drawableProvider = drawableProvider;
  }

  /**
   * Each setter returns this so calls can be chained before build.
   */
  public final BubbleDrawableControllerBuilder setBackground(Drawable drawable) {
    background = drawable;
    return this;
  }

  public final BubbleDrawableControllerBuilder withoutGrouping() {
    grouped = false;
    return this;
  }

  public final BubbleDrawableControllerBuilder setOutgoing(boolean outgoing) {
    this.outgoing = outgoing;
    return this;
  }

  public final BubbleDrawableControllerBuilder withoutDivider() {
    hasDivider = false;
    return this;
  }

  public final BubbleDrawableControllerBuilder setNormalColor(int color) {
    normalColor = color;
    return this;
  }

  public final BubbleDrawableControllerBuilder setSelectedColor(int color) {
    selectedColor = color;
    return this;
  }

  /**
   * The builder is not reset, so repeated calls give independent controllers with the same
   * settings.
   */
  public final BubbleDrawableController build() {
    return
        new BubbleDrawableController(type, background, grouped, outgoing, hasDivider, normalColor,
            selectedColor, drawableProvider, resources, neueModeProvider);
  }
}
