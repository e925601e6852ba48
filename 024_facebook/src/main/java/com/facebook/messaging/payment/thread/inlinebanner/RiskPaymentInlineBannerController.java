package com.facebook.messaging.payment.thread.inlinebanner;

import android.content.Context;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.payment.PaymentTransactionData;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.value.input.PaymentCurrencyUtil;

import javax.inject.Inject;

/**
 * Follows the same pattern as the push-fail banner, but for PENDING_RECIPIENT_VERIFICATION. It
 * keeps its own dismissal record and a summary that names the amount and the receiver.
 */
public class RiskPaymentInlineBannerController {
    PaymentTransactionData transactionData;
    private final Context context;
    private final PaymentCurrencyUtil currencyUtil;
    private String receiverName;
    private PaymentTransaction$TransferStatus transferStatus;
    PaymentInlineBannerView bannerView;
    Listener listener;
    final PaymentInlineBannerDismissalHelper dismissalHelper;

    private static RiskPaymentInlineBannerController createInstance(InjectorLike injector) {
        return new RiskPaymentInlineBannerController((Context) injector.getInstance(Context.class), (PaymentCurrencyUtil) PaymentCurrencyUtil.getInstance(injector), (PaymentInlineBannerDismissalHelper) PaymentInlineBannerDismissalHelper.getInstance(injector));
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

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setTransaction(PaymentTransactionData transactionData, PaymentTransaction$TransferStatus transferStatus, String receiverName) {
        this.transactionData = transactionData;
        this.transferStatus = transferStatus;
        this.receiverName = receiverName;
    }

    /**
     * Acts only when shouldShow is true and otherwise leaves the view untouched. setTransaction
     * must run first, because populateBanner reads the amount, currency and receiverName.
     */
    public final void attachView(PaymentInlineBannerView bannerView) {
        if (shouldShow()) {
            this.bannerView = bannerView;
            this.bannerView.setListener(new PaymentInlineBannerView$Listener() {
                @Override
                public final void onActionButtonClicked() {
                    // With no listener set, an action tap does nothing at all: the banner is
                    // neither hidden nor marked dismissed. With a listener, the dismissal is
                    // recorded before the listener is told.
                    if (RiskPaymentInlineBannerController.this.listener != null) {
                        RiskPaymentInlineBannerController.this.bannerView.hide();
                        RiskPaymentInlineBannerController.this.dismissalHelper.markRiskDismissed(RiskPaymentInlineBannerController.this.transactionData.getId());
                        RiskPaymentInlineBannerController.this.listener.onActionButtonClicked();
                    }
                }

                @Override
                public final void onDismissButtonClicked() {
                    RiskPaymentInlineBannerController.this.bannerView.hide();
                    RiskPaymentInlineBannerController.this.dismissalHelper.markRiskDismissed(RiskPaymentInlineBannerController.this.transactionData.getId());
                }
            });
            populateBanner();
        }
    }

    /**
     * False on a null status or transaction, on any status but PENDING_RECIPIENT_VERIFICATION, or
     * when the id is already marked risk-dismissed.
     */
    public final boolean shouldShow() {
        return (this.transferStatus == null || this.transactionData == null || this.transferStatus != PaymentTransaction$TransferStatus.PENDING_RECIPIENT_VERIFICATION || this.dismissalHelper.isRiskDismissed(this.transactionData.getId())) ? false : true;
    }

    /**
     * Throws NullPointerException when no transaction has been set.
     */
    public final void dismiss() {
        this.dismissalHelper.markRiskDismissed(this.transactionData.getId());
    }

    private void populateBanner() {
        String cost = this.currencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS, this.transactionData.getCurrency(), this.transactionData.getAmount());
        // The formatted amount is the first format argument and receiverName the second. A null
        // receiverName is formatted as the text "null".
        this.bannerView.setSummary(this.context.getString(R.string.receiver_risk_flow_dialog_body, new Object[]{cost, this.receiverName}));
        this.bannerView.setTitle(R.string.receiver_risk_flow_dialog_title);
        this.bannerView.setActionButtonText(R.string.receipt_recipient_risk_flow);
        this.bannerView.setDrawableResource(R.drawable.flag_indicator_icon);
    }
}
