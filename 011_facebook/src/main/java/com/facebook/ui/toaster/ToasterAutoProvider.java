/*
 * Injection provider that builds each Toaster from the injected Context and ToastLogger, matching
 * the Toaster constructor's argument order.
 */
package com.facebook.ui.toaster;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class ToasterAutoProvider extends AbstractProvider<Toaster> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public Toaster createInstance() {
        return new Toaster(getInstance(Context.class), getInstance(ToastLogger.class));
    }
}
