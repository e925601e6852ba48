/*
 * Shows an inline banner for a payment awaiting recipient verification (status
 * PENDING_RECIPIENT_VERIFICATION) and wires its buttons. setData supplies the transaction, status
 * and receiver name; bindView checks shouldShowBanner, attaches click handling and fills the text.
 * The summary combines the formatted amount with the receiver name. Dismissals are recorded under
 * the transaction id in the injected PaymentInlineBannerDismissalHelper, which keeps the banner
 * from showing again for that transaction.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import android.content.Context;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.payment.PaymentTransactionData;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.value.input.PaymentCurrencyUtil;

import javax.inject.Inject;

public class RiskPaymentInlineBannerController {
    PaymentTransactionData transactionData;
    private final Context context;
    private final PaymentCurrencyUtil currencyUtil;
    private String receiverName;
    private PaymentTransaction$TransferStatus transferStatus;
    PaymentInlineBannerView bannerView;
    RiskPaymentInlineBannerController$Listener listener;
    final PaymentInlineBannerDismissalHelper dismissalHelper;

    private static RiskPaymentInlineBannerController createInstance(InjectorLike injector) {
        // Context, currency formatter and dismissal helper all come from the injector; each
        // getInstance call builds a new controller.
        return new RiskPaymentInlineBannerController(injector.getInstance(Context.class), PaymentCurrencyUtil.getInstance(injector), PaymentInlineBannerDismissalHelper.getInstance(injector));
    }

    public static RiskPaymentInlineBannerController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public RiskPaymentInlineBannerController(Context context, PaymentCurrencyUtil currencyUtil, PaymentInlineBannerDismissalHelper dismissalHelper) {
        this.context = context;
        this.currencyUtil = currencyUtil;
        this.dismissalHelper = dismissalHelper;
    }

    public final void setListener(RiskPaymentInlineBannerController$Listener listener) {
        this.listener = listener;
    }

    /**
     * receiverName is read only by populateBanner, where it fills the second placeholder of the
     * summary string.
     */
    public final void setData(PaymentTransactionData transactionData, PaymentTransaction$TransferStatus transferStatus, String receiverName) {
        this.transactionData = transactionData;
        this.transferStatus = transferStatus;
        this.receiverName = receiverName;
    }

    /**
     * Acts only when shouldShowBanner is true and otherwise leaves the view untouched. setData
     * must run first, because populateBanner reads the amount, currency and receiverName.
     */
    public final void bindView(PaymentInlineBannerView bannerView) {
        if (shouldShowBanner()) {
            this.bannerView = bannerView;
            this.bannerView.setListener(new PaymentInlineBannerView$Listener() {
                @Override
                public final void onActionButtonClicked() {
                    // With no listener set, the action click does nothing at all: the banner stays
                    // and no dismissal is saved. With one, the banner is hidden and dismissed
                    // before the listener runs, so the listener sees it already dismissed.
                    if (RiskPaymentInlineBannerController.this.listener != null) {
                        RiskPaymentInlineBannerController.this.bannerView.hide();
                        RiskPaymentInlineBannerController.this.dismissalHelper.dismissRiskBanner(RiskPaymentInlineBannerController.this.transactionData.getId());
                        RiskPaymentInlineBannerController.this.listener.onActionClicked();
                    }
                }

                @Override
                public final void onCloseButtonClicked() {
                    // Closing hides the view and records the dismissal, so shouldShowBanner
                    // returns false for this transaction from then on.
                    RiskPaymentInlineBannerController.this.bannerView.hide();
                    RiskPaymentInlineBannerController.this.dismissalHelper.dismissRiskBanner(RiskPaymentInlineBannerController.this.transactionData.getId());
                }
            });
            populateBanner();
        }
    }

    public final boolean shouldShowBanner() {
        // Requires a non-null transaction and status, the status PENDING_RECIPIENT_VERIFICATION
        // and no recorded risk dismissal for the id; risk and push-fail dismissals go through
        // separate helper methods.
        return (this.transferStatus == null || this.transactionData == null || this.transferStatus != PaymentTransaction$TransferStatus.PENDING_RECIPIENT_VERIFICATION || this.dismissalHelper.isRiskBannerDismissed(this.transactionData.getId())) ? false : true;
    }

    public final void dismissBanner() {
        this.dismissalHelper.dismissRiskBanner(this.transactionData.getId());
    }

    private void populateBanner() {
        // The amount is formatted with its currency code under NO_EMPTY_DECIMALS, and this string
        // becomes the first placeholder of the summary, followed by receiverName.
        String cost = this.currencyUtil.formatAmountWithCurrencyCode(CurrencyFormatType.NO_EMPTY_DECIMALS, this.transactionData.getAmount(), this.transactionData.getCurrency());
        this.bannerView.setSummary(this.context.getString(R.string.receiver_risk_flow_dialog_body, new Object[]{cost, this.receiverName}));
        this.bannerView.setTitle(R.string.receiver_risk_flow_dialog_title);
        this.bannerView.setActionButtonText(R.string.receipt_recipient_risk_flow);
        this.bannerView.setDrawableResource(R.drawable.flag_indicator_icon);
    }
}
