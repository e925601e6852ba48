/*
 * Fills the clicks card from the insights of the boost data model's story. It sets a title
 * carrying the total click count, then four segments, each with a label, a count and a color taken
 * from resources. With no data model or no insights, the bind stops after the base bind and sets
 * nothing on the view.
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
 * The clicks card of a boosted post's insights: its clicks in all, split into link clicks, photo
 * views, video plays and other clicks.
 */
public class AdInterfacesInsightsClicksViewController
    extends BaseAdInterfacesViewController<SegmentedBarInfoView> {
  @Inject
  public AdInterfacesInsightsClicksViewController() {
  }

  /**
   * The injector goes unused; each call builds a new controller, which has no dependencies.
   */
  public static AdInterfacesInsightsClicksViewController getInstance(InjectorLike injector) {
    return new AdInterfacesInsightsClicksViewController();
  }

  @Override
  public void bindView(SegmentedBarInfoView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    AdInterfacesDataModel dataModel = getDataModel();
    // Returning here leaves the title and segments from any earlier bind on the view.
    if (dataModel == null) {
      return;
    }
    GraphQLStoryInsights insights =
        ((BoostPostDataModelExtension) dataModel.getDataModelExtension()).getStory().getInsights();
    if (insights == null) {
      return;
    }
    Resources resources = view.getResources();
    view.setTitle(resources.getString(
        R.string.ad_interfaces_insights_clicks_title, insights.getTotalClicks()));
    // Clearing first keeps a rebind from stacking these four segments on top of the previous ones.
    view.clearSegments();
    view.addSegment(resources.getString(R.string.ad_interfaces_insights_link_clicks),
        insights.getLinkClicks(), resources.getColor(R.color.ad_interfaces_insights_link_clicks));
    view.addSegment(resources.getString(R.string.ad_interfaces_insights_photo_views),
        insights.getPhotoViews(), resources.getColor(R.color.ad_interfaces_insights_photo_views));
    view.addSegment(resources.getString(R.string.ad_interfaces_insights_video_plays),
        insights.getVideoPlays(), resources.getColor(R.color.ad_interfaces_insights_video_plays));
    view.addSegment(resources.getString(R.string.ad_interfaces_insights_other_clicks),
        insights.getOtherClicks(), resources.getColor(R.color.ad_interfaces_insights_other_clicks));
  }
}
