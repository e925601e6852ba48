package com.facebook.composer.fb4aquickcam;

import android.net.Uri;
import android.view.View;

/** What the quick camera tells its host (the composer). */
public interface ComposerQuickCamFragment$QuickCamCallBack {
  void onMediaCaptured(Uri uri);

  void onCloseRequested();

  void onCameraViewAttached(View view);

  void onCameraResumed();

  void onPreviewVisibilityChanged(boolean visible);

  void onCameraStopped();
}
