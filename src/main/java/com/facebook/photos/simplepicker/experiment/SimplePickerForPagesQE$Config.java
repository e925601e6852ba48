/*
 * Holds one experiment setting, whether enabled, fixed once the object is built.
 */
package com.facebook.photos.simplepicker.experiment;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SimplePickerForPagesQE$Config {
  public final boolean enabled;

  public SimplePickerForPagesQE$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
