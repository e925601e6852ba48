package com.facebook.reviews.gating.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the review confirmation popup experiment.
 */
@Immutable
public class ReviewConfirmationPopupQE$Config {
  /** Whether a popup confirms a posted review. */
  public final boolean showConfirmationPopup;

  ReviewConfirmationPopupQE$Config(boolean showConfirmationPopup) {
    this.showConfirmationPopup = showConfirmationPopup;
  }
}
