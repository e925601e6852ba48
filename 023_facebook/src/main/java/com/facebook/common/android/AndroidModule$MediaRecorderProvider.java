/*
 * Creates a fresh, unconfigured MediaRecorder on every get() call, needing no Context or other
 * injected dependency.
 */
package com.facebook.common.android;

import android.media.MediaRecorder;

import com.facebook.inject.AbstractProvider;

class AndroidModule$MediaRecorderProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getMediaRecorder();
  }

  public MediaRecorder getMediaRecorder() {
    return new MediaRecorder();
  }
}
