/*
 * Runs the sender side of the peer-to-peer payment risk flow for thread messages.
 * checkTransferStatus fetches the transaction, accepting stale data, and hands it to a callback on
 * the UI executor, which shows a status dialog. showRiskDialog and showVerificationDialog show
 * dialogs whose listener classes call back into openReceipt, openMessageUrl and openUrl.
 * onTransferStatusChanged turns a risk-failed message into a permanent payment failure through an
 * update_failed_message service operation. The helper keeps one pending fetch and the transaction
 * id it belongs to, so a fetch for a different id cancels the older one.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.send.SendError;
import com.facebook.messaging.model.send.SendErrorType;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.prefs.receipts.PaymentReceiptActivity;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.orca.database.DbClock;
import com.facebook.orca.database.NeedsDbClock;
import com.facebook.orca.send.ui.SendDialogUtils;
import com.facebook.orca.service.model.UpdateMessageSendErrorParams;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class PaymentRiskFlowHelper {
    
    /**
     * Package-private so the listener classes can build dialogs. It resolves on first get.
     */
    Lazy<PaymentDialogsBuilder> paymentDialogsBuilderProvider;
    
    private final BlueServiceOperationFactory blueServiceOperationFactory;
    private Clock clock;
    
    /**
     * Package-private because PaymentRiskFlowHelper$1 reads dialog strings from it.
     */
    Resources resources;
    private PaymentProtocolUtil paymentProtocolUtil;
    private Executor uiExecutor;
    private SendDialogUtils sendDialogUtils;
    private SecureContextHelper secureContextHelper;

    /**
     * Transaction id of the latest fetch; null after cancelPendingFetch.
     */
    private String lastMessageKey;
    /**
     * Future of the latest fetch; cancelPendingFetch cancels it when the transaction changes.
     */
    private ListenableFuture<PaymentTransaction> pendingTransaction;

    /**
     * Resolves every dependency from the injector and builds a new helper; getInstance calls this
     * each time without caching.
     */
    private static PaymentRiskFlowHelper createInstance(InjectorLike injector) {
        return new PaymentRiskFlowHelper(
                (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector),
                (Clock) DbClock.getInstance(injector),
                ResourcesMethodAutoProvider.getInstance(injector),
                PaymentProtocolUtil.getInstance(injector),
                PaymentDialogsBuilder.getLazy(injector),
                (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
                SendDialogUtils.getInstance(injector),
                (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
    }

    public static PaymentRiskFlowHelper getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    // Lets the dialog listeners, which live in their own classes, reach the private openUrl.
    static void openUrlFromDialog(PaymentRiskFlowHelper helper, String url, Context context) {
        helper.openUrl(url, context);
    }

    /**
     * Defers building the helper until the lazy wrapper is first read.
     */
    public static Lazy<PaymentRiskFlowHelper> getLazy(InjectorLike injector) {
        return new Lazy_PaymentRiskFlowHelper__com_facebook_orca_threadview_PaymentRiskFlowHelper__INJECTED_BY_TemplateInjector(injector);
    }

    @Inject
    public PaymentRiskFlowHelper(
            BlueServiceOperationFactory blueServiceOperationFactory,
            @NeedsDbClock Clock clock,
            Resources resources,
            PaymentProtocolUtil paymentProtocolUtil,
            Lazy<PaymentDialogsBuilder> paymentDialogsBuilderProvider,
            @ForUiThread Executor uiExecutor,
            SendDialogUtils sendDialogUtils,
            SecureContextHelper secureContextHelper) {
        this.blueServiceOperationFactory = blueServiceOperationFactory;
        this.clock = clock;
        this.resources = resources;
        this.paymentProtocolUtil = paymentProtocolUtil;
        this.paymentDialogsBuilderProvider = paymentDialogsBuilderProvider;
        this.uiExecutor = uiExecutor;
        this.sendDialogUtils = sendDialogUtils;
        this.secureContextHelper = secureContextHelper;
    }

    /**
     * Only a message held back by a risk failure is touched. It is marked failed once the status
     * is none of the sender pending states.
     */
    public final void onTransferStatusChanged(
            PaymentTransaction$TransferStatus newStatus,
            Message message) {
        // Only a message with a risk-failure send error qualifies. For example,
        // CANCELED_SENDER_RISK triggers the update, while PENDING_SENDER_MANUAL_REVIEW leaves the
        // message alone.
        if (message.sendError.type == SendErrorType.P2P_PAYMENT_RISK_FAILURE &&
                newStatus != PaymentTransaction$TransferStatus.PENDING_SENDER_VERIFICATION &&
                newStatus != PaymentTransaction$TransferStatus.PENDING_SENDER_VERIFICATION_PROCESSING &&
                newStatus != PaymentTransaction$TransferStatus.PENDING_SENDER_MANUAL_REVIEW) {
            // The update is keyed by offlineThreadingId, not by the message id.
            updateFailedMessage(message.offlineThreadingId, message.threadKey);
        }
    }

    private void updateFailedMessage(String messageId, ThreadKey threadKey) {
        // The replacement error has type P2P_PAYMENT_FAILURE, the permanent-failure text and the
        // current clock time.
        SendError sendError = buildPermanentFailError();
        UpdateMessageSendErrorParams updateParams = new UpdateMessageSendErrorParams(
                sendError, messageId, threadKey);
        Bundle params = new Bundle();
        params.putParcelable("updatedMessageSendErrorParams", updateParams);
        // Errors propagate by error code, but ignoreResult means the outcome is not observed here.
        blueServiceOperationFactory.newInstance(
                "update_failed_message",
                params,
                ErrorPropagation.BY_ERROR_CODE,
                new CallerContext(getClass())).start().ignoreResult();
    }

    public final void checkTransferStatus(final Message message,  final Context context) {
        // paymentTransactionData is read without a null check, so the message must carry
        // transaction data, unlike in openReceipt.
        String transactionId = message.paymentTransactionData.getId();
        // When the id differs from the last fetch, for example A then B, the older future is
        // cancelled first. Fetching A twice only replaces the field, and the first future is left
        // running.
        if (!Objects.equal(lastMessageKey, transactionId)) {
            cancelPendingFetch();
            lastMessageKey = transactionId;
        }
        // STALE_DATA_OKAY lets the fetch return a cached transaction instead of waiting for a
        // fresh one.
        pendingTransaction = paymentProtocolUtil.fetchPaymentTransaction(
                transactionId,
                DataFreshnessParam.STALE_DATA_OKAY);
        // The callback runs on the UI executor, so its dialogs are shown from the UI thread.
        Futures.addCallback(
                pendingTransaction,
                new PaymentRiskFlowHelper$1(this, message, context),
                uiExecutor);
    }

    /**
     * The first listener opens the URL in the message's send-error debug info; the second opens
     * the receipt. Each dismisses the dialog afterwards.
     */
    public final void showRiskDialog(Message message,  Context context) {
        paymentDialogsBuilderProvider.get().createSenderRiskFlowDialog(context,
                new PaymentRiskFlowHelper$2(this, message, context),
                new PaymentRiskFlowHelper$3(this, message, context)).show();
    }

    public final void showVerificationDialog(String transaction,  final Context context) {
        String url;
        // The transaction string is placed into the fixed verification page URL through %s.
        url = StringLocaleUtil.format(
                "https://m.facebook.com/p2p/verify/?id=%s",
                transaction
        );
        // Confirm opens the URL in an external app; the other button only dismisses.
        paymentDialogsBuilderProvider.get().buildVerificationDialog(
                context,
                new PaymentRiskFlowHelper$4(this, url, context),
                new PaymentRiskFlowHelper$5(this)).show();
    }

    /**
     * Permanent-failure error used by updateFailedMessage, stamped with the database clock's
     * current time.
     */
    private SendError buildPermanentFailError() {
        return SendError.newBuilder()
                .setType(SendErrorType.P2P_PAYMENT_FAILURE)
                .setMessage(resources.getString(R.string.sender_risk_flow_permanently_fail_dialog_body))
                .setTimestamp(clock.now())
                .build();
    }

    /**
     * cancel(true) asks the fetch to stop, allowing interruption. Both fields are cleared so the
     * next checkTransferStatus starts fresh.
     */
    private void cancelPendingFetch() {
        if (pendingTransaction != null) {
            pendingTransaction
                    .cancel(true);
            pendingTransaction = null;
        }
        lastMessageKey = null;
    }

    /**
     * Does nothing when the message has no transaction data; otherwise opens the receipt screen as
     * an internal activity.
     */
    final void openReceipt(Message message, Context context) {
        if (message.paymentTransactionData != null) {
            Intent intent = PaymentReceiptActivity.createIntent(
                        context,
                        message.paymentTransactionData.getId());
            secureContextHelper.startInternalActivity(intent, context);
        }
    }

    /**
     * The dialog is keyed by message.id, while updateFailedMessage uses offlineThreadingId.
     */
    final void showSendErrorDialog(Context context, String errorMessage, Message message) {
        sendDialogUtils.showErrorDialog(context, errorMessage, message.id);
    }

    /**
     * The send error's debugInfo string is treated as the URL to open.
     */
    final void openMessageUrl(Message message, Context context) {
        openUrl(message.sendError.debugInfo, context);
    }

    /**
     * Parses the string and launches an ACTION_VIEW intent through the external-activity path of
     * the context helper.
     */
    private void openUrl(String url, Context context) {
        Uri uri = Uri.parse(url);
        uri = uri.buildUpon().build();

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        secureContextHelper.startExternalActivity(intent, context);
    }

}
