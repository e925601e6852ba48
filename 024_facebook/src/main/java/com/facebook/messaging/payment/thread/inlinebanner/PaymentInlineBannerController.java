/*
 * Coordinates three sub-controllers, nux, push-fail and risk, that share one inflated banner view.
 * showBanner inflates and attaches the view the first time any sub-controller's conditions hold.
 * After that every call goes through updateBanner, which pushes the new data to all three, lets
 * each bind the view, and then shows or hides it. The view is visible when at least one sub-banner
 * qualifies, and turning it hidden records a dismissal for the banner last shown. Action clicks
 * from each sub-controller reach one outer listener through separate methods.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.model.payment.PaymentTransactionData;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;

public class PaymentInlineBannerController {
    private static final Class<?> TAG = PaymentInlineBannerController.class;
    private PaymentInlineBannerView bannerView;
    PaymentInlineBannerController$Listener listener;
    private final Context context;
    private final NuxPaymentInlineBannerController nuxController;
    private final PushFailPaymentInlineBannerController pushFailController;
    private final RiskPaymentInlineBannerController riskController;
    /**
     * Last sub-banner chosen while the view was visible; dismissCurrentBanner uses it when the
     * view turns hidden.
     */
    private PaymentInlineBannerController$Banner currentBanner;

    private static PaymentInlineBannerController createInstance(InjectorLike injectorLike) {
        // The nux controller is built fresh here, while push-fail and risk come from their
        // getInstance methods.
        return new PaymentInlineBannerController(injectorLike.getInstance(Context.class), NuxPaymentInlineBannerController.newInstance(injectorLike), PushFailPaymentInlineBannerController.getInstance(injectorLike), RiskPaymentInlineBannerController.getInstance(injectorLike));
    }

    @Inject
    public PaymentInlineBannerController(Context context, NuxPaymentInlineBannerController nuxPaymentInlineBannerController, PushFailPaymentInlineBannerController pushFailPaymentInlineBannerController, RiskPaymentInlineBannerController riskPaymentInlineBannerController) {
        this.context = context;
        this.nuxController = nuxPaymentInlineBannerController;
        this.pushFailController = pushFailPaymentInlineBannerController;
        this.riskController = riskPaymentInlineBannerController;
    }

    public final void setListener(PaymentInlineBannerController$Listener listener) {
        // Each wrapper reads the outer listener at click time, so it must be non-null when any
        // action is clicked, and replacing it later takes effect without rewiring.
        this.listener = listener;
        this.nuxController.setListener(new NuxPaymentInlineBannerController$Listener() {
            @Override
            public final void onActionClicked() {
                PaymentInlineBannerController.this.listener.onNuxActionClicked();
            }
        });
        this.pushFailController.setListener(new PushFailPaymentInlineBannerController$Listener() {
            @Override
            public final void onActionClicked() {
                PaymentInlineBannerController.this.listener.onPushFailActionClicked();
            }
        });
        this.riskController.setListener(new RiskPaymentInlineBannerController$Listener() {
            @Override
            public final void onActionClicked() {
                PaymentInlineBannerController.this.listener.onRiskActionClicked();
            }
        });
    }

    public final void showBanner(ViewGroup viewGroup, boolean hideBottomBorder, PaymentTransactionData paymentTransactionData, PaymentTransaction$TransferStatus transferStatus, String displayName, TriState triState) {
        // Once inflated, the view is reused and only updated. Before that, the data is stored
        // first so shouldShowBanner can decide; if nothing qualifies, no view is created and a
        // later call tries again.
        if (this.bannerView != null) {
            updateBanner(paymentTransactionData, transferStatus, displayName, triState);
        } else {
            setBannerData(paymentTransactionData, transferStatus, displayName, triState);
            if (shouldShowBanner()) {
                inflateBanner(viewGroup, hideBottomBorder);
                // Stores the data a second time, binds all three sub-controllers and then applies
                // visibility.
                updateBanner(paymentTransactionData, transferStatus, displayName, triState);
            }
        }
    }

    public final void updateBanner(PaymentTransactionData paymentTransactionData, PaymentTransaction$TransferStatus transferStatus, String displayName, TriState triState) {
        // Does nothing until showBanner has inflated the view.
        if (this.bannerView != null) {
            setBannerData(paymentTransactionData, transferStatus, displayName, triState);
            // Binding runs in nux, push-fail, risk order on the same view.
            this.nuxController.bindView(this.bannerView);
            this.pushFailController.bindView(this.bannerView);
            this.riskController.bindView(this.bannerView);
            updateVisibility();
        }
    }

    public final void hideBanner() {
        // Only sets the view to gone; unlike a hide through updateVisibility, no dismissal is
        // recorded.
        if (this.bannerView != null) {
            this.bannerView.hide();
        }
    }

    private void updateVisibility() {
        // 0 and 8 are View.VISIBLE and View.GONE. Example: after the nux banner shows, an update
        // whose status is no longer PENDING_RECIPIENT_NUX, with nothing else qualifying, gives 8,
        // so the view hides and a nux dismissal is recorded for that transaction id.
        int visibility = shouldShowBanner() ? 0 : 8;
        if (this.bannerView != null) {
            this.bannerView.setVisibility(visibility);
            if (visibility != 8) {
                updateCurrentBanner();
            } else {
                dismissCurrentBanner();
            }
        }
    }

    private void dismissCurrentBanner() {
        switch (this.currentBanner) {
            case PUSH_FAIL_BANNER:
                this.pushFailController.dismissBanner();
                return;
            case NUX_BANNER:
                this.nuxController.dismissBanner();
                return;
            case RISK_BANNER:
                this.riskController.dismissBanner();
                return;
            default:
                BLog.debug(TAG, "Unknown BANNER enum found %s", this.currentBanner);
                return;
        }
    }

    private void updateCurrentBanner() {
        // Priority is nux, then push-fail, then risk; if none qualify, the previous value is kept.
        if (this.nuxController.shouldShowBanner()) {
            this.currentBanner = PaymentInlineBannerController$Banner.NUX_BANNER;
        } else if (this.pushFailController.shouldShowBanner()) {
            this.currentBanner = PaymentInlineBannerController$Banner.PUSH_FAIL_BANNER;
        } else if (this.riskController.shouldShowBanner()) {
            this.currentBanner = PaymentInlineBannerController$Banner.RISK_BANNER;
        }
    }

    private void inflateBanner(ViewGroup viewGroup, boolean hideBottomBorder) {
        // Inflated with attachToRoot false so the parent's layout params are generated, then added
        // explicitly at the end of the parent's children.
        this.bannerView = (PaymentInlineBannerView) LayoutInflater.from(this.context).inflate(R.layout.payment_inline_banner, viewGroup, false);
        viewGroup.addView(this.bannerView);
        if (hideBottomBorder) {
            this.bannerView.disableBottomBorder();
        } else {
            this.bannerView.enableBottomBorder();
        }
    }

    private void setBannerData(PaymentTransactionData paymentTransactionData, PaymentTransaction$TransferStatus transferStatus, String displayName, TriState triState) {
        // Push-fail receives only data and status, risk also gets the display name, and nux also
        // gets the tri-state.
        this.nuxController.setData(paymentTransactionData, transferStatus, displayName, triState);
        this.pushFailController.setData(paymentTransactionData, transferStatus);
        this.riskController.setData(paymentTransactionData, transferStatus, displayName);
    }

    private boolean shouldShowBanner() {
        // True when any sub-controller qualifies; the order of the checks does not change the
        // result.
        return this.pushFailController.shouldShowBanner() || this.nuxController.shouldShowBanner() || this.riskController.shouldShowBanner();
    }

    public static PaymentInlineBannerController newInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Lazy<PaymentInlineBannerController> lazyInstance(InjectorLike injectorLike) {
        // Returns a Lazy wrapper that builds the controller on its first get.
        return new Lazy_PaymentInlineBannerController__com_facebook_messaging_payment_thread_inlinebanner_PaymentInlineBannerController__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
