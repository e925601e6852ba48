/*
 * A frame-layout banner that inflates its own layout and hands its three text views to an injected
 * controller. Callers use bind and setListener on this view. The constructor chain ends in the
 * three-argument form, which injects the controller first and then builds the views. The
 * controller's three click callbacks are forwarded to this view's listener field.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

public class PaymentInlineBannerView extends CustomFrameLayout {

  PaymentInlineBannerView$Listener listener;
  private PaymentInlineBannerController controller;

  private BetterTextView titleView;
  private BetterTextView summaryView;
  private BetterTextView actionButton;

  public PaymentInlineBannerView(Context context) {
    this(context, null);
  }

  public PaymentInlineBannerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PaymentInlineBannerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Injection must run before initViews, because initViews calls setViews and setListener on the
    // controller.
    inject(this);
    initViews();
  }

  @Inject
  private void setController(PaymentInlineBannerController controller) {
    this.controller = controller;
  }

  public void setListener(PaymentInlineBannerView$Listener listener) {
    this.listener = listener;
  }

  /**
   * Delegates entirely to the controller, which writes into the views wired up during
   * construction.
   */
  public final void bind(
      PaymentTransaction$TransferStatus transferStatus,
      String recipientName) {
    controller.bind(transferStatus, recipientName);
  }

  private void initViews() {
    setContentView(R.layout.orca_payment_view_inline_banner_view);
    titleView = (BetterTextView) getView(R.id.inline_banner_title_text);
    summaryView = (BetterTextView) getView(R.id.inline_banner_summary_text);
    actionButton = (BetterTextView) getView(R.id.inline_banner_action_button);

    controller.setViews(titleView, summaryView, actionButton);
    // The forwarding callbacks read this view's listener only when a button is tapped, so
    // setListener may be called after construction.
    controller.setListener(new PaymentInlineBannerController$Listener() {
      @Override
      public void onNuxClicked() {
        listener.onNuxClicked();
      }

      @Override
      public void onPushFailClicked() {
         listener.onPushFailClicked();
      }

      @Override
      public void onVerifyClicked() {
        listener.onVerifyClicked();
      }
    });
  }

  private static <T extends View> void inject(T target) {
    Context context = target.getContext();
    injectController(target, context);
  }

  /**
   * Resolves the injector from the view's own Context and installs a freshly created controller
   * through the private setter.
   */
  private static void injectController(Object target, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    ((PaymentInlineBannerView) target).setController(PaymentInlineBannerController.getInstance(fbInjector));
  }
}
