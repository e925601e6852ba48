/*
 * Assisted provider that builds an EnterPaymentValueTextController for a caller-supplied Listener.
 * The Context, toaster, text and sound utilities and the formatting text watcher are resolved from
 * the injector.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.messaging.payment.utils.PaymentsSoundUtil;
import com.facebook.ui.toaster.Toaster;

public class EnterPaymentValueTextControllerProvider extends AbstractAssistedProvider<EnterPaymentValueTextController> {
    public final EnterPaymentValueTextController get(EnterPaymentValueTextController.Listener listener) {
        return new EnterPaymentValueTextController(listener, getInstance(Context.class), Toaster.getInstance(this), PaymentTextUtils.getInstance(this), PaymentValueFormattingTextWatcher.getInstance(this), PaymentsSoundUtil.getInstance(this));
    }
}
