/*
 * Provider that builds a new CheckSSLSessionTimeoutSetter on each get call and gives it the
 * injector's SSLSessionTimeoutSetter, the same type SSLSocketFactoryHelper hands to the
 * ticket-enabled factory.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.inject.AbstractProvider;
import com.facebook.ssl.openssl.reflect.SSLSessionTimeoutSetter;

public final class CheckSSLSessionTimeoutSetterAutoProvider extends AbstractProvider<CheckSSLSessionTimeoutSetter> {
    @Override
    public CheckSSLSessionTimeoutSetter get() {
        return createCheckSSLSessionTimeoutSetter();
    }

    public CheckSSLSessionTimeoutSetter createCheckSSLSessionTimeoutSetter() {
        return (new CheckSSLSessionTimeoutSetter(getInstance(SSLSessionTimeoutSetter.class)));
    }
}
