/*
 * Final subclass of PlatformActivityRequest that adds only a class-based log tag.
 */
package com.facebook.platform.opengraph;

import com.facebook.platform.common.activity.PlatformActivityRequest;

public final class PlatformActivityOpenGraphDialogRequest extends PlatformActivityRequest {
  private static final Class<?> logTag = PlatformActivityOpenGraphDialogRequest.class;
}
