/*
 * Builds a new ImageScalingPolicy per get call, with the network manager whose wifi state picks
 * the maximum photo size.
 */
package com.facebook.photos.upload.scaling;

import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.inject.AbstractProvider;

public final class ImageScalingPolicyAutoProvider extends AbstractProvider<ImageScalingPolicy> {
  @Override
  public ImageScalingPolicy get() {
    return new ImageScalingPolicy(FbNetworkManager.getInstance(this));
  }
}
