/*
 * Failure screen for a promo purchase. createView logs an impression and asks for a zero token
 * refresh when the user is not known to be zero-rated. It then builds a dialog with a title, a
 * message, a continue button that proceeds and a close button that closes the dialog. Unlike the
 * sibling screens here, it tolerates a null promoData and falls back to string resources for the
 * title, message and close text.
 */
package com.facebook.zero.upsell.ui.screencontroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.base.broadcast.CrossFbProcessBroadcast;
import com.facebook.base.broadcast.CrossProcessFbBroadcastManager;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.zero.common.TriState_IsUserCurrentlyZeroRatedMethodAutoProvider;
import com.facebook.zero.common.annotations.IsUserCurrentlyZeroRated;
import com.facebook.zero.upsell.model.UpsellDialogViewModel;
import com.facebook.zero.upsell.ui.UpsellDialogView;

import javax.inject.Inject;
import javax.inject.Provider;

public class BuyFailurePromoController extends AbstractUpsellDialogScreenController {

  private final FbBroadcastManager broadcastManager;
  private final Provider<TriState> zeroRatedProvider;
  private final AnalyticsLogger analyticsLogger;

  private static BuyFailurePromoController createInstance(InjectorLike injector) {
    return new BuyFailurePromoController(
        CrossProcessFbBroadcastManager.getInstance(injector),
        TriState_IsUserCurrentlyZeroRatedMethodAutoProvider.getProvider(injector),
        DefaultAnalyticsLogger.getInstance(injector));
  }

  /**
   * Returns a new controller on every call.
   */
  public static BuyFailurePromoController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public BuyFailurePromoController(
      @CrossFbProcessBroadcast FbBroadcastManager broadcastManager,
          @IsUserCurrentlyZeroRated Provider<TriState> zeroRatedProvider,
            AnalyticsLogger analyticsLogger) {
    this.broadcastManager = broadcastManager;
    this.zeroRatedProvider = zeroRatedProvider;
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public View createView(Context context, ViewGroup container) {
    HoneyClientEvent event = new HoneyClientEvent("upsell_buy_failure_impression");
    // Without promo data the event is still reported, only without promo_id and location.
    if (promoData != null) {
      event.addParameter("promo_id", promoData.getPromoId())
          .addParameter("location", promoData.getLocation().getParamName());
    }
    analyticsLogger.reportEvent(event);

    // If not zero-rated, ask for the zero token to be refreshed
    if (zeroRatedProvider.get() != TriState.YES) {
      // The provider is queried on each createView. Any answer other than YES, including an
      // unknown state, sends the refresh broadcast through the cross-process broadcast manager.
      broadcastManager.sendBroadcast("com.facebook.zero.ACTION_ZERO_REFRESH_TOKEN");
    }

    // Continue is wired to the secondary listener, which calls proceed. The dismiss button uses
    // the primary one, which calls closeDialog.
    UpsellDialogViewModel model = new UpsellDialogViewModel()
        .setTitle(getTitle(), true)
        .setMessage(getMessage())
        .setActionButton(getContinueText(), getSecondaryClickListener())
        .setDismissButton(getCloseButtonText(), getPrimaryClickListener());

    UpsellDialogView view = new UpsellDialogView(context);
    view.setViewModel(model);

    return view;
  }

  public static Lazy<BuyFailurePromoController> getLazy(InjectorLike injector) {
    return new Lazy_BuyFailurePromoController__com_facebook_zero_upsell_ui_screencontroller_BuyFailurePromoController__INJECTED_BY_TemplateInjector(injector);
  }

  private String getTitle() {
    // Uses the promo title only when promoData exists and the title is non-empty. For example, a
    // null promoData or an empty title falls back to the generic error title resource.
    return promoData != null && !StringUtil.isEmpty(promoData.getTitle())
            ? promoData.getTitle()
            : fragment.getString(R.string.upsell_error_title);
  }

  private String getMessage() {
    // Same fallback rule as getTitle, with the did-not-receive-promo text as the default.
    return promoData != null && !StringUtil.isEmpty(promoData.getMessage())
            ? promoData.getMessage()
            : fragment.getString(R.string.upsell_did_not_receive_promo_text);
  }

  private String getCloseButtonText() {
    // The close button reuses the promo's button text when present, otherwise the close button
    // resource.
    return promoData != null && !StringUtil.isEmpty(promoData.getButtonText())
        ? promoData.getButtonText()
        : fragment.getString(R.string.upsell_close_button_text);
  }

  private String getContinueText() {
    // The continue label comes from resources whatever the promo data holds.
    return fragment.getString(R.string.generic_continue);
  }

}
