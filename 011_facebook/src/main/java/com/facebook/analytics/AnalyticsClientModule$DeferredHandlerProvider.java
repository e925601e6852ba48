/*
 * Supplies a new DeferredHandler; the module's singleton binding means one instance is shared.
 */
package com.facebook.analytics;

import com.facebook.common.async.DeferredHandler;
import com.facebook.inject.AbstractProvider;

class AnalyticsClientModule$DeferredHandlerProvider extends AbstractProvider {
    @Override
    public Object get() {
        return createDeferredHandler();
    }

    public DeferredHandler createDeferredHandler() {
        return new DeferredHandler();
    }
}
