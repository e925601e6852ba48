/*
 * Fills the engagement card. The title carries the engaged user count from the story's insights,
 * while the three segments come from the story's feedback rather than from insights. A story
 * without insights gets nothing set; one without feedback still gets a title and three zero
 * segments.
 */
package com.facebook.adinterfaces.ui;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The engagement card of a boosted post's insights: the people who engaged with it, and its
 * likes, comments and shares.
 */
public class AdInterfacesInsightsEngagementViewController
    extends BaseAdInterfacesViewController<SegmentedBarInfoView> {
  @Inject
  public AdInterfacesInsightsEngagementViewController() {
  }

  /**
   * The injector goes unused; each call builds a new controller.
   */
  public static AdInterfacesInsightsEngagementViewController getInstance(InjectorLike injector) {
    return new AdInterfacesInsightsEngagementViewController();
  }

  @Override
  public void bindView(SegmentedBarInfoView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    AdInterfacesDataModel dataModel = getDataModel();
    if (dataModel == null) {
      return;
    }
    GraphQLStory story = ((BoostPostDataModelExtension) dataModel.getDataModelExtension()).getStory();
    // Insights gate the whole card, even though only the title reads them.
    if (story.getInsights() == null) {
      return;
    }
    Resources resources = view.getResources();
    view.setTitle(resources.getString(
        R.string.ad_interfaces_insights_engagement_title, story.getInsights().getEngagedUserCount()));
    // Clearing first keeps a rebind from adding a second set of segments.
    view.clearSegments();
    GraphQLFeedback feedback = story.getFeedback();
    // Each count falls back to 0 on its own: feedback with 12 likes, 3 comments and no reshares
    // object yields segments 12, 3 and 0.
    int likes = feedback == null ? 0 : feedback.getLikeCount();
    int comments = feedback == null ? 0 : feedback.getCommentCount();
    int shares = feedback == null || feedback.getReshares() == null
        ? 0
        : feedback.getReshares().getCount();
    view.addSegment(resources.getString(R.string.ad_interfaces_insights_likes), likes,
        resources.getColor(R.color.ad_interfaces_insights_likes));
    view.addSegment(resources.getString(R.string.ad_interfaces_insights_comments), comments,
        resources.getColor(R.color.ad_interfaces_insights_comments));
    view.addSegment(resources.getString(R.string.ad_interfaces_insights_shares), shares,
        resources.getColor(R.color.ad_interfaces_insights_shares));
  }
}
