/*
 * Contract for building a dialog fragment around a media resource and for attaching a pick
 * listener to an already created dialog fragment.
 */
package com.facebook.photos.mediapicker;

import android.support.v4.app.DialogFragment;

import com.facebook.ui.media.attachments.MediaResource;

public interface PhotoFragmentBuilder {
  void attachListener(PhotoFragmentBuilder$Listener listener, DialogFragment dialogFragment);

  DialogFragment createFragment(PhotoFragmentBuilder$Listener listener, MediaResource mediaResource);
}
