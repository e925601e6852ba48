package com.facebook.messaging.payment.value.input;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.messaging.payment.utils.PaymentsSoundUtil;
import com.facebook.ui.toaster.Toaster;

public class EnterPaymentValueTextControllerProvider extends AbstractAssistedProvider<EnterPaymentValueTextController> {
    /**
     * Each call builds a new controller for the given listener. The context, toaster, text utils,
     * formatting watcher and sound util come from the injector.
     */
    public final EnterPaymentValueTextController get(EnterPaymentValueTextController.Listener listener) {
        return new EnterPaymentValueTextController(listener, (Context) getInstance(Context.class), (Toaster) Toaster.getInstance(this), (PaymentTextUtils) PaymentTextUtils.getInstance(this), (PaymentValueFormattingTextWatcher) PaymentValueFormattingTextWatcher.getInstance(this), (PaymentsSoundUtil) PaymentsSoundUtil.getInstance(this));
    }
}
