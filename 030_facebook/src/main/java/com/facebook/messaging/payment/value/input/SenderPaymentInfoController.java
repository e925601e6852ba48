/*
 * Gathers what a sender needs before paying: send eligibility for a recipient, the payment PIN
 * and, until the first-payment preference is set, the primary email, reported through a Callback
 * set beforehand. startFetch starts every request and adds a listener that may show a
 * payment-unavailable or no-internet dialog. waitForEligibility adds a second listener, which on
 * success joins the PIN and email futures in collectFetchResults. Listeners run on the UI
 * executor, while operation results are unwrapped on the direct executor.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;
import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.nux.PaymentFetchPrimaryEmailAddress;
import com.facebook.messaging.payment.prefs.PaymentPrefKeys;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityParams;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class SenderPaymentInfoController {
    /**
     * Read directly by the listener classes; startFetch does nothing while this is null.
     */
    SenderPaymentInfoController$Callback callback;
    final Context context;
    private String emailAddress;
    /**
     * Null when no email was requested; the results listener reads it to decide whether a second
     * list entry exists.
     */
    ListenableFuture<String> emailFuture;
    private ListenableFuture<FetchP2PSendEligibilityResult> eligibilityFuture;
    private final PaymentFetchPrimaryEmailAddress fetchPrimaryEmail;
    private ListenableFuture<PaymentPin> pinFuture;
    private final PaymentDialogsBuilder dialogsBuilder;
    private final Executor uiExecutor;
    private final BlueServiceOperationFactory operationFactory;
    private final FbSharedPreferences sharedPreferences;
    final SecureContextHelper secureContextHelper;

    private static SenderPaymentInfoController buildInstance(InjectorLike injector) {
        return new SenderPaymentInfoController(injector.getInstance(Context.class), (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector), PaymentDialogsBuilder.getInstance(), (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector), PaymentFetchPrimaryEmailAddress.getInstance(injector), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector), (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
    }

    public static SenderPaymentInfoController getInstance(InjectorLike injector) {
        return SenderPaymentInfoController.buildInstance(injector);
    }

    @Inject
    public SenderPaymentInfoController(Context context, BlueServiceOperationFactory operationFactory, PaymentDialogsBuilder dialogsBuilder, SecureContextHelper secureContextHelper, PaymentFetchPrimaryEmailAddress fetchPrimaryEmail, FbSharedPreferences sharedPreferences, @ForUiThread Executor uiExecutor) {
        this.context = context;
        this.operationFactory = operationFactory;
        this.dialogsBuilder = dialogsBuilder;
        this.secureContextHelper = secureContextHelper;
        this.fetchPrimaryEmail = fetchPrimaryEmail;
        this.sharedPreferences = sharedPreferences;
        this.uiExecutor = uiExecutor;
    }

    /**
     * Must be called before startFetch, which silently does nothing without a callback.
     */
    public final void setCallback(SenderPaymentInfoController$Callback callback) {
        this.callback = callback;
    }

    public final void startFetch(String recipientId, String emailAddress) {
        if (this.callback != null) {
            // A new fetch starts only once the eligibility and PIN futures of the previous one are
            // finished or absent; otherwise the call is ignored. Example: a second startFetch
            // while the PIN is still loading changes nothing.
            if (areRequestsDone()) {
                this.emailAddress = emailAddress;
                this.eligibilityFuture = fetchEligibility(recipientId);
                this.pinFuture = fetchPaymentPin();
                // Reset on every fetch so an email future from an earlier call is never joined;
                // areRequestsDone does not check it.
                this.emailFuture = null;
                // The email is fetched only while firstPaymentKey is false or unset, since the
                // default passed is false.
                if (!this.sharedPreferences.getBoolean(PaymentPrefKeys.firstPaymentKey, false)) {
                    this.emailFuture = this.fetchPrimaryEmail.fetch();
                }
                Futures.addCallback(this.eligibilityFuture, new SenderPaymentInfoController$1(this), this.uiExecutor);
            }
        }
    }

    /**
     * Needs a prior startFetch that assigned eligibilityFuture; if eligibility is already done,
     * the listener still runs, through the UI executor.
     */
    public final void waitForEligibility() {
        Futures.addCallback(this.eligibilityFuture, new SenderPaymentInfoController$2(this), this.uiExecutor);
    }

    /**
     * The PIN future always goes first, so the results listener finds it at index 0 and the email,
     * if any, at index 1.
     */
    final void collectFetchResults() {
        ImmutableList.Builder<ListenableFuture<?>> futures = new ImmutableList.Builder();
        futures.add(this.pinFuture);
        if (this.emailFuture != null) {
            futures.add(this.emailFuture);
        }
        Futures.addCallback(Futures.allAsList(futures.build()), new SenderPaymentInfoController$3(this), this.uiExecutor);
    }

    /**
     * The cancel handler is added before show, so closing by a button or by cancelling reports
     * onDismiss.
     */
    final void showPaymentInfoDialog() {
        AlertDialog dialog = this.dialogsBuilder.showPaymentUnavailableDialog(this.context, this.emailAddress, new SenderPaymentInfoController$4(this), new SenderPaymentInfoController$5(this));
        setCancelHandler(dialog);
        dialog.show();
    }

    final void showNoticeDialog() {
        AlertDialog dialog = this.dialogsBuilder.showNoInternetDialog(this.context, new SenderPaymentInfoController$6(this));
        setCancelHandler(dialog);
        dialog.show();
    }

    private void setCancelHandler(AlertDialog dialog) {
        dialog.setOnCancelListener(new SenderPaymentInfoController$7(this));
    }

    /**
     * Futures that are absent count as done, so the first startFetch always proceeds.
     */
    private boolean areRequestsDone() {
        return isEligibilityDone() && isPinDone();
    }

    private boolean isEligibilityDone() {
        return this.eligibilityFuture == null || this.eligibilityFuture.isDone();
    }

    private boolean isPinDone() {
        return this.pinFuture == null || this.pinFuture.isDone();
    }

    private ListenableFuture<FetchP2PSendEligibilityResult> fetchEligibility(String recipientId) {
        Bundle params = new Bundle();
        params.putParcelable(FetchP2PSendEligibilityParams.PARAMS_KEY, new FetchP2PSendEligibilityParams(recipientId));
        // The transform runs on the direct executor, so unwrapping happens on the thread that
        // completes the operation.
        return Futures.transform(this.operationFactory.newInstance("fetch_p2p_send_eligibility", params, ErrorPropagation.BY_ERROR_CODE, new CallerContext(getClass())).start(), new SenderPaymentInfoController$8(this), MoreExecutors.directExecutor());
    }

    private ListenableFuture<PaymentPin> fetchPaymentPin() {
        // The PIN fetch takes no parameters, so the Bundle stays empty; the result becomes a
        // PaymentPin, empty when there is no PIN id.
        Bundle params = new Bundle();
        return Futures.transform(this.operationFactory.newInstance("fetch_payment_pin", params, ErrorPropagation.BY_ERROR_CODE, new CallerContext(getClass())).start(), new SenderPaymentInfoController$9(this), MoreExecutors.directExecutor());
    }
}
