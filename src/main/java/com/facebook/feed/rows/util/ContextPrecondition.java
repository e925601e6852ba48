package com.facebook.feed.rows.util;

import android.app.Application;
import android.content.Context;

import com.google.common.base.Preconditions;

/**
 * Feed helpers that show views or open screens need the context of a screen: the application
 * context is rejected.
 */
public final class ContextPrecondition {
  private ContextPrecondition() {
  }

  public static void checkContext(Context context) {
    Preconditions.checkNotNull(context);
    Preconditions.checkArgument(!(context instanceof Application),
        "Needs the context of a screen, not the application context");
  }
}
