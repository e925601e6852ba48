package com.facebook.orca.compose;

import android.content.Context;
import android.view.View;

import com.facebook.inject.AbstractAssistedProvider;

public class MoreAttachmentsPopupProvider extends AbstractAssistedProvider<MoreAttachmentsPopup> {
  /** Builds a new popup on every call, anchored to the caller's button. */
  public final MoreAttachmentsPopup createPopup(View anchor) {
    return new MoreAttachmentsPopup(getInstance(Context.class), anchor);
  }
}
