/*
 * Dispatches service operations by type to two handlers, which run API methods through a
 * SingleMethodRunner taken from the provider. The fetch path calls in order: first the megaphone,
 * then its layout, but only when the megaphone names a ui version. It wraps both in a
 * MegaphoneWithLayout. The log path makes one call and returns the server's boolean. Any other
 * operation type throws.
 */
package com.facebook.megaphone.api;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.graphql.model.GraphQLMegaphone;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.megaphone.model.MegaphoneLayoutResponse;
import com.facebook.megaphone.model.MegaphoneWithLayout;
import com.google.common.base.Strings;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Runs the megaphone operations of MegaphoneQueue. 'fetch_megaphone' fetches the megaphone of the
 * location in the "location" param and, for a megaphone with a ui version, the layout it is drawn
 * with; its result is a MegaphoneWithLayout, or none when the location has no megaphone.
 * 'log_megaphone' sends the LogMegaphoneParams in the "logMegaphoneParams" param.
 */
@Singleton
public class MegaphoneServiceHandler implements BlueServiceHandler {

  public static final OperationType FETCH_MEGAPHONE = new OperationType("fetch_megaphone");
  public static final OperationType LOG_MEGAPHONE_ACTION = new OperationType("log_megaphone");

  /**
   * Held as a provider, so each operation asks for its runner when it runs.
   */
  private final Provider<SingleMethodRunner> runnerProvider;
  private final FetchMegaphoneMethod fetchMegaphoneMethod;
  private final FetchMegaphoneLayoutMethod fetchMegaphoneLayoutMethod;
  private final LogMegaphoneMethod logMegaphoneMethod;

  @Inject
  public MegaphoneServiceHandler(
      Provider<SingleMethodRunner> runnerProvider,
      FetchMegaphoneMethod fetchMegaphoneMethod,
      FetchMegaphoneLayoutMethod fetchMegaphoneLayoutMethod,
      LogMegaphoneMethod logMegaphoneMethod) {
    this.runnerProvider = runnerProvider;
    this.fetchMegaphoneMethod = fetchMegaphoneMethod;
    this.fetchMegaphoneLayoutMethod = fetchMegaphoneLayoutMethod;
    this.logMegaphoneMethod = logMegaphoneMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (FETCH_MEGAPHONE.equals(type)) {
      return handleFetchMegaphone(params);
    } else if (LOG_MEGAPHONE_ACTION.equals(type)) {
      return handleLogMegaphoneAction(params);
    }
    // Throws rather than returning a result, so a type that neither branch knows fails instead of
    // passing as a success.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  private OperationResult handleFetchMegaphone(OperationParams params) throws Exception {
    Bundle bundle = params.getBundle();
    GraphQLMegaphoneLocation location =
        (GraphQLMegaphoneLocation) bundle.getSerializable("location");
    // The same runner serves both calls of this fetch.
    SingleMethodRunner runner = runnerProvider.get();
    GraphQLMegaphone megaphone = runner.run(fetchMegaphoneMethod, location);
    // No megaphone: the result is a success with no data, and no layout call is made.
    if (megaphone == null) {
      return OperationResult.forSuccess();
    }
    MegaphoneLayoutResponse layoutResponse = null;
    // A null or empty ui version skips the layout call. layoutResponse then stays null, and so
    // does the result's layout.
    if (!Strings.isNullOrEmpty(megaphone.getUiVersion())) {
      layoutResponse = runner.run(fetchMegaphoneLayoutMethod, megaphone);
    }
    // The layout is null both when no layout was fetched and when the response carried none.
    return OperationResult.forSuccess(new MegaphoneWithLayout(
        megaphone, layoutResponse == null ? null : layoutResponse.getLayout()));
  }

  private OperationResult handleLogMegaphoneAction(OperationParams params) throws Exception {
    // Reads through LogMegaphoneParams.CREATOR. The key must match the one MegaphoneLogger puts in
    // the bundle.
    LogMegaphoneParams logParams = params.getBundle().getParcelable("logMegaphoneParams");
    Boolean logged = runnerProvider.get().run(logMegaphoneMethod, logParams);
    return OperationResult.forSuccess(logged);
  }
}
