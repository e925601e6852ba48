/*
 * Carries one flag, shouldUseLargeThumbnail, fixed at construction because the field is final.
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ComposerLargeThumbnailQE$Config {
  public final boolean shouldUseLargeThumbnail;

  public ComposerLargeThumbnailQE$Config(boolean shouldUseLargeThumbnail) {
    this.shouldUseLargeThumbnail = shouldUseLargeThumbnail;
  }
}
