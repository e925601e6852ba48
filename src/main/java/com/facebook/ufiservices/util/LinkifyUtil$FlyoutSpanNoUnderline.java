/*
 * Opens a flyout listing every entity of an aggregated range, and logs the click with the text's
 * tracking codes first. The flyout is anchored at the centre of the tapped view.
 */
package com.facebook.ufiservices.util;

import android.graphics.Point;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.ufiservices.flyout.params.FlyoutAggrEntParams;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The span of an aggregated range ("3 other people"): a click opens the flyout that lists the
 * range's entities. Drawn in the link color, without an underline.
 */
public class LinkifyUtil$FlyoutSpanNoUnderline extends ClickableSpan {
  private final LinkifyUtil linkifyUtil;
  private final ImmutableList<GraphQLEntity> entities;
  @Nullable private final JsonNode friendlyName;
  /** A color resource id. */
  private final int linkColor;

  public LinkifyUtil$FlyoutSpanNoUnderline(
      LinkifyUtil linkifyUtil,
      ImmutableList<GraphQLEntity> entities,
      @Nullable JsonNode friendlyName,
      int linkColor) {
    this.linkifyUtil = linkifyUtil;
    this.entities = entities;
    this.friendlyName = friendlyName;
    this.linkColor = linkColor;
  }

  @Override
  public void onClick(View widget) {
    linkifyUtil.analyticsLogger.reportEvent(linkifyUtil.commonEventsBuilder.get().buildClickEvent(
        LinkifyUtil.hasSponsoredTag(widget), friendlyName, AnalyticsTag.MODULE_NATIVE_NEWSFEED));
    // The span has no on-screen bounds of its own, so the anchor is the centre of the whole text
    // view. For example, a view at (100, 200) on screen, 300 wide and 50 high, gives the point
    // (250, 225).
    int[] location = new int[2];
    widget.getLocationOnScreen(location);
    Point clickPoint =
        new Point(location[0] + widget.getWidth() / 2, location[1] + widget.getHeight() / 2);
    linkifyUtil.flyoutAnimationHandler.get().showAggregatedEntitiesFlyout(
        widget.getContext(), new FlyoutAggrEntParams(entities), clickPoint);
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    // A colour id of 0 keeps the paint's own link colour; any other value is looked up in the
    // LinkifyUtil context's resources.
    paint.setColor(linkColor != 0
        ? linkifyUtil.context.getResources().getColor(linkColor)
        : paint.linkColor);
    paint.setUnderlineText(false);
  }
}
