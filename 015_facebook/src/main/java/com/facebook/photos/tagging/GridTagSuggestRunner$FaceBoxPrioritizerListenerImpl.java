/*
 * Bridges prioritizer callbacks to the runner by handing recognition results to tag propagation,
 * along with the runner's helper, context and tag store.
 */
package com.facebook.photos.tagging;

import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.facerec.model.FaceRecImageData;

class GridTagSuggestRunner$FaceBoxPrioritizerListenerImpl implements FaceBoxPrioritizer.FaceBoxPrioritizerListener {

  final GridTagSuggestRunner runner;

  GridTagSuggestRunner$FaceBoxPrioritizerListenerImpl(GridTagSuggestRunner runner) {
    this.runner = runner;
  }

  /**
   * Detected faces need no action; tags are propagated once they are recognized.
   */
  @Override public void onFacesDetected(FaceRecImageData faceRecImageData) {
    ;
  }

  @Override public void onFacesRecognized(FaceRecImageData faceRecImageData) {
    // No duplicate list is passed, so propagation stops after the recognized photo itself.
    AutoTaggingController.propagateTags(
      runner.autoTaggingHelper, runner.context, faceRecImageData, null, runner.tagStore);
  }
}
