package com.facebook.orca.threadview;

import javax.annotation.concurrent.Immutable;

/**
 * A color theme of a thread: the color of the viewer's bubbles (primary), of the other people's
 * (secondary) and of the accents (tertiary). A color left unset is 0, which keeps the default
 * color of the thread view for that part.
 */
@Immutable
public class ColorPickerDialogFragment$Theme {
  public final int primaryColor;
  public final int secondaryColor;
  public final int tertiaryColor;

  ColorPickerDialogFragment$Theme(ColorPickerDialogFragment$Theme$Builder builder) {
    this.primaryColor = builder.primaryColor;
    this.secondaryColor = builder.secondaryColor;
    this.tertiaryColor = builder.tertiaryColor;
  }

  public static ColorPickerDialogFragment$Theme$Builder newBuilder() {
    return new ColorPickerDialogFragment$Theme$Builder();
  }

  /**
   * Whether this is the thread's default look, with no color of its own.
   */
  public final boolean isDefault() {
    return primaryColor == 0 && secondaryColor == 0 && tertiaryColor == 0;
  }
}
