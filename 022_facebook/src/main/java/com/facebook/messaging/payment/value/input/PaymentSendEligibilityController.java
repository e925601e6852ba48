/*
 * Checks whether a payment may be sent to a receiver by starting a FETCH_P2P_SEND_ELIGIBILITY
 * service operation and handling its result on the UI executor. checkEligibility stores the
 * callback, reports that loading started and attaches a handler to the future. The handler shows
 * the caller's message dialog when the receiver is not eligible, or a generic error dialog when
 * the fetch fails. Each dialog ends with the callback's onDismiss, whether it is closed by a
 * button or cancelled. The callback, context and secureContextHelper are package-private so the
 * listener classes can reach them.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.protocol.PaymentOperationTypes;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityParams;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class PaymentSendEligibilityController {
    private final BlueServiceOperationFactory operationFactory;
    private final PaymentDialogsBuilder dialogsBuilder;
    /**
     * Executor the result handler runs on, so the dialogs are built on the UI thread.
     */
    private final Executor uiExecutor;
    final SecureContextHelper secureContextHelper;
    /**
     * Set by checkEligibility and read by every result and dialog listener; nothing clears it.
     */
    PaymentSendEligibilityController$Callback callback;
    /**
     * Set on the first check and never reset, so checking another receiver needs a new controller.
     */
    private ListenableFuture<FetchP2PSendEligibilityResult> eligibilityFuture;
    final Context context;

    /**
     * Builds a new controller from the injector on each call; getInstance does not cache it, so
     * each caller gets its own controller and its own one-check state.
     */
    private static PaymentSendEligibilityController createInstance(InjectorLike injector) {
        Context context = injector.getInstance(Context.class);
        BlueServiceOperationFactory operationFactory = DefaultBlueServiceOperationFactory.getInstance(injector);
        PaymentDialogsBuilder dialogsBuilder = PaymentDialogsBuilder.getInstance();
        SecureContextHelper secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
        Executor uiExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
        return new PaymentSendEligibilityController(context, operationFactory, dialogsBuilder, secureContextHelper, uiExecutor);
    }

    public static PaymentSendEligibilityController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public PaymentSendEligibilityController(Context context, BlueServiceOperationFactory operationFactory, PaymentDialogsBuilder dialogsBuilder, SecureContextHelper secureContextHelper, @ForUiThread Executor uiExecutor) {
        super();
        this.context = context;
        this.operationFactory = operationFactory;
        this.dialogsBuilder = dialogsBuilder;
        this.secureContextHelper = secureContextHelper;
        this.uiExecutor = uiExecutor;
    }

    // Runs at most once per controller.
    public void checkEligibility(String receiverId, String eligibilityErrorMessage, PaymentSendEligibilityController$Callback callback) {
        // A later call returns without calling onLoadingStarted, so its callback and message are
        // ignored and the first callback keeps receiving every event.
        if (this.eligibilityFuture != null) {
            return;
        }
        this.callback = callback;
        // onLoadingStarted runs before the fetch starts, so the caller hears about loading before
        // any result can arrive.
        this.callback.onLoadingStarted();
        this.eligibilityFuture = this.fetchEligibility(receiverId);
        ListenableFuture<FetchP2PSendEligibilityResult> future = this.eligibilityFuture;
        PaymentSendEligibilityController$1 callbackFuture = new PaymentSendEligibilityController$1(this, eligibilityErrorMessage);
        // The handler always runs through uiExecutor, even when the future has already finished,
        // so showErrorDialog and showNotEligibleDialog are called on the UI thread.
        Futures.addCallback(future, callbackFuture, this.uiExecutor);
    }

    /**
     * Message dialog for a receiver who is not eligible: the negative button only closes it, the
     * positive one also opens the help page, and both report onDismiss.
     */
    void showErrorDialog(String errorMessage) {
        DialogInterface.OnClickListener negativeClickListener = new PaymentSendEligibilityController$2(this);
        DialogInterface.OnClickListener positiveClickListener = new PaymentSendEligibilityController$3(this);
        AlertDialog dialog = this.dialogsBuilder.createMessageDialog(this.context, errorMessage, negativeClickListener, positiveClickListener);
        // The cancel handler is attached before show, so backing out also reports onDismiss.
        this.setCancelHandler(dialog);
        dialog.show();
    }

    /**
     * Generic error dialog used when the fetch itself fails, with a single button that closes it.
     */
    final void showNotEligibleDialog() {
        DialogInterface.OnClickListener clickListener = new PaymentSendEligibilityController$4(this);
        AlertDialog dialog = this.dialogsBuilder.createErrorDialog(this.context, clickListener);
        this.setCancelHandler(dialog);
        dialog.show();
    }

    private void setCancelHandler(AlertDialog dialog) {
        DialogInterface.OnCancelListener cancelListener = new PaymentSendEligibilityController$5(this);
        dialog.setOnCancelListener(cancelListener);
    }

    private ListenableFuture<FetchP2PSendEligibilityResult> fetchEligibility(String receiverId) {
        // The receiver id reaches the service inside a Bundle, stored under the params class's
        // key.
        FetchP2PSendEligibilityParams params = new FetchP2PSendEligibilityParams(receiverId);
        Bundle operationBundle = new Bundle();
        String key = FetchP2PSendEligibilityParams.PARAMS_KEY;
        operationBundle.putParcelable(key, params);
        BlueServiceOperationFactory blueServiceOperationFactory = this.operationFactory;
        String operationType = PaymentOperationTypes.FETCH_P2P_SEND_ELIGIBILITY;
        // The operation type and error propagation mode are fixed, so only the receiver id differs
        // between calls.
        ErrorPropagation errorPropagation = ErrorPropagation.BY_ERROR_CODE;
        CallerContext callerContext = new CallerContext(this.getClass());
        ListenableFuture<OperationResult> operationResult = (ListenableFuture<OperationResult>) blueServiceOperationFactory.newInstance(operationType, operationBundle, errorPropagation, callerContext).start();
        PaymentSendEligibilityController$6 resultExtractor = new PaymentSendEligibilityController$6(this);
        // The direct executor runs the cheap unwrapping on whichever thread completes the
        // operation; the move to the UI thread happens later, in addCallback.
        Executor executor = MoreExecutors.directExecutor();
        // If the operation future fails, the transformed future fails with the same cause and the
        // extractor does not run, which sends control to the handler's onFailure.
        return Futures.transform(operationResult, resultExtractor, executor);
    }
}
