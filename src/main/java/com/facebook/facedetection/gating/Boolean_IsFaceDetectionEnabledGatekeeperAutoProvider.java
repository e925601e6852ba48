package com.facebook.facedetection.gating;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The "android_native_face_detector" gatekeeper (the one FaceDetectionGatekeeperSetProvider
 * lists), read on every call; unset counts as false.
 */
public class Boolean_IsFaceDetectionEnabledGatekeeperAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    return Boolean.valueOf(GatekeeperUtil.getInstance(injector)
        .isEnabled(GkPrefKeys.forGatekeeper("android_native_face_detector"), false));
  }
}
