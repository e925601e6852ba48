/*
 * Shows a placeholder row for a feed unit that no row type handles: the layout's text view gets a
 * formatted string naming the unit's simple class name. bindFeedUnit forwards to bind, which
 * accepts any object and tolerates nulls.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * Internal and debug builds only: a row naming the class of a feed unit that no row type knows.
 */
public class UnknownFeedUnitView extends CustomLinearLayout implements BindableFeedUnitView<FeedUnit> {
  private final TextView textView;

  public UnknownFeedUnitView(Context context) {
    super(context);
    setContentView(R.layout.unknown_feed_unit_view);
    textView = (TextView) getView(R.id.unknown_feed_unit_view_text);
  }

  /**
   * Takes Object rather than FeedUnit so untyped units can be bound; only the unit is read, and
   * the style, menu, inline and render-context arguments are ignored.
   */
  public boolean bind(
      @Nullable Object feedUnit,
      @Nullable FeedUnitViewStyle feedUnitViewStyle,
      boolean showMenuButton,
      boolean isInlineStyle,
      @Nullable StoryRenderContext storyRenderContext) {
    // A null unit is named by the literal "null", so the row still renders instead of throwing; a
    // GraphQLStory unit, for example, gives "GraphQLStory".
    String name = feedUnit == null ? "null" : feedUnit.getClass().getSimpleName();
    textView.setText(getResources().getString(R.string.unknown_feed_unit_view_text, name));
    return true;
  }

  @Override
  public boolean bindFeedUnit(
      FeedUnit feedUnit,
      FeedUnitViewStyle feedUnitViewStyle,
      boolean showMenuButton,
      boolean isInlineStyle,
      StoryRenderContext storyRenderContext) {
    return bind(feedUnit, feedUnitViewStyle, showMenuButton, isInlineStyle, storyRenderContext);
  }
}
