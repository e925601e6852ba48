package com.facebook.photos.editgallery;

import android.graphics.Rect;

import com.facebook.photos.creativeediting.model.CreativeEditingData;

/**
 * One editing feature of the photo editor (text, stickers, ...). The editor attaches a feature
 * with the photo's current editing data, passes it the keyboard's bounds and back presses while
 * it is attached, and takes the updated editing data back before it detaches it.
 */
public interface EditFeatureController {
  /** Which uri of the photo the editor shows while the feature is attached. */
  enum UriRequestType {
    SHOW_EDITTED_URI
  }

  void attach(CreativeEditingData editingData);

  void detach();

  UriRequestType getUriRequestType();

  void setKeyboardBounds(Rect bounds, int keyboardHeight);

  boolean hasChanges();

  CreativeEditingData getEditingData();

  /** True when the feature consumed the back press. */
  boolean handleBackPressed();
}
