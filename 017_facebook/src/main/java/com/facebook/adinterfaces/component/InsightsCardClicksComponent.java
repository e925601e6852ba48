/*
 * Provides the clicks insights card, a SegmentedBarInfoView filled by the clicks view controller.
 * getInstance builds a new component around a controller fetched from the injector. shouldShow
 * decides from the boosted post's story insights whether the card appears at all.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.ui.AdInterfacesInsightsClicksViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.adinterfaces.ui.SegmentedBarInfoView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class InsightsCardClicksComponent implements AdInterfacesComponent<SegmentedBarInfoView> {
  private AdInterfacesInsightsClicksViewController clicksViewController;

  private static InsightsCardClicksComponent createInstance(InjectorLike injectorLike) {
    return new InsightsCardClicksComponent(
        AdInterfacesInsightsClicksViewController.getInstance(injectorLike));
  }

  public static InsightsCardClicksComponent getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  InsightsCardClicksComponent(AdInterfacesInsightsClicksViewController clicksViewController) {
    this.clicksViewController = clicksViewController;
  }

  @Override
  public final int getLayoutId() {
    // Uses the same layout as the engagement and reach cards; only the controller differs.
    return R.layout.ad_interfaces_insights_component;
  }

  @Override
  public final AdInterfacesViewController<SegmentedBarInfoView> getController() {
    return clicksViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel adInterfacesDataModel) {
    // False when the model, its extension or the story's insights is null, otherwise true; a story
    // with insights shows the card, one without hides it. A non-null extension must be a
    // BoostPostDataModelExtension, or the cast throws ClassCastException.
    return (adInterfacesDataModel == null || adInterfacesDataModel.getDataModelExtension() == null
            || ((BoostPostDataModelExtension) adInterfacesDataModel.getDataModelExtension()).getStory()
                .getInsights() == null)
        ? false
        : true;
  }
}
