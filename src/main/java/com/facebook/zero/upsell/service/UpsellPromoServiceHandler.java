/*
 * Dispatches upsell operations by their OperationType: it takes the params Parcelable out of the
 * operation's bundle, passes it with the matching ApiMethod and the caller context to the
 * SingleMethodRunner, and wraps the returned value in a successful OperationResult. Exceptions
 * from the runner leave handleOperation as they are instead of becoming failed results. A type
 * other than the two declared here is rejected with an exception.
 */
package com.facebook.zero.upsell.service;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.zero.upsell.server.FetchZeroRecommendedPromoMethod;
import com.facebook.zero.upsell.server.ZeroBuyPromoMethod;
import com.facebook.zero.upsell.server.ZeroBuyPromoParams;
import com.facebook.zero.upsell.server.ZeroRecommendedPromoParams;

import javax.inject.Inject;

/**
 * Runs the upsell promo operations: fetching the recommended promos (result: a
 * ZeroRecommendedPromoResult) and buying one (result: whether the purchase was confirmed). Both
 * read their params from the bundle key "zeroBuyPromoParams".
 */
public class UpsellPromoServiceHandler implements BlueServiceHandler {
  /**
   * Matched with equals in handleOperation, so a caller's type must equal one of these two to be
   * handled.
   */
  public static final OperationType FETCH_RECOMMENDED_PROMO =
      new OperationType("zero_get_recommended_promo");
  public static final OperationType BUY_PROMO = new OperationType("zero_buy_promo");

  private final SingleMethodRunner singleMethodRunner;
  private final FetchZeroRecommendedPromoMethod fetchRecommendedPromoMethod;
  private final ZeroBuyPromoMethod buyPromoMethod;

  public static UpsellPromoServiceHandler getInstance(InjectorLike injector) {
    return new UpsellPromoServiceHandler(
        SingleMethodRunnerImpl.getInstance(injector),
        FetchZeroRecommendedPromoMethod.getInstance(injector),
        ZeroBuyPromoMethod.getInstance(injector));
  }

  @Inject
  public UpsellPromoServiceHandler(
      SingleMethodRunner singleMethodRunner,
      FetchZeroRecommendedPromoMethod fetchRecommendedPromoMethod,
      ZeroBuyPromoMethod buyPromoMethod) {
    this.singleMethodRunner = singleMethodRunner;
    this.fetchRecommendedPromoMethod = fetchRecommendedPromoMethod;
    this.buyPromoMethod = buyPromoMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    Bundle bundle = params.getBundle();
    if (FETCH_RECOMMENDED_PROMO.equals(type)) {
      // Both branches read the same key, so a fetch caller must store a ZeroRecommendedPromoParams
      // under PARAMS_KEY; a parcelable of another type fails at this assignment with a
      // ClassCastException, and a missing key gives null, which is passed on to the runner.
      ZeroRecommendedPromoParams fetchParams = bundle.getParcelable(ZeroBuyPromoParams.PARAMS_KEY);
      return OperationResult.forSuccess(
          singleMethodRunner.run(fetchRecommendedPromoMethod, fetchParams, params.getCallerContext()));
    }
    if (BUY_PROMO.equals(type)) {
      ZeroBuyPromoParams buyParams = bundle.getParcelable(ZeroBuyPromoParams.PARAMS_KEY);
      // The result is the Boolean from ZeroBuyPromoMethod, false when the server did not confirm
      // the purchase.
      return OperationResult.forSuccess(
          singleMethodRunner.run(buyPromoMethod, buyParams, params.getCallerContext()));
    }
    // Unknown types throw here instead of returning a failed result.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
