/*
 * Provider that builds a new CheckSSLParametersGetter on each get call and wraps the
 * SSLParametersGetter fetched from the injector at that moment.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.inject.AbstractProvider;
import com.facebook.ssl.openssl.reflect.SSLParametersGetter;

public final class CheckSSLParametersGetterAutoProvider extends AbstractProvider<CheckSSLParametersGetter> {
    @Override
    public CheckSSLParametersGetter get() {
        return createCheckSSLParametersGetter();
    }

    public CheckSSLParametersGetter createCheckSSLParametersGetter() {
        return (new CheckSSLParametersGetter(getInstance(SSLParametersGetter.class)));
    }
}
