/*
 * Fills the reach card from the story's insights: a title with the total reach, then an organic
 * segment and a paid segment in that order. A missing data model or missing insights leaves the
 * view as the last bind set it.
 */
package com.facebook.adinterfaces.ui;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.graphql.model.GraphQLStoryInsights;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The reach card of a boosted post's insights: the people it reached, split into those reached
 * organically and those reached through the promotion.
 */
public class AdInterfacesInsightsReachViewController
    extends BaseAdInterfacesViewController<SegmentedBarInfoView> {
  @Inject
  public AdInterfacesInsightsReachViewController() {
  }

  /**
   * The injector goes unused; each call builds a new controller.
   */
  public static AdInterfacesInsightsReachViewController getInstance(InjectorLike injector) {
    return new AdInterfacesInsightsReachViewController();
  }

  @Override
  public void bindView(SegmentedBarInfoView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    AdInterfacesDataModel dataModel = getDataModel();
    if (dataModel == null) {
      return;
    }
    // The data model's extension is cast to the boost post one, so this card expects a boost post
    // model.
    GraphQLStoryInsights insights =
        ((BoostPostDataModelExtension) dataModel.getDataModelExtension()).getStory().getInsights();
    if (insights == null) {
      return;
    }
    Resources resources = view.getResources();
    // The total comes straight from insights; it is not computed from the two segment counts
    // below.
    view.setTitle(resources.getString(
        R.string.ad_interfaces_insights_reach_title, insights.getTotalReach()));
    // Clearing first keeps a rebind from appending two more segments.
    view.clearSegments();
    view.addSegment(resources.getString(R.string.ad_interfaces_insights_organic),
        insights.getOrganicReach(), resources.getColor(R.color.ad_interfaces_insights_organic));
    view.addSegment(resources.getString(R.string.ad_interfaces_insights_paid),
        insights.getPaidReach(), resources.getColor(R.color.ad_interfaces_insights_paid));
  }
}
