/*
 * Assisted provider that creates a change-card menu controller, taking the context and resources
 * from the injector and the listener and initial selected index from the caller.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

public class ChangeCardPopoverMenuWindowControllerProvider extends AbstractAssistedProvider<ChangeCardPopoverMenuWindowController> {
    public ChangeCardPopoverMenuWindowController createController(ChangeCardPopoverMenuWindowController$OnCardSelectedListener listener, Integer selectedIndex) {
        // Each call builds a new controller, and nothing is cached.
        return new ChangeCardPopoverMenuWindowController(this.getInstance(Context.class), ResourcesMethodAutoProvider.getInstance(this), listener, selectedIndex);
    }
}
