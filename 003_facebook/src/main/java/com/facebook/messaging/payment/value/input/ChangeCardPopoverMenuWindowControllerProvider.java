/*
 * Builds a ChangeCardPopoverMenuWindowController, pairing the injector's context and resources
 * with the listener and selected index the caller supplies.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

public class ChangeCardPopoverMenuWindowControllerProvider extends
    AbstractAssistedProvider<ChangeCardPopoverMenuWindowController> {

  public final ChangeCardPopoverMenuWindowController get(
      ChangeCardPopoverMenuWindowController$OnCardSelectedListener listener,
      Integer selectedIndex) {
    return new ChangeCardPopoverMenuWindowController(
        getInstance(Context.class),
        ResourcesMethodAutoProvider.getInstance(this),
        listener,
        selectedIndex);
  }
}
