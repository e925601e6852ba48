/*
 * Assisted provider that builds an EnterPaymentValueFetchController. The recipient id and key come
 * from the caller, and every other dependency is resolved from the injector through
 * getInstance(this).
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.contacts.util.ContactFetchUtil;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.messaging.payment.method.verification.VerifiedPaymentMethodFetcher;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.user.model.UserKey;

import java.util.concurrent.Executor;

public class EnterPaymentValueFetchControllerProvider extends AbstractAssistedProvider<EnterPaymentValueFetchController> {
    public final EnterPaymentValueFetchController get(String recipientId, UserKey recipientKey) {
        // The listening executor bound for the UI thread is passed as a plain Executor, which is
        // where the controller posts all its fetch callbacks.
        return new EnterPaymentValueFetchController(recipientId, recipientKey, (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), (FbErrorReporter) FbErrorReporterImpl.getInstance(this), ContactFetchUtil.getInstance(this), VerifiedPaymentMethodFetcher.getInstance(this), PaymentProtocolUtil.getInstance(this));
    }
}
