/*
 * Collects a theme's three colors and builds a Theme from them. Each setter returns the builder so
 * calls can be chained. A color that is never set stays 0, and Theme.isDefault counts 0 as unset.
 */
package com.facebook.orca.threadview;

public class ColorPickerDialogFragment$Theme$Builder {
  int primaryColor;
  int secondaryColor;
  int tertiaryColor;

  public final ColorPickerDialogFragment$Theme$Builder setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    return this;
  }

  public final ColorPickerDialogFragment$Theme$Builder setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
    return this;
  }

  public final ColorPickerDialogFragment$Theme$Builder setTertiaryColor(int tertiaryColor) {
    this.tertiaryColor = tertiaryColor;
    return this;
  }

  public final ColorPickerDialogFragment$Theme build() {
    return new ColorPickerDialogFragment$Theme(this);
  }
}
