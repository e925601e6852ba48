package com.facebook.adinterfaces.protocol;

/**
 * The mutations of the edit-targeting screen.
 */
public final class EditTargetingMutation {
  private EditTargetingMutation() {
  }

  /**
   * Saves a boost's targeting; its <input> is a BoostInfoEditTargetingInputData.
   */
  public static EditTargetingMutation$FBPagePostBoostEditTargetingString create() {
    return new EditTargetingMutation$FBPagePostBoostEditTargetingString();
  }
}
