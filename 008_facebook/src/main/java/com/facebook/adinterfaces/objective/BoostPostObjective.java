/*
 * Defines the boost-post ad objective: it holds a fixed, ordered list of thirteen UI components
 * and builds its data model by fetching a promotion. createIntent puts the story id, legacy story
 * id and page id into an Intent made by AdInterfacesObjectiveActivity. loadDataModel later reads
 * those same extras back, passes them to FetchPromotionMethod, and relays the loaded model or
 * error to the caller's callback. Instances come from the injector through createObjective,
 * getInstance or the matching Provider, and each of these ends in the @Inject constructor.
 */
package com.facebook.adinterfaces.objective;

import android.content.Context;
import android.content.Intent;

import com.facebook.R;
import com.facebook.adinterfaces.AdInterfacesObjectiveActivity;
import com.facebook.adinterfaces.component.AccountComponent;
import com.facebook.adinterfaces.component.AdInterfacesComponent;
import com.facebook.adinterfaces.component.BoostPostAdPreviewComponent;
import com.facebook.adinterfaces.component.BoostPostFooterComponent;
import com.facebook.adinterfaces.component.BoostPostTargetingComponent;
import com.facebook.adinterfaces.component.BudgetComponent;
import com.facebook.adinterfaces.component.ConversionPixelComponent;
import com.facebook.adinterfaces.component.DurationComponent;
import com.facebook.adinterfaces.component.ErrorCardComponent;
import com.facebook.adinterfaces.component.InfoCardComponent;
import com.facebook.adinterfaces.component.InsightsSummaryComponent;
import com.facebook.adinterfaces.component.PromotionDetailsComponent;
import com.facebook.adinterfaces.component.SpacerForFinishedStateComponent;
import com.facebook.adinterfaces.component.TargetingDescriptionComponent;
import com.facebook.adinterfaces.error.AdInterfacesErrorReporter;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesDataModel$AdInterfacesDataModelCallback;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.protocol.FetchPromotionMethod;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class BoostPostObjective implements AdInterfacesObjective {

  private FetchPromotionMethod fetchPromotionMethod;
  /**
   * Set once in the constructor and never reassigned, so getComponents hands every caller the same
   * immutable list, in the order it was built.
   */
  private ImmutableList<AdInterfacesComponent> components;
  AdInterfacesDataHelper dataHelper;

  AdInterfacesErrorReporter errorReporter;

  /**
   * Resolves each dependency from the injector and passes them by position. The argument order
   * must follow the constructor's parameter order, which is not the order the components take in
   * the list.
   */
  private static BoostPostObjective createObjective(InjectorLike injector) {
    return new BoostPostObjective(
        FetchPromotionMethod.getInstance(injector),
        AdInterfacesErrorReporter.getInstance(injector),
        AdInterfacesDataHelper.getInstance(injector),
        BoostPostAdPreviewComponent.create(injector),
        PromotionDetailsComponent.getInstance(injector),
        ErrorCardComponent.create(injector),
        InfoCardComponent.getInstance(injector),
        BoostPostTargetingComponent.create(injector),
        BudgetComponent.create(injector),
        InsightsSummaryComponent.getInstance(injector),
        DurationComponent.create(injector),
        AccountComponent.create(injector),
        ConversionPixelComponent.create(injector),
        TargetingDescriptionComponent.getInstance(injector),
        SpacerForFinishedStateComponent.newInstance(),
        BoostPostFooterComponent.create(injector));
  }

  /**
   * Builds a fresh objective, with freshly resolved components, on every call; nothing is cached
   * here.
   */
  public static BoostPostObjective getInstance(InjectorLike injector) {
    return createObjective(injector);
  }

  /**
   * The returned provider creates objectives only when its get() is called, routing through
   * getInstance and entering an injector scope if one is available.
   */
  public static Provider<BoostPostObjective> getProvider(InjectorLike injector) {
    return new Provider_BoostPostObjective__com_facebook_adinterfaces_objective_BoostPostObjective__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * starterComponent may be null and is handed unchanged to the activity's intent builder,
   * together with the boost-post objective type and title string.
   */
  public static Intent createIntent(Context context,
                                    @Nullable Class<? extends AdInterfacesComponent> starterComponent,
                                    String storyId,
                                    String legacyStoryId,
                                    String pageId) {

    Intent intent = AdInterfacesObjectiveActivity.createIntent(context,
        ObjectiveType.BOOST_POST,
        starterComponent,
        R.string.ad_interfaces_boost_post);
    // These four keys are the contract with loadDataModel, which reads them back by the same
    // names. Renaming a key on one side only makes the fetch receive null for that id.
    intent.putExtra("storyId", storyId);
    intent.putExtra("legacyStoryId", legacyStoryId);
    intent.putExtra("pageId", pageId);
    // Written as false explicitly. loadDataModel also defaults to false when this extra is absent,
    // so both cases read the same.
    intent.putExtra("showPreview", false);
    return intent;
  }

  @Inject
  BoostPostObjective(FetchPromotionMethod fetchPromotionMethod,
                     AdInterfacesErrorReporter errorReporter,
                     AdInterfacesDataHelper dataHelper,
                     BoostPostAdPreviewComponent adPreviewComponent,
                     PromotionDetailsComponent promotionDetailsComponent,
                     ErrorCardComponent errorCardComponent,
                     InfoCardComponent infoCardComponent,
                     BoostPostTargetingComponent targetingComponent,
                     BudgetComponent budgetComponent,
                     InsightsSummaryComponent insightsCardComponent,
                     DurationComponent durationComponent,
                     AccountComponent accountComponent,
                     ConversionPixelComponent conversionPixelComponent,
                     TargetingDescriptionComponent targetingDescriptionComponent,
                     SpacerForFinishedStateComponent finishedStateComponent,
                     BoostPostFooterComponent footerComponent) {
    this.fetchPromotionMethod = fetchPromotionMethod;
    this.dataHelper = dataHelper;
    this.errorReporter = errorReporter;
    // The add order here, not the constructor parameter order, decides what getComponents returns.
    // For example, the ad preview is first, insights second and the footer thirteenth.
    ImmutableList.Builder componentsBuilder = new ImmutableList.Builder();
    componentsBuilder.add(adPreviewComponent);
    componentsBuilder.add(insightsCardComponent);
    componentsBuilder.add(errorCardComponent);
    componentsBuilder.add(infoCardComponent);
    componentsBuilder.add(promotionDetailsComponent);
    componentsBuilder.add(targetingComponent);
    componentsBuilder.add(targetingDescriptionComponent);
    componentsBuilder.add(budgetComponent);
    componentsBuilder.add(durationComponent);
    componentsBuilder.add(accountComponent);
    componentsBuilder.add(conversionPixelComponent);
    componentsBuilder.add(finishedStateComponent);
    componentsBuilder.add(footerComponent);
    // The builder is raw, so the built list needs this unchecked cast to the component type.
    this.components = (ImmutableList<AdInterfacesComponent>) componentsBuilder.build();
  }

  @Override
  public final ImmutableList<AdInterfacesComponent> getComponents() {
      return components;
  }

  @Override
  public final void loadDataModel(Intent fetchIntent,
               final AdInterfacesDataModel$AdInterfacesDataModelCallback adInterfacesDataModelCallback) {
    // A missing string extra comes back as null and is passed to the fetch as is.
    String storyId = fetchIntent.getStringExtra("storyId");
    String legacyStoryId = fetchIntent.getStringExtra("legacyStoryId");
    String pageId = fetchIntent.getStringExtra("pageId");
    final boolean showPreview = fetchIntent.getBooleanExtra("showPreview", false);
    // The fetch takes the page id first, then the story id, then the legacy story id, which is not
    // the order the extras were written in. The anonymous callback forwards a loaded model or an
    // error to the caller unchanged.
    fetchPromotionMethod.fetchPromotion(pageId, storyId, legacyStoryId,
        new AdInterfacesDataModel$AdInterfacesDataModelCallback() {
          @Override
          public void onDataModelLoaded(AdInterfacesDataModel adInterfacesDataModel) {
            adInterfacesDataModelCallback.onDataModelLoaded(adInterfacesDataModel);
          }

          @Override
          public void onError(Throwable error) {
            adInterfacesDataModelCallback.onError(error);
          }
        });
  }
}
