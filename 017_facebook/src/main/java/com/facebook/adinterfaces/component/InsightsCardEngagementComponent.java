/*
 * Provides the engagement insights card, a SegmentedBarInfoView filled by the engagement view
 * controller fetched from the injector. Whether it shows depends on the boosted post's feedback:
 * likers, top-level comments and reshares must all be present.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.ui.AdInterfacesInsightsEngagementViewController;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.adinterfaces.ui.SegmentedBarInfoView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class InsightsCardEngagementComponent implements
    AdInterfacesComponent<SegmentedBarInfoView> {
  private AdInterfacesInsightsEngagementViewController engagementViewController;

  private static InsightsCardEngagementComponent createInstance(InjectorLike injectorLike) {
    return new InsightsCardEngagementComponent(
        AdInterfacesInsightsEngagementViewController.getInstance(injectorLike));
  }

  public static InsightsCardEngagementComponent getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  InsightsCardEngagementComponent(
      AdInterfacesInsightsEngagementViewController engagementViewController) {
    this.engagementViewController = engagementViewController;
  }

  @Override
  public final int getLayoutId() {
    // Shares the insights layout with the clicks and reach cards.
    return R.layout.ad_interfaces_insights_component;
  }

  @Override
  public final AdInterfacesViewController<SegmentedBarInfoView> getController() {
    return engagementViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel adInterfacesDataModel) {
    // The cast requires the model's extension to be a BoostPostDataModelExtension, otherwise
    // ClassCastException is thrown.
    BoostPostDataModelExtension dataModel = (BoostPostDataModelExtension) adInterfacesDataModel
        .getDataModelExtension();
    // Any single null field hides the card. For example, a story with likers and top-level
    // comments but null reshares returns false; only when all three are non-null does it return
    // true.
    return (dataModel
            .getStory()
            .getFeedback()
            .getLikers() == null
        || dataModel.getStory().getFeedback()
            .getTopLevelComments() == null
        || dataModel.getStory().getFeedback()
            .getReshares() == null) ? false : true;
  }
}
