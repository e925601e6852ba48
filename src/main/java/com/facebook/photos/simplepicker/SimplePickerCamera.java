package com.facebook.photos.simplepicker;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The camera that the simple picker opens to take a new photo or video for the pick. Only its
 * lazy glue names it; it holds no state of its own.
 */
public class SimplePickerCamera {
  static SimplePickerCamera createInstance(InjectorLike injector) {
    return new SimplePickerCamera();
  }

  @Inject
  public SimplePickerCamera() {
  }
}
