/*
 * Provides the insights summary card at the top of the insights section, an
 * AdInterfacesInsightsSummaryView filled by the summary view controller from the injector. It uses
 * its own summary layout and appears only when the boosted post's story has insights, the same
 * test the reach card uses.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.ui.AdInterfacesInsightsSummaryView;
import com.facebook.adinterfaces.ui.AdInterfacesInsightsSummaryViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class InsightsSummaryComponent implements
    AdInterfacesComponent<AdInterfacesInsightsSummaryView> {
  private AdInterfacesInsightsSummaryViewController summaryViewController;

  private static InsightsSummaryComponent createInstance(InjectorLike injectorLike) {
    return new InsightsSummaryComponent(
        AdInterfacesInsightsSummaryViewController.getInstance(injectorLike));
  }

  public static InsightsSummaryComponent getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  InsightsSummaryComponent(
      AdInterfacesInsightsSummaryViewController summaryViewController) {
    this.summaryViewController = summaryViewController;
  }

  @Override
  public final int getLayoutId() {
    // A separate layout from the segmented-bar insights cards, matching the summary view type.
    return R.layout.ad_interfaces_insights_summary_component;
  }

  @Override
  public final AdInterfacesViewController<AdInterfacesInsightsSummaryView> getController() {
    return summaryViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel adInterfacesDataModel) {
    // The extension must be a BoostPostDataModelExtension, or the cast throws ClassCastException.
    BoostPostDataModelExtension dataModel = (BoostPostDataModelExtension) adInterfacesDataModel
        .getDataModelExtension();
    return dataModel.getStory().getInsights() != null;
  }
}
