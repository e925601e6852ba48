/*
 * Confirmation screen for buying a promo. createView logs an impression, then builds a dialog
 * whose details and single action button come from the bound promo data. The button's listener
 * shows progress and disables itself, then hands the purchase to PromoPurchaseOnClickListener.
 * That listener receives the fragment, operation factory, thread helper and logger held here. The
 * promo id and location it uses are read from promoData whenever it asks for them.
 */
package com.facebook.zero.upsell.ui.screencontroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.zero.upsell.model.PromoLocation;
import com.facebook.zero.upsell.model.UpsellDialogViewModel;
import com.facebook.zero.upsell.ui.UpsellDialogButton;
import com.facebook.zero.upsell.ui.UpsellDialogView;

import javax.inject.Inject;

public class BuyConfirmController extends AbstractUpsellDialogScreenController {

  private final BlueServiceOperationFactory operationFactory;
  private final AndroidThreadUtil threadUtil;
  private final AnalyticsLogger analyticsLogger;

  private static BuyConfirmController createInstance(InjectorLike injector) {
    return new BuyConfirmController(
        DefaultBlueServiceOperationFactory.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector));
  }

  /**
   * Each call builds a new controller from the injector; nothing is cached.
   */
  public static BuyConfirmController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public BuyConfirmController(
      BlueServiceOperationFactory operationFactory,
      AndroidThreadUtil threadUtil,
      AnalyticsLogger analyticsLogger) {
    this.operationFactory = operationFactory;
    this.threadUtil = threadUtil;
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public View createView(Context context, ViewGroup container) {
    // promoData is dereferenced here, so bind must run before createView.
    analyticsLogger.reportEvent(
        new HoneyClientEvent("upsell_buy_confirm_impression")
            .addParameter("promo_id", promoData.getPromoId())
            .addParameter("location", promoData.getLocation().getParamName()));

    // Message, price, name, extra and footer text are passed straight from the promo data, with no
    // fallback when any of them is empty.
    UpsellDialogViewModel model = new UpsellDialogViewModel()
        .setTitle(promoData.getTitle())
        .setPromoDetails(promoData.getMessage(),
            promoData.getPromoPrice(),
            promoData.getPromoName(),
            promoData.getExtraText(),
            promoData.getFooterText())
        .setActionButton(promoData.getButtonText(), createPurchaseListener());

    UpsellDialogView view = new UpsellDialogView(context);
    view.setViewModel(model);

    return view;
  }

  public static Lazy<BuyConfirmController> getLazy(InjectorLike injector) {
    return new Lazy_BuyConfirmController__com_facebook_zero_upsell_ui_screencontroller_BuyConfirmController__INJECTED_BY_TemplateInjector(injector);
  }

  private PromoPurchaseOnClickListener createPurchaseListener() {
    // The fragment is captured from the field now, at view creation, while the promo id and
    // location are looked up each time the superclass calls the getters.
    return new PromoPurchaseOnClickListener(fragment, operationFactory, threadUtil, analyticsLogger) {
      // The clicked view must be an UpsellDialogButton for the cast to succeed. It shows progress
      // and is disabled before the superclass handles the click, so repeat taps cannot start the
      // purchase again.
      @Override
      public void onClick(View v) {
        ((UpsellDialogButton) v).showProgress();
        v.setEnabled(false);
        super.onClick(v);
      }
      @Override
      protected String getPromoId() {
        return promoData.getPromoId();
      }
      @Override
      protected PromoLocation getPromoLocation() {
        return promoData.getLocation();
      }
    };
  }

}
