/*
 * Builds a dialog from the bound promo's title, message and button text, whose one button proceeds
 * with the fragment's flow. createView first logs an impression. When the user is not reported as
 * zero-rated, it also broadcasts a zero token refresh request.
 */
package com.facebook.zero.upsell.ui.screencontroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.base.broadcast.CrossFbProcessBroadcast;
import com.facebook.base.broadcast.CrossProcessFbBroadcastManager;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.zero.common.TriState_IsUserCurrentlyZeroRatedMethodAutoProvider;
import com.facebook.zero.common.annotations.IsUserCurrentlyZeroRated;
import com.facebook.zero.upsell.model.UpsellDialogViewModel;
import com.facebook.zero.upsell.ui.UpsellDialogView;

import javax.inject.Inject;
import javax.inject.Provider;

public class BuySuccessController extends AbstractUpsellDialogScreenController {

  private final FbBroadcastManager broadcastManager;
  private final Provider<TriState> zeroRatedProvider;
  private final AnalyticsLogger analyticsLogger;

  private static BuySuccessController createInstance(InjectorLike injector) {
    return new BuySuccessController(
        CrossProcessFbBroadcastManager.getInstance(injector),
        TriState_IsUserCurrentlyZeroRatedMethodAutoProvider.getProvider(injector),
        DefaultAnalyticsLogger.getInstance(injector));
  }

  /**
   * Every call constructs a new controller.
   */
  public static BuySuccessController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public BuySuccessController(
      @CrossFbProcessBroadcast FbBroadcastManager broadcastManager,
          @IsUserCurrentlyZeroRated Provider<TriState> zeroRatedProvider,
            AnalyticsLogger analyticsLogger) {
    this.broadcastManager = broadcastManager;
    this.zeroRatedProvider = zeroRatedProvider;
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public View createView(Context context, ViewGroup container) {
    // The event carries the promo id and location name from promoData, which must already be
    // bound.
    analyticsLogger.reportEvent(
        new HoneyClientEvent("upsell_buy_success_impression")
            .addParameter("promo_id", promoData.getPromoId())
            .addParameter("location", promoData.getLocation().getParamName()));

    // If not zero-rated, ask for the zero token to be refreshed
    if (zeroRatedProvider.get() != TriState.YES) {
      // Checked on each createView: NO and any unknown state both trigger the broadcast, and only
      // YES skips it.
      broadcastManager.sendBroadcast("com.facebook.zero.ACTION_ZERO_REFRESH_TOKEN");
    }

    // The promo button text labels an action button wired to the secondary listener. Tapping it
    // therefore calls proceed, rather than closing the dialog as the maybe screen does.
    UpsellDialogViewModel model = new UpsellDialogViewModel()
        .setTitle(promoData.getTitle())
        .setMessage(promoData.getMessage())
        .setActionButton(promoData.getButtonText(), getSecondaryClickListener());

    // A new view is created on each call; this controller does not cache it.
    UpsellDialogView view = new UpsellDialogView(context);
    view.setViewModel(model);

    return view;
  }

  public static Lazy<BuySuccessController> getLazy(InjectorLike injector) {
    return new Lazy_BuySuccessController__com_facebook_zero_upsell_ui_screencontroller_BuySuccessController__INJECTED_BY_TemplateInjector(injector);
  }
}
