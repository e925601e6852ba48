/*
 * Writes two lines onto the summary view, reusing the title strings of the reach and engagement
 * cards. It fills them with the total reach and the engaged user count from the story's insights.
 * No data model or no insights means neither line is set.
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
 * Binds the summary card of a boosted post's insights: its total reach and its engaged people.
 */
public class AdInterfacesInsightsSummaryViewController
    extends BaseAdInterfacesViewController<AdInterfacesInsightsSummaryView> {
  @Inject
  public AdInterfacesInsightsSummaryViewController() {
  }

  /**
   * The injector goes unused; each call builds a new controller.
   */
  public static AdInterfacesInsightsSummaryViewController getInstance(InjectorLike injector) {
    return new AdInterfacesInsightsSummaryViewController();
  }

  @Override
  public void bindView(
      AdInterfacesInsightsSummaryView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    AdInterfacesDataModel dataModel = getDataModel();
    if (dataModel == null) {
      return;
    }
    GraphQLStoryInsights insights =
        ((BoostPostDataModelExtension) dataModel.getDataModelExtension()).getStory().getInsights();
    if (insights == null) {
      return;
    }
    Resources resources = view.getResources();
    view.setReachText(resources.getString(
        R.string.ad_interfaces_insights_reach_title, insights.getTotalReach()));
    // This is the same string and count as the engagement card's title, so both show the same text
    // for the same insights.
    view.setEngagementText(resources.getString(
        R.string.ad_interfaces_insights_engagement_title, insights.getEngagedUserCount()));
  }
}
