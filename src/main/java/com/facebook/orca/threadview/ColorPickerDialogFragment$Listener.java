package com.facebook.orca.threadview;

/**
 * Told of the theme under the color picker's slider while it moves, and of the one chosen when the
 * picker closes.
 */
public interface ColorPickerDialogFragment$Listener {
  void onThemeChanged(ColorPickerDialogFragment$Theme theme);

  void onThemeChosen(ColorPickerDialogFragment$Theme theme);
}
