package com.facebook.photos.tagging;

import com.facebook.facerec.manager.FaceBoxPrioritizer$FaceBoxPrioritizerListener;
import com.facebook.facerec.model.FaceRecImageData;

class GridTagSuggestRunner$FaceBoxPrioritizerListenerImpl implements FaceBoxPrioritizer$FaceBoxPrioritizerListener {

  final GridTagSuggestRunner runner;

  GridTagSuggestRunner$FaceBoxPrioritizerListenerImpl(GridTagSuggestRunner runner) {
    this.runner = runner;
  }

  /**
   * Start events need no action.
   */
  @Override public void onProcessingStarted(FaceRecImageData faceRecImageData) {
    ;
  }

  /**
   * Passes no duplicates, so only the processed photo itself receives tags and face-box updates.
   */
  @Override public void onProcessingFinished(FaceRecImageData faceRecImageData) {
    AutoTaggingController.propagateTags(
      runner.autoTaggingHelper, runner.context, faceRecImageData, null, runner.tagStore);
  }
}
