/*
 * Provider that builds PaymentsSyncServiceHandler by hand, resolving each constructor argument
 * with this provider acting as the injector.
 */
package com.facebook.messaging.payment.sync.service;

import com.facebook.inject.AbstractProvider;
import com.facebook.messaging.payment.config.Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider;
import com.facebook.messaging.payment.sync.Integer_PaymentsSyncApiVersionMethodAutoProvider;
import com.facebook.messaging.payment.sync.PaymentsSyncDbHandler;
import com.facebook.messaging.payment.sync.connection.PaymentsSyncConnectionHandler;
import com.facebook.messaging.payment.sync.delta.PaymentsSyncPayloadHandler;
import com.facebook.sync.connection.SyncConnectionHandler;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.sync.service.SyncServiceErrorHandler;

public final class PaymentsSyncServiceHandlerAutoProvider extends AbstractProvider<PaymentsSyncServiceHandler> {
    @Override
    public PaymentsSyncServiceHandler get() {
        // No caching: each get() call constructs a new handler through createInstance.
        return createInstance();
    }

    public PaymentsSyncServiceHandler createInstance() {
        // Arguments follow the constructor's order exactly. The flag is passed as a provider, so
        // it is re-read on each operation, while the API version is resolved once here.
        return new PaymentsSyncServiceHandler(PaymentsSyncDbHandler.getInstance(this), PaymentsSyncConnectionHandler.getInstance(this), PaymentsSyncPayloadHandler.getInstance(this), Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider.createIsP2pPaymentsSyncProtocolEnabledProvider(this), SyncConnectionHandler.getInstance(this), SyncOperationParamsUtil.getInstance(this), SyncServiceErrorHandler.getInstance(this), Integer_PaymentsSyncApiVersionMethodAutoProvider.provideApiVersion(this));
    }
}
