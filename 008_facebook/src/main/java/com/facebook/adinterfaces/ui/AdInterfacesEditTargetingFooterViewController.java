/*
 * Drives the footer of the edit-targeting screen: one create button, relabeled as save and kept
 * disabled until a targeting-changed event arrives. A click starts a performance marker and shows
 * a progress dialog. It then sends a GraphQL edit-targeting mutation built from the model's
 * targeting data. Results come back on the UI thread: success closes the activity with RESULT_OK,
 * while failure hides the progress, logs, ends the marker as failed and posts an error-dialog
 * event. The input is assembled by buildTargetingInput, buildCustomTargeting and buildGeoLocations
 * in turn.
 */
package com.facebook.adinterfaces.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$ErrorDialogEvent;
import com.facebook.adinterfaces.events.AdInterfacesEvents$TargetingChangedEvent;
import com.facebook.adinterfaces.events.AdInterfacesEvents$TargetingChangedSubscriber;
import com.facebook.adinterfaces.events.external.AdInterfacesExternalEventBus;
import com.facebook.adinterfaces.logging.AdInterfacesAnalyticsLoggerHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.protocol.EditTargetingMutation;
import com.facebook.adinterfaces.protocol.EditTargetingMutationModels$FBPagePostBoostEditTargetingModel;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.content.event.FbEvent;
import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.graphql.calls.BoostInfoEditTargetingInputData;
import com.facebook.graphql.calls.BoostInfoEditTargetingInputData$AudienceOption;
import com.facebook.graphql.calls.BoostInfoEditTargetingInputData$CustomTargeting;
import com.facebook.graphql.calls.BoostInfoEditTargetingInputData$CustomTargeting$Genders;
import com.facebook.graphql.calls.BoostInfoEditTargetingInputData$CustomTargeting$GeoLocations;
import com.facebook.graphql.enums.GraphQLAdGeoLocationType;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel;
import com.facebook.quicklog.ActionType;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.RealQuickPerformanceLogger;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AdInterfacesEditTargetingFooterViewController extends AdInterfacesFooterViewController {
  final AndroidThreadUtil threadUtil;
  final QuickPerformanceLogger performanceLogger;
  GraphQLQueryExecutor queryExecutor;
  /**
   * The same bus is also passed to the superclass; here it registers the targeting subscriber and
   * posts error events.
   */
  AdInterfacesEventBus eventBus;
  AdInterfacesAnalyticsLoggerHelper analyticsLogger;

  /**
   * One subscriber instance, so the register in bindView and the unregister in unbind act on the
   * same object.
   */
  private final AdInterfacesEvents$TargetingChangedSubscriber targetingSubscriber =
      new AdInterfacesEvents$TargetingChangedSubscriber() {
        @Override
        public void onEvent(AdInterfacesEvents$TargetingChangedEvent event) {
          enableCreateButton();
        }

        private void enableCreateButton() {
          // Any targeting change enables the button; the new targeting is not compared with the
          // saved one.
          getFooterView().setCreateAdButtonEnabled(true);
        }
      };

  @Override
  public final void bindView(AdInterfacesFooterView footerView, AdInterfacesCardLayout cardLayout) {
    super.bindView(footerView, cardLayout);
    eventBus.register(this.targetingSubscriber);
    // Disabled after registering, so each bind starts with the button off until the first change.
    getFooterView().setCreateAdButtonEnabled(false);
  }

  @Override
  public final void unbind() {
    super.unbind();
    eventBus.unregister(this.targetingSubscriber);
  }

  @Override
  protected final View.OnClickListener createClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This marker is ended with SUCCESS or FAIL, so all three calls must use the same id.
        performanceLogger.markerStart(5898249);
        // The marker is tagged with the objective's enum name.
        performanceLogger.markerTag(5898249, getDataModel().getObjective().name());

        Context context = v.getContext();
        // The dialog is built on the clicked view's context, and its message comes from the
        // footer's context.
        final DialogBasedProgressIndicator indicator = new DialogBasedProgressIndicator(context, getFooterView().getContext().getString(R.string.ad_interfaces_saving_targeting));
        indicator.beginShowingProgress();

        // The start is logged before the request is built, so a save whose input fails to build is
        // still logged as started.
        analyticsLogger.logSaveTargetingStarted(getDataModel());

        // The mutation takes the whole targeting input as its single "input" parameter.
        MutationRequest mRequest = GraphQLRequest.createMutationRequest(
              EditTargetingMutation.create().setParam("input", buildTargetingInput()));

        ListenableFuture<GraphQLResult<EditTargetingMutationModels$FBPagePostBoostEditTargetingModel>> future = queryExecutor.mutate(mRequest);

        // The callback runs on the UI thread, which lets both branches touch the dialog, the views
        // and the activity.
        threadUtil.addUiThreadCallback(future, new FutureCallback<GraphQLResult<EditTargetingMutationModels$FBPagePostBoostEditTargetingModel>>() {
          @Override
          public void onSuccess(
              GraphQLResult<EditTargetingMutationModels$FBPagePostBoostEditTargetingModel> result) {
            onSaveSuccess();
          }

          @Override
          public void onFailure(Throwable throwable) {
            // On failure the activity stays open and the button is left enabled.
            indicator.stopShowingProgress();
            analyticsLogger.logSaveTargetingFailed(getDataModel());
            performanceLogger.markerEnd(5898249, ActionType.FAIL.id());
            eventBus.post(new AdInterfacesEvents$ErrorDialogEvent());
          }

          private void onSaveSuccess() {
            performanceLogger.markerEnd(5898249, ActionType.SUCCESS.id());
            indicator.stopShowingProgress();
            // The cast assumes the footer view's context is an FbFragmentActivity.
            FbFragmentActivity activity = (FbFragmentActivity) getFooterView().getContext();
            activity.setResult(Activity.RESULT_OK);
            // finish closes the screen, so success needs no further view updates here.
            activity.finish();
          }
        });
      }
    };
  }

  final BoostInfoEditTargetingInputData buildTargetingInput() {
    // The option is mapped by enum name: the model's option text must match a constant of the
    // input enum, or valueOf throws IllegalArgumentException.
    final BoostInfoEditTargetingInputData$AudienceOption audienceOption =
        BoostInfoEditTargetingInputData$AudienceOption.valueOf(getDataModel().getTargetingData().getAudienceOption().toString());

    BoostInfoEditTargetingInputData inputData = new BoostInfoEditTargetingInputData()
        .setBoostId(getBoostId())
        .setAudienceOption(audienceOption);
    // Custom targeting is always attached, even when it holds only locations.
    inputData.setCustomTargeting(buildCustomTargeting(audienceOption));

    return inputData;
  }

  private BoostInfoEditTargetingInputData$CustomTargeting buildCustomTargeting(final BoostInfoEditTargetingInputData$AudienceOption audienceOption) {
    BoostInfoEditTargetingInputData$CustomTargeting customTargeting = new BoostInfoEditTargetingInputData$CustomTargeting();

    // Only NCPP gets gender, age and interests; every audience option gets locations.
    if (audienceOption.equals(BoostInfoEditTargetingInputData$AudienceOption.NCPP)) {
      String genderString = getDataModel().getTargetingData().getGender().toString();
      // "ALL" expands to both FEMALE and MALE; any other text is mapped by name, so "MALE" becomes
      // a one-item list.
      if (genderString.equals("ALL")) {
        customTargeting.setGenders(Arrays.asList(BoostInfoEditTargetingInputData$CustomTargeting$Genders.FEMALE, BoostInfoEditTargetingInputData$CustomTargeting$Genders.MALE));
      } else {
        customTargeting.setGenders(Arrays.asList(BoostInfoEditTargetingInputData$CustomTargeting$Genders.valueOf(genderString)));
      }
      customTargeting.setAgeMin(getDataModel().getTargetingData().getMinAge());
      customTargeting.setAgeMax(getDataModel().getTargetingData().getMaxAge());

      List<String> interestIds = new ArrayList<>();
      ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interests = getDataModel().getTargetingData().getInterests();
      // Interest ids are sent in model order; an empty interest list sends an empty id list.
      for (int i = 0; i < interests.size(); i++) {
        interestIds.add(interests.get(i).getId());
      }
      customTargeting.setInterests(interestIds);
    }
    customTargeting.setGeoLocations(buildGeoLocations(getDataModel().getTargetingData().getLocations()));

    return customTargeting;
  }

  /**
   * Sorts locations into three lists by type: countries by country code, regions and cities by
   * key, and any other type is skipped. For example, one country and two cities give one country
   * code, no regions and two city keys. Empty lists are still set.
   */
  private static BoostInfoEditTargetingInputData$CustomTargeting$GeoLocations buildGeoLocations(ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locations) {
    BoostInfoEditTargetingInputData$CustomTargeting$GeoLocations geoLocations = new BoostInfoEditTargetingInputData$CustomTargeting$GeoLocations();
    List<String> countries = new ArrayList<>();
    List<String> regions = new ArrayList<>();
    List<String> cities = new ArrayList<>();

    for (int i = 0; i < locations.size(); i++) {
      switch (GraphQLAdGeoLocationType.fromString(locations.get(i).getLocationType())) {
        case COUNTRY:
          countries.add(locations.get(i).getCountryCode());
          break;
        case REGION:
          regions.add(locations.get(i).getKey());
          break;
        case CITY:
          cities.add(locations.get(i).getKey());
          break;
        default:
          break;
      }
    }
    geoLocations.setCountries(countries).setRegions(regions).setCities(cities);

    return geoLocations;
  }

  @Inject
  public AdInterfacesEditTargetingFooterViewController(AdInterfacesDataHelper adInterfacesDataHelper,
                                                       AdInterfacesLegalUtil legalUtil,
                                                       AdInterfacesEventBus eventBus,
                                                       AdInterfacesExternalEventBus externalEventBus,
                                                       AndroidThreadUtil threadUtil,
                                                       GraphQLQueryExecutor queryExecutor,
                                                       AdInterfacesAnalyticsLoggerHelper analyticsLogger,
                                                       QuickPerformanceLogger performanceLogger) {
    // The superclass receives the same event bus stored below.
    super(adInterfacesDataHelper, legalUtil, eventBus, externalEventBus);
    this.eventBus = eventBus;
    this.threadUtil = threadUtil;
    this.queryExecutor = queryExecutor;
    this.analyticsLogger = analyticsLogger;
    this.performanceLogger = performanceLogger;
  }

  public static AdInterfacesEditTargetingFooterViewController getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static AdInterfacesEditTargetingFooterViewController create(InjectorLike injector) {
    return new AdInterfacesEditTargetingFooterViewController(
        AdInterfacesDataHelper.getInstance(injector),
        AdInterfacesLegalUtil.getInstance(injector),
        AdInterfacesEventBus.getInstance(injector),
        AdInterfacesExternalEventBus.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        AdInterfacesAnalyticsLoggerHelper.getInstance(injector),
        RealQuickPerformanceLogger.getInstance(injector));
  }

  @Override
  protected final void applySaveButtonText() {
    getFooterView().setCreateAdButtonText(getFooterView().getContext().getString(R.string.ad_interfaces_save_targeting));
  }

  @Override
  protected final void applyButtonVisibility() {
    // Only the create button is shown; budget, resume, pause and delete are hidden.
    getFooterView().setCreateAdButtonVisibility(View.VISIBLE);
    getFooterView().setAddBudgetButtonVisibility(View.GONE);
    getFooterView().setResumeAdButtonVisibility(View.GONE);
    getFooterView().setPauseAdButtonVisibility(View.GONE);
    getFooterView().setDeleteAdButtonVisibility(View.GONE);
  }
}
