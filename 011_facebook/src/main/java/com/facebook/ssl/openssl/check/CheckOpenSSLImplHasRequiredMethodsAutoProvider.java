/*
 * Provider that builds a new CheckOpenSSLImplHasRequiredMethods on each get call; unlike several
 * sibling checks, it receives no reflection helper from the injector.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.inject.AbstractProvider;

public final class CheckOpenSSLImplHasRequiredMethodsAutoProvider extends AbstractProvider<CheckOpenSSLImplHasRequiredMethods> {
    @Override
    public CheckOpenSSLImplHasRequiredMethods get() {
        return createCheckOpenSSLImplHasRequiredMethods();
    }

    public CheckOpenSSLImplHasRequiredMethods createCheckOpenSSLImplHasRequiredMethods() {
        return (new CheckOpenSSLImplHasRequiredMethods());
    }
}
