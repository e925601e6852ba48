/*
 * Provider that builds a new CheckFakeSocketImpl on each get call and takes no dependencies from
 * the injector.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.inject.AbstractProvider;

public final class CheckFakeSocketImplAutoProvider extends AbstractProvider<CheckFakeSocketImpl> {
    @Override
    public CheckFakeSocketImpl get() {
        return createCheckFakeSocketImpl();
    }

    public CheckFakeSocketImpl createCheckFakeSocketImpl() {
        return (new CheckFakeSocketImpl());
    }
}
