/*
 * Registers the face detection quick experiment. A single specification names it and binds it to
 * FaceDetectionQE; it is built once in the constructor and returned as the same immutable set by
 * every getSpecifications call.
 */
package com.facebook.facedetection.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FaceDetectionQuickExperimentSpecificationHolder implements
        QuickExperimentSpecificationHolder {
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  @Inject
  FaceDetectionQuickExperimentSpecificationHolder() {
    // FaceDetectionQE set here is the same class FaceDetectionQEManager passes to the controller,
    // and its Config is the type that manager casts to.
    this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder()
            .setName("fb4a_facedetection")
            .setExperimentClass(FaceDetectionQE.class)
            .build());
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
