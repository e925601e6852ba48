/*
 * Sends a buy-promo request when its view is clicked and turns the answer into a dialog screen. A
 * subclass supplies the promo id and location, and onClick logs an attempt event, starts the
 * BUY_PROMO operation with both packed into its params, and registers a callback that the thread
 * util runs on the UI thread. The callback maps a service error to the failure screen, a TRUE
 * result to success and any other result to "maybe", and passes the screen to showScreen.
 */
package com.facebook.zero.upsell.ui.screencontroller;

import android.os.Bundle;
import android.view.View;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.zero.upsell.model.PromoLocation;
import com.facebook.zero.upsell.server.ZeroBuyPromoParams;
import com.facebook.zero.upsell.service.UpsellPromoServiceHandler;
import com.facebook.zero.upsell.ui.UpsellDialogFragment;

/**
 * Buys the promo that getPromoId names when clicked. A confirmed purchase shows the success
 * screen, an unconfirmed one the "maybe" screen, and a failed one the failure screen. The answer
 * is dropped when the dialog has gone meanwhile.
 */
public abstract class PromoPurchaseOnClickListener implements View.OnClickListener {
  private final UpsellDialogFragment fragment;
  private final BlueServiceOperationFactory operationFactory;
  private final AndroidThreadUtil threadUtil;
  private final AnalyticsLogger analyticsLogger;

  public PromoPurchaseOnClickListener(
      UpsellDialogFragment fragment,
      BlueServiceOperationFactory operationFactory,
      AndroidThreadUtil threadUtil,
      AnalyticsLogger analyticsLogger) {
    this.fragment = fragment;
    this.operationFactory = operationFactory;
    this.threadUtil = threadUtil;
    this.analyticsLogger = analyticsLogger;
  }

  protected abstract String getPromoId();

  protected abstract PromoLocation getPromoLocation();

  @Override
  public void onClick(View v) {
    // The attempt is logged before the request starts, so it is recorded even when the purchase
    // later fails.
    analyticsLogger.reportEvent(
        new HoneyClientEvent("upsell_buy_attempt")
            .addParameter("promo_id", getPromoId())
            .addParameter("location", getPromoLocation().getParamName()));

    Bundle operationParams = new Bundle();
    // The handler reads its input from the bundle under PARAMS_KEY; getPromoId and
    // getPromoLocation are called again here, so the event and the request carry the same promo
    // only if they return the same values on each call.
    operationParams.putParcelable(
        ZeroBuyPromoParams.PARAMS_KEY, new ZeroBuyPromoParams(getPromoId(), getPromoLocation()));
    BlueServiceOperationFactory.OperationFuture operationFuture =
        operationFactory.newInstance(UpsellPromoServiceHandler.BUY_PROMO, operationParams).start();
    threadUtil.addUiThreadCallback(operationFuture, new OperationResultFutureCallback() {
      @Override
      protected void onServiceException(ServiceException e) {
        showScreen(UpsellDialogFragment.Screen.BUY_FAILURE);
      }

      @Override
      protected void onSuccessfulResult(OperationResult result) {
        // Boolean.TRUE.equals counts a null or non-Boolean result as not confirmed, so anything
        // but a TRUE result ends on BUY_MAYBE.
        showScreen(Boolean.TRUE.equals(result.getResultData())
            ? UpsellDialogFragment.Screen.BUY_SUCCESS
            : UpsellDialogFragment.Screen.BUY_MAYBE);
      }
    });
  }

  private void showScreen(UpsellDialogFragment.Screen screen) {
    // The answer can arrive after the fragment was removed, and the check keeps showScreen from
    // being called on a fragment that is no longer added.
    if (fragment.isAdded()) {
      fragment.showScreen(screen);
    }
  }
}
