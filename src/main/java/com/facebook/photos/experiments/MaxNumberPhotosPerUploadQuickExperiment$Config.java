/*
 * Holds the upload photo limit that the experiment reads from its max_number_photos parameter, 30
 * when unset.
 */
package com.facebook.photos.experiments;

import javax.annotation.concurrent.Immutable;

@Immutable
public class MaxNumberPhotosPerUploadQuickExperiment$Config {
  public final int maxNumberPhotos;

  public MaxNumberPhotosPerUploadQuickExperiment$Config(int maxNumberPhotos) {
    this.maxNumberPhotos = maxNumberPhotos;
  }
}
