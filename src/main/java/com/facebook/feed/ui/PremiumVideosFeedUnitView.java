/*
 * Shows a premium videos unit as a vertical layout inflated from its layout resource, holding a
 * title view and a container. Each call to bindFeedUnit sets the title and refills the container
 * with one plain TextView per video.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.widget.CustomLinearLayout;

/**
 * The premium videos unit: its title and one line per video.
 */
public class PremiumVideosFeedUnitView extends CustomLinearLayout
    implements BindableFeedUnitView<GraphQLPremiumVideosFeedUnit> {
  private final TextView titleView;
  private final LinearLayout itemsView;

  public PremiumVideosFeedUnitView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setContentView(R.layout.premium_videos_feed_unit_view);
    titleView = (TextView) getView(R.id.premium_videos_feed_unit_title);
    itemsView = (LinearLayout) getView(R.id.premium_videos_feed_unit_items);
  }

  @Override
  public boolean bindFeedUnit(
      GraphQLPremiumVideosFeedUnit feedUnit,
      FeedUnitViewStyle feedUnitViewStyle,
      boolean showMenuButton,
      boolean isInlineStyle,
      StoryRenderContext storyRenderContext) {
    // The unit's spannable title is preferred; otherwise the plain text of its title is used,
    // which may be null and then leaves the title empty.
    if (feedUnit.getTitleSpannable() != null) {
      titleView.setText(feedUnit.getTitleSpannable());
    } else {
      titleView.setText(textOf(feedUnit.getTitle()));
    }
    // Cleared first because the same view is rebound to other units; without this each bind would
    // append its videos after the previous unit's.
    itemsView.removeAllViews();
    if (feedUnit.getVideos() != null) {
      for (GraphQLVideo video : feedUnit.getVideos()) {
        TextView itemView = new TextView(getContext());
        // A title object wins over the name even when it has no text, which gives an empty line
        // rather than falling back to the name.
        itemView.setText(video.getTitle() != null ? textOf(video.getTitle()) : video.getName());
        itemsView.addView(itemView);
      }
    }
    // Reports the unit as bound in every case, including a unit with no videos.
    return true;
  }

  private static String textOf(GraphQLTextWithEntities text) {
    return text == null ? null : text.getText();
  }
}
