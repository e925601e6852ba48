/*
 * Creates a new CheckSocketImplSetter on each get call; every instance keeps its own probe state,
 * so the one-time probe runs once per instance, not once overall.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.inject.AbstractProvider;
import com.facebook.ssl.openssl.reflect.SocketImplSetter;

public final class CheckSocketImplSetterAutoProvider extends AbstractProvider<CheckSocketImplSetter> {
    @Override
    public CheckSocketImplSetter get() {
        return createCheckSocketImplSetter();
    }

    public CheckSocketImplSetter createCheckSocketImplSetter() {
        return (new CheckSocketImplSetter(getInstance(SocketImplSetter.class)));
    }
}
