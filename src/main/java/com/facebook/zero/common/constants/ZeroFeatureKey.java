package com.facebook.zero.common.constants;

/**
 * The features that cost data a free-data (zero-rated) plan does not cover, for which the app
 * warns before going on.
 */
public enum ZeroFeatureKey {
  VIDEO_PLAY,
  VIDEO_UPLOAD,
  VIEW_MESSAGE_MAP,
  VOIP_CALL_USER,
  PREVIEW_MODE,
  IMAGE_SEARCH
}
