package com.facebook.actionbar;

import android.content.Intent;

/**
 * Implementations are multibound. The first to return true stops the others from seeing the
 * intent.
 */
public interface ActionBarIntentRewriter {
  /**
   * Rewrites the intent if necessary.
   * @return true if the intent was rewritten, false if not.
   */
  boolean rewriteIntent(Intent intent);
}
