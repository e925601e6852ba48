/*
 * Dispatches on the operation type. Both types build and run the same fetch, and only the update
 * type also gives the results to the manager. The manager serves twice: it supplies the ids for a
 * default request, and it receives the fetched state.
 */
package com.facebook.interstitial.service;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.api.FetchInterstitialResult;
import com.facebook.interstitial.api.FetchInterstitialsMethod;
import com.facebook.interstitial.api.FetchInterstitialsParams;
import com.facebook.interstitial.manager.InterstitialManager;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Runs the operations of the interstitial queue: fetches the server state of interstitials
 * ("interstitials_fetch") and, for "interstitials_fetch_and_update", hands it to their
 * controllers too. Both give the fetched results. Without params in the bundle the state of
 * every bound interstitial is fetched.
 */
public class InterstitialServiceHandler implements BlueServiceHandler {
  /**
   * Matched with equals in handleOperation; an operation of any other type fails there.
   */
  public static final OperationType FETCH_INTERSTITIALS = new OperationType("interstitials_fetch");
  public static final OperationType FETCH_AND_UPDATE_INTERSTITIALS =
      new OperationType("interstitials_fetch_and_update");

  private final SingleMethodRunner singleMethodRunner;
  private final FetchInterstitialsMethod fetchInterstitialsMethod;
  private final InterstitialManager interstitialManager;

  /**
   * Builds a new handler on each call, taking its three collaborators from the injector directly.
   */
  public static InterstitialServiceHandler getInstance(InjectorLike injector) {
    return new InterstitialServiceHandler(
        SingleMethodRunnerImpl.getInstance(injector),
        FetchInterstitialsMethod.getInstance(injector),
        InterstitialManager.getInstance(injector));
  }

  @Inject
  public InterstitialServiceHandler(
      SingleMethodRunner singleMethodRunner,
      FetchInterstitialsMethod fetchInterstitialsMethod,
      InterstitialManager interstitialManager) {
    this.singleMethodRunner = singleMethodRunner;
    this.fetchInterstitialsMethod = fetchInterstitialsMethod;
    this.interstitialManager = interstitialManager;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (FETCH_INTERSTITIALS.equals(type)) {
      return OperationResult.forSuccess(fetch(params));
    }
    if (FETCH_AND_UPDATE_INTERSTITIALS.equals(type)) {
      ArrayList<FetchInterstitialResult> results = fetch(params);
      // Runs only after the fetch has returned, so a fetch that throws leaves the manager
      // untouched. The same list is then returned, so the caller sees exactly what the manager
      // got.
      interstitialManager.restoreFetchResults(results);
      return OperationResult.forSuccess(results);
    }
    // An unmatched type is thrown, not returned as a failed result.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  private ArrayList<FetchInterstitialResult> fetch(OperationParams params) throws Exception {
    Bundle bundle = params.getBundle();
    // A missing bundle and a bundle without the params key both end as null here.
    FetchInterstitialsParams fetchParams = bundle == null
        ? null
        : (FetchInterstitialsParams) bundle.getParcelable(FetchInterstitialsParams.PARAMS_KEY);
    if (fetchParams == null) {
      // For example, an operation posted with an empty bundle fetches every id the manager
      // returns.
      fetchParams = new FetchInterstitialsParams(interstitialManager.getInterstitialIds());
    }
    // Any exception from the runner propagates out of handleOperation unchanged.
    return singleMethodRunner.run(fetchInterstitialsMethod, fetchParams, params.getCallerContext());
  }
}
