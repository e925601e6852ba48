/*
 * Dispatches each operation by its type to one of four ApiMethod objects and runs it through
 * SingleMethodRunner with the operation's caller context. Whatever the method returns is wrapped
 * with OperationResult.forSuccess, so a failure reaches the caller only as an exception from the
 * runner, never as a failed result. The runner and the methods are given at construction.
 * getInstance builds a new handler from the injector on every call, taking each method from its
 * own getInstance.
 */
package com.facebook.privacy.service;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.InjectorLike;
import com.facebook.privacy.protocol.FetchAudienceInfoMethod;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptionsMethod;
import com.facebook.privacy.protocol.ReportStickyGuardrailActionMethod;
import com.facebook.privacy.protocol.ReportStickyGuardrailActionParams;
import com.facebook.privacy.protocol.SetComposerStickyPrivacyMethod;

import javax.inject.Inject;

/**
 * Runs the privacy data queue's server operations: reporting what the viewer did with the sticky
 * guardrail dialog (params under "reportStickyGuardrailActionParams"), and making an audience the
 * composer's sticky one (the option under "privacyOption"); the result of each: whether the server
 * took it. Fetching the audiences the viewer can post to answers them (a PrivacyOptionsResult),
 * fetching the viewer's audience info the education the viewer is eligible for.
 */
public class PrivacyServiceHandler implements BlueServiceHandler {
  /**
   * Two of these type names, fetch_privacy_options and set_composer_sticky_privacy, also appear in
   * PrivacyCacheServiceHandler, which compares against the same strings. Renaming one here without
   * changing it there stops that cache from being filled or cleared.
   */
  public static final OperationType REPORT_STICKY_GUARDRAIL_ACTION =
      new OperationType("report_sticky_guardrail_action");
  public static final OperationType SET_COMPOSER_STICKY_PRIVACY =
      new OperationType("set_composer_sticky_privacy");
  public static final OperationType FETCH_PRIVACY_OPTIONS =
      new OperationType("fetch_privacy_options");
  public static final OperationType FETCH_AUDIENCE_INFO =
      new OperationType("fetch_audience_info");

  private final SingleMethodRunner singleMethodRunner;
  private final ReportStickyGuardrailActionMethod reportStickyGuardrailActionMethod;
  private final SetComposerStickyPrivacyMethod setComposerStickyPrivacyMethod;
  private final FetchComposerPrivacyOptionsMethod fetchComposerPrivacyOptionsMethod;
  private final FetchAudienceInfoMethod fetchAudienceInfoMethod;

  public static PrivacyServiceHandler getInstance(InjectorLike injector) {
    return new PrivacyServiceHandler(
        SingleMethodRunnerImpl.getInstance(injector),
        ReportStickyGuardrailActionMethod.getInstance(injector),
        SetComposerStickyPrivacyMethod.getInstance(injector),
        FetchComposerPrivacyOptionsMethod.getInstance(injector),
        FetchAudienceInfoMethod.getInstance(injector));
  }

  @Inject
  public PrivacyServiceHandler(
      SingleMethodRunner singleMethodRunner,
      ReportStickyGuardrailActionMethod reportStickyGuardrailActionMethod,
      SetComposerStickyPrivacyMethod setComposerStickyPrivacyMethod,
      FetchComposerPrivacyOptionsMethod fetchComposerPrivacyOptionsMethod,
      FetchAudienceInfoMethod fetchAudienceInfoMethod) {
    this.singleMethodRunner = singleMethodRunner;
    this.reportStickyGuardrailActionMethod = reportStickyGuardrailActionMethod;
    this.setComposerStickyPrivacyMethod = setComposerStickyPrivacyMethod;
    this.fetchComposerPrivacyOptionsMethod = fetchComposerPrivacyOptionsMethod;
    this.fetchAudienceInfoMethod = fetchAudienceInfoMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (REPORT_STICKY_GUARDRAIL_ACTION.equals(type)) {
      // The params parcel travels under this key and is handed to the method unchanged. The method
      // turns it into the event, the two times and the privacy ids of the request.
      ReportStickyGuardrailActionParams reportParams =
          params.getBundle().getParcelable("reportStickyGuardrailActionParams");
      return OperationResult.forSuccess(
          singleMethodRunner.run(
              reportStickyGuardrailActionMethod, reportParams, params.getCallerContext()));
    }
    if (SET_COMPOSER_STICKY_PRIVACY.equals(type)) {
      // SetComposerStickyPrivacyMethod.getRequest requires the option's legacy privacy JSON. An
      // option without it throws NullPointerException there, and no result is returned.
      GraphQLPrivacyOption option = params.getBundle().getParcelable("privacyOption");
      return OperationResult.forSuccess(
          singleMethodRunner.run(setComposerStickyPrivacyMethod, option, params.getCallerContext()));
    }
    if (FETCH_PRIVACY_OPTIONS.equals(type)) {
      // Both fetch methods take no input, so null is passed as their parameters.
      return OperationResult.forSuccess(singleMethodRunner.run(
          fetchComposerPrivacyOptionsMethod, null, params.getCallerContext()));
    }
    if (FETCH_AUDIENCE_INFO.equals(type)) {
      return OperationResult.forSuccess(
          singleMethodRunner.run(fetchAudienceInfoMethod, null, params.getCallerContext()));
    }
    // Any other type is treated as a routing error: the exception goes to the caller instead of a
    // failed OperationResult.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
