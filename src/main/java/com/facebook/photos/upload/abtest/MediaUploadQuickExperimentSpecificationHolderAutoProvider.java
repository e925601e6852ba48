/*
 * Makes a new holder on each get(); its specification set is built in the constructor.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.inject.AbstractProvider;

public final class MediaUploadQuickExperimentSpecificationHolderAutoProvider
    extends AbstractProvider<MediaUploadQuickExperimentSpecificationHolder> {
  @Override
  public MediaUploadQuickExperimentSpecificationHolder get() {
    return new MediaUploadQuickExperimentSpecificationHolder();
  }
}
