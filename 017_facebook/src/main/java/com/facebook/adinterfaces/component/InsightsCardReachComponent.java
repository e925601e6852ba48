/*
 * Provides the reach insights card, a SegmentedBarInfoView filled by the reach view controller
 * that getInstance fetches from the injector. The card appears only when the boosted post's story
 * carries insights.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.ui.AdInterfacesInsightsReachViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.adinterfaces.ui.SegmentedBarInfoView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class InsightsCardReachComponent implements AdInterfacesComponent<SegmentedBarInfoView> {
  private AdInterfacesInsightsReachViewController reachViewController;

  private static InsightsCardReachComponent createInstance(InjectorLike injectorLike) {
    return new InsightsCardReachComponent(
        AdInterfacesInsightsReachViewController.getInstance(injectorLike));
  }

  public static InsightsCardReachComponent getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  InsightsCardReachComponent(AdInterfacesInsightsReachViewController reachViewController) {
    this.reachViewController = reachViewController;
  }

  @Override
  public final int getLayoutId() {
    // Shares the insights layout with the clicks and engagement cards; the reach controller
    // supplies the content.
    return R.layout.ad_interfaces_insights_component;
  }

  @Override
  public final AdInterfacesViewController<SegmentedBarInfoView> getController() {
    return reachViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel adInterfacesDataModel) {
    // The cast requires the extension to be a BoostPostDataModelExtension, otherwise
    // ClassCastException is thrown.
    BoostPostDataModelExtension dataModel = (BoostPostDataModelExtension) adInterfacesDataModel
        .getDataModelExtension();
    // A story with insights shows the card; a null insights object hides it.
    return dataModel.getStory().getInsights() != null;
  }
}
