package com.facebook.common.uri;

import android.content.Context;

/**
 * Handles a native app link in place (for instance by installing the app directly) instead of
 * sending the user to an app store. Handlers are bound as a set; the first that returns true
 * consumes the link.
 */
public interface NativeUriInlineHandler {
  /**
   * @return true if this handler took care of {@code target}; false to leave it to others.
   */
  boolean tryDirectInstall(Context context, NativeUri target);
}
