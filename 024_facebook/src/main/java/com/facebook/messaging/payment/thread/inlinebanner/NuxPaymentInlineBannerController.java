/*
 * Drives the banner for a transfer whose status is PENDING_RECIPIENT_NUX. The parent controller
 * passes data in through setData, asks shouldShowBanner, and calls bindView, which wires the
 * shared view's buttons and fills its content only when this banner qualifies. The action button
 * is forwarded to the listener. The close button opens a three-choice dialog that hides the banner
 * and records the dismissal, declines the payment through the dialogs helper, or just closes.
 * Dismissals go to the shared dismissal helper keyed by transaction id, so the banner stays off
 * for that transaction afterwards.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.R;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.payment.PaymentTransactionData;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.dialog.PaymentDialogsHelper;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class NuxPaymentInlineBannerController {
    static final Class<?> TAG = NuxPaymentInlineBannerController.class;
    /**
     * Set only by bindView when the banner qualifies; the close dialog and declinePayment call
     * hide on it, so they rely on bindView having run.
     */
    PaymentInlineBannerView bannerView;
    NuxPaymentInlineBannerController$Listener listener;
    final Context context;
    final PaymentDialogsBuilder dialogsBuilder;
    private final PaymentDialogsHelper dialogsHelper;
    private Executor uiExecutor;
    private final PaymentInlineBannerDismissalHelper dismissalHelper;
    private PaymentTransactionData transactionData;
    private String displayName;
    private TriState triState;
    private PaymentTransaction$TransferStatus transferStatus;

    private static NuxPaymentInlineBannerController createInstance(InjectorLike injectorLike) {
        // Takes the context, dialogs helper, UI-thread executor and dismissal helper from the
        // injector, while PaymentDialogsBuilder comes from its own getInstance without it.
        return new NuxPaymentInlineBannerController(injectorLike.getInstance(Context.class), PaymentDialogsBuilder.getInstance(), PaymentDialogsHelper.getInstance(injectorLike), ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injectorLike), PaymentInlineBannerDismissalHelper.getInstance(injectorLike));
    }

    @Inject
    public NuxPaymentInlineBannerController(Context context, PaymentDialogsBuilder paymentDialogsBuilder, PaymentDialogsHelper paymentDialogsHelper, @ForUiThread Executor executor, PaymentInlineBannerDismissalHelper paymentInlineBannerDismissalHelper) {
        this.context = context;
        this.dialogsBuilder = paymentDialogsBuilder;
        this.dialogsHelper = paymentDialogsHelper;
        this.uiExecutor = executor;
        this.dismissalHelper = paymentInlineBannerDismissalHelper;
    }

    public final void setListener(NuxPaymentInlineBannerController$Listener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the values; nothing on the view changes until bindView runs.
     */
    public final void setData(PaymentTransactionData transactionData, PaymentTransaction$TransferStatus transferStatus, String displayName, TriState triState) {
        this.transactionData = transactionData;
        this.transferStatus = transferStatus;
        this.displayName = displayName;
        this.triState = triState;
    }

    public final void bindView(PaymentInlineBannerView paymentInlineBannerView) {
        // When the banner does not qualify, the view is left untouched and bannerView keeps its
        // earlier value, so another controller can bind the same view.
        if (shouldShowBanner()) {
            this.bannerView = paymentInlineBannerView;
            this.bannerView.setListener(new PaymentInlineBannerView$Listener() {
                @Override
                public final void onActionButtonClicked() {
                    if (NuxPaymentInlineBannerController.this.listener != null) {
                        NuxPaymentInlineBannerController.this.listener.onActionClicked();
                    }
                }

                @Override
                public final void onCloseButtonClicked() {
                    NuxPaymentInlineBannerController.this.showCloseDialog();
                }
            });
            populateView();
        }
    }

    public final boolean shouldShowBanner() {
        // All checks must hold: data is present, its id is not in the nux dismissed set, the
        // status is exactly PENDING_RECIPIENT_NUX, and triState read with a default of true gives
        // false. triState is read last, so it must be non-null only when the earlier checks pass.
        // Example: a pending-nux transfer that was never dismissed, with triState giving false,
        // shows; once its id is dismissed, the result turns false.
        return this.transactionData != null && !this.dismissalHelper.isNuxBannerDismissed(this.transactionData.getId()) && this.transferStatus != null && this.transferStatus == PaymentTransaction$TransferStatus.PENDING_RECIPIENT_NUX && !this.triState.asBoolean(true);
    }

    public final void dismissBanner() {
        // Records the id so shouldShowBanner returns false for this transaction from then on; it
        // does not hide the view itself.
        this.dismissalHelper.dismissNuxBanner(this.transactionData.getId());
    }

    private void populateView() {
        this.bannerView.setSummary(R.string.recipient_nux_summary);
        // The title format string takes the display name as its argument.
        this.bannerView.setTitle(this.context.getString(R.string.recipient_nux_title, this.displayName));
        this.bannerView.setActionButtonText(R.string.recipient_nux_get_started_button_text);
        this.bannerView.setDrawableResource(R.drawable.dollar_icon);
    }

    final void showCloseDialog() {
        PaymentDialogsBuilder paymentDialogsBuilder = this.dialogsBuilder;
        Context context = this.context;
        PaymentDialogsBuilder.createAcceptLaterDialog(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Choice 0 hides the view and records the dismissal, choice 1 starts a decline,
                // and choice 2 only closes; any other index is logged. The dialog is closed after
                // every choice.
                switch (which) {
                    case 0:
                        NuxPaymentInlineBannerController.this.bannerView.hide();
                        NuxPaymentInlineBannerController.this.dismissBanner();
                        break;
                    case 1:
                        NuxPaymentInlineBannerController.this.declinePayment();
                        break;
                    case 2:
                        dialogInterface.dismiss();
                        break;
                    default:
                        BLog.debug(NuxPaymentInlineBannerController.TAG, "Invalid index for option selected in the close dialog");
                        break;
                }
                dialogInterface.dismiss();
            }
        }).show();
    }

    final void declinePayment() {
        // The sender id is passed as its decimal string together with the transaction id.
        // Callbacks run on the UI executor, so hiding the view happens on the main thread. On
        // success the banner is hidden and dismissed; on a service failure the error is logged, an
        // error dialog is shown and the banner stays.
        Futures.addCallback(this.dialogsHelper.declinePayment(this.context, String.valueOf(this.transactionData.getSenderId()), this.transactionData.getId()), new OperationResultFutureCallback() {
            @Override
            protected final void onSuccessfulResult(OperationResult result) {
                onDeclined();
            }

            @Override
            protected final void onServiceException(ServiceException serviceException) {
                BLog.error(NuxPaymentInlineBannerController.TAG, "Payment failed to be declined", serviceException);
                PaymentDialogsBuilder paymentDialogsBuilder = NuxPaymentInlineBannerController.this.dialogsBuilder;
                Context context = NuxPaymentInlineBannerController.this.context;
                paymentDialogsBuilder.showErrorDialog(context);
            }

            private void onDeclined() {
                NuxPaymentInlineBannerController.this.bannerView.hide();
                NuxPaymentInlineBannerController.this.dismissBanner();
            }
        }, this.uiExecutor);
    }

    public static NuxPaymentInlineBannerController newInstance(InjectorLike injectorLike) {
        // Builds a new controller on each call; nothing here caches it.
        return createInstance(injectorLike);
    }
}
