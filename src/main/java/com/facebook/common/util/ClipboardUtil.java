/*
 * Copies text to the system clipboard as a plain-text clip with a null label. copy only forwards
 * to copyText.
 */
package com.facebook.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public final class ClipboardUtil {
  private ClipboardUtil() {
  }

  public static void copyText(Context context, CharSequence text) {
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // When the context returns no clipboard service, the copy silently does nothing.
    if (clipboard != null) {
      clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
  }

  public static void copy(Context context, CharSequence text) {
    copyText(context, text);
  }
}
