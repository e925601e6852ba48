package com.facebook.photos.tagging.shared;

/**
 * Where a selected face ends up: the zoom applied to the photo, and the top and height (in view
 * pixels) of the square the face is shown in.
 */
public class TypeaheadAnimationHelper$SelectedFaceParams {
  final TypeaheadAnimationHelper helper;

  public float scale;
  public float squareHeight;
  public float top;

  TypeaheadAnimationHelper$SelectedFaceParams(TypeaheadAnimationHelper helper) {
    this.helper = helper;
  }
}
