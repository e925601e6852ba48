/*
 * The result of SimplePickerQE.getConfig: whether the simple picker is enabled, fixed once built.
 */
package com.facebook.photos.simplepicker.experiment;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SimplePickerQE$Config {
  public final boolean enabled;

  public SimplePickerQE$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
