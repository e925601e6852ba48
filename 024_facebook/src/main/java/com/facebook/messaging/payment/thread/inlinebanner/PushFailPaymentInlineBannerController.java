/*
 * Decides whether to show an inline banner for a payment whose transfer status is
 * PENDING_PUSH_FAIL and, if so, fills and wires a PaymentInlineBannerView. Callers store the
 * transaction and status with setData, then call bindView, which checks shouldShowBanner before
 * touching the view. Dismissals are recorded per transaction id in the injected
 * PaymentInlineBannerDismissalHelper, so a banner closed once stays hidden on later binds for the
 * same transaction.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.payment.PaymentTransactionData;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;

import javax.inject.Inject;

public class PushFailPaymentInlineBannerController {
    PaymentTransactionData transactionData;

    private PaymentTransaction$TransferStatus transferStatus;
    PaymentInlineBannerView bannerView;
    PushFailPaymentInlineBannerController$Listener listener;
    final PaymentInlineBannerDismissalHelper dismissalHelper;

    private static PushFailPaymentInlineBannerController createInstance(InjectorLike injector) {
        return new PushFailPaymentInlineBannerController(PaymentInlineBannerDismissalHelper.getInstance(injector));
    }

    /**
     * Each call builds a new controller; only the dismissal helper comes from the injector, and it
     * is where dismissal state is kept.
     */
    public static PushFailPaymentInlineBannerController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public PushFailPaymentInlineBannerController(PaymentInlineBannerDismissalHelper dismissalHelper) {
        this.dismissalHelper = dismissalHelper;
    }

    public final void setListener(PushFailPaymentInlineBannerController$Listener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the values; the view changes only when bindView is called again.
     */
    public final void setData(PaymentTransactionData transactionData, PaymentTransaction$TransferStatus transferStatus) {
        this.transactionData = transactionData;
        this.transferStatus = transferStatus;
    }

    /**
     * Does nothing when shouldShowBanner is false, so call setData first. In that case no
     * listener or text is installed and bannerView keeps any earlier value.
     */
    public final void bindView(PaymentInlineBannerView bannerView) {
        if (shouldShowBanner()) {
            this.bannerView = bannerView;
            this.bannerView.setListener(new PaymentInlineBannerView$Listener() {
                @Override
                public final void onActionButtonClicked() {
                    // The action click is only forwarded: the banner stays visible and no
                    // dismissal is recorded, unlike the close button below.
                    if (PushFailPaymentInlineBannerController.this.listener != null) {
                        PushFailPaymentInlineBannerController.this.listener.onActionClicked();
                    }
                }

                @Override
                public final void onCloseButtonClicked() {
                    // Hiding alone would let the banner come back on the next bind, so the
                    // transaction id is also recorded as dismissed.
                    PushFailPaymentInlineBannerController.this.bannerView.hide();
                    PushFailPaymentInlineBannerController.this.dismissalHelper.dismissPushFailBanner(PushFailPaymentInlineBannerController.this.transactionData.getId());
                }
            });
            populateBanner();
        }
    }

    /**
     * True only when both values are set, the status is exactly PENDING_PUSH_FAIL and the helper
     * has no push-fail dismissal for this id; the null checks come first, so getId is never
     * reached on a missing transaction.
     */
    public final boolean shouldShowBanner() {
        return (this.transferStatus == null || this.transactionData == null || this.transferStatus != PaymentTransaction$TransferStatus.PENDING_PUSH_FAIL || this.dismissalHelper.isPushFailBannerDismissed(this.transactionData.getId())) ? false : true;
    }

    /**
     * Throws NullPointerException if setData has not supplied a transaction.
     */
    public final void dismissBanner() {
        this.dismissalHelper.dismissPushFailBanner(this.transactionData.getId());
    }

    /**
     * Text and icon come only from fixed resources, so the banner content is the same for every
     * transaction.
     */
    private void populateBanner() {
        this.bannerView.setSummary(R.string.thread_push_fail_banner_message);
        this.bannerView.setTitle(R.string.thread_push_fail_banner_title);
        this.bannerView.setActionButtonText(R.string.thread_push_fail_banner_button_text);
        this.bannerView.setDrawableResource(R.drawable.flag_indicator_icon);
    }
}
