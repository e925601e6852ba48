package com.facebook.privacy;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.InjectorLike;
import com.facebook.privacy.protocol.ReportStickyGuardrailActionParams;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Tells the server about the viewer's audience choices, through the operations of the privacy
 * data queue; nothing waits for those answers. Asks it for the viewer's audience info.
 */
public class PrivacyOptionsClient {
  static final String SET_COMPOSER_STICKY_PRIVACY = "set_composer_sticky_privacy";
  static final String REPORT_STICKY_GUARDRAIL_ACTION = "report_sticky_guardrail_action";
  static final String FETCH_AUDIENCE_INFO = "fetch_audience_info";

  private final Provider<BlueServiceOperationFactory> operationFactoryProvider;

  public static PrivacyOptionsClient getInstance(InjectorLike injector) {
    return new PrivacyOptionsClient(injector.getProvider(BlueServiceOperationFactory.class));
  }

  @Inject
  public PrivacyOptionsClient(Provider<BlueServiceOperationFactory> operationFactoryProvider) {
    this.operationFactoryProvider = operationFactoryProvider;
  }

  /** Makes the option the composer's sticky audience: the one the next composer starts with. */
  public void applyPrivacyOption(GraphQLPrivacyOption option) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("privacyOption", option);
    start(SET_COMPOSER_STICKY_PRIVACY, bundle);
  }

  /** Times are in seconds. */
  public void reportStickyGuardrailAction(
      ReportStickyGuardrailActionParams.StickyGuardrailEvent event,
      long eventTime,
      long suggestionTime,
      @Nullable String currentPrivacyId,
      @Nullable String suggestedPrivacyId) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("reportStickyGuardrailActionParams",
        new ReportStickyGuardrailActionParams(
            event, eventTime, suggestionTime, currentPrivacyId, suggestedPrivacyId));
    start(REPORT_STICKY_GUARDRAIL_ACTION, bundle);
  }

  /** The viewer's audience info: the result's data is an AudienceInfoFieldsModel, or null. */
  public ListenableFuture<OperationResult> fetchAudienceInfo() {
    return operationFactoryProvider.get().newInstance(FETCH_AUDIENCE_INFO, new Bundle()).start();
  }

  private void start(String operationType, Bundle bundle) {
    operationFactoryProvider.get()
        .newInstance(operationType, bundle)
        .setFireAndForget(true)
        .start();
  }
}
