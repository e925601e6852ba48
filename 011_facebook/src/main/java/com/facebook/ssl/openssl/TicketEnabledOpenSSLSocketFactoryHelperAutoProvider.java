/*
 * Provider that creates a new TicketEnabledOpenSSLSocketFactoryHelper on each get call;
 * SSLSocketFactoryHelper passes such a helper to each TicketEnabledOpenSSLSocketFactory it builds.
 */
package com.facebook.ssl.openssl;

import com.facebook.inject.AbstractProvider;

public final class TicketEnabledOpenSSLSocketFactoryHelperAutoProvider extends AbstractProvider<TicketEnabledOpenSSLSocketFactoryHelper> {
    @Override
    public TicketEnabledOpenSSLSocketFactoryHelper get() {
        return createTicketEnabledOpenSSLSocketFactoryHelper();
    }

    public TicketEnabledOpenSSLSocketFactoryHelper createTicketEnabledOpenSSLSocketFactoryHelper() {
        return (new TicketEnabledOpenSSLSocketFactoryHelper());
    }
}
