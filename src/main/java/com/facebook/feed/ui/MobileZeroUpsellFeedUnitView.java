/*
 * Fills the upsell unit's view on each bind: first the title text, then a freshly built list with
 * one plain text row per item that has a profile, showing that profile's name.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.GraphQLMobileZeroUpsellFeedUnitItem;
import com.facebook.graphql.model.MobileZeroUpsellFeedUnit;
import com.facebook.widget.CustomLinearLayout;

/**
 * The carrier upsell unit: its title and one line per promotion it offers.
 */
public class MobileZeroUpsellFeedUnitView extends CustomLinearLayout
    implements BindableFeedUnitView<MobileZeroUpsellFeedUnit> {
  private final TextView titleView;
  private final LinearLayout itemsView;

  public MobileZeroUpsellFeedUnitView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setContentView(R.layout.mobile_zero_upsell_feed_unit_view);
    titleView = (TextView) getView(R.id.mobile_zero_upsell_feed_unit_title);
    itemsView = (LinearLayout) getView(R.id.mobile_zero_upsell_feed_unit_items);
  }

  @Override
  public boolean bindFeedUnit(
      MobileZeroUpsellFeedUnit feedUnit,
      FeedUnitViewStyle feedUnitViewStyle,
      boolean showMenuButton,
      boolean isInlineStyle,
      StoryRenderContext storyRenderContext) {
    // A missing title clears the text rather than keeping the previous unit's.
    titleView.setText(feedUnit.getTitle() == null ? null : feedUnit.getTitle().getText());
    // Rows from an earlier bind are removed first, so rebinding a reused view does not stack old
    // rows under new ones.
    itemsView.removeAllViews();
    if (feedUnit.getItems() != null) {
      for (GraphQLMobileZeroUpsellFeedUnitItem item : feedUnit.getItems()) {
        // Items without a profile get no row; a unit of three items with one null profile shows
        // two rows.
        if (item.profile == null) {
          continue;
        }
        TextView itemView = new TextView(getContext());
        itemView.setText(item.profile.getName());
        itemsView.addView(itemView);
      }
    }
    return true;
  }
}
