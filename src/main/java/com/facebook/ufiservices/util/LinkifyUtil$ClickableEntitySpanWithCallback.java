package com.facebook.ufiservices.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntity;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/**
 * A link on an entity of a text. A click is told to the callback, if one is set, logged with the
 * text's tracking codes, and opens the link through the app's URI map (or, for a link the map
 * does not route, the intent the UFI URI generator makes).
 */
public class LinkifyUtil$ClickableEntitySpanWithCallback extends ClickableSpan {
  protected final LinkifyUtil linkifyUtil;
  protected final String link;
  protected final Context context;
  @Nullable protected final JsonNode friendlyName;
  private final GraphQLObjectType.ObjectType objectType;
  @Nullable private final GraphQLEntity entity;
  /** A color resource id; 0 leaves the paint's link color. */
  private int linkColor;
  @Nullable private LinkifyUtil$ClickableSpanCallback callback;

  public LinkifyUtil$ClickableEntitySpanWithCallback(
      LinkifyUtil linkifyUtil,
      String link,
      Context context,
      @Nullable JsonNode friendlyName,
      GraphQLObjectType.ObjectType objectType,
      @Nullable GraphQLEntity entity) {
    this.linkifyUtil = linkifyUtil;
    this.link = link;
    this.context = context;
    this.friendlyName = friendlyName;
    this.objectType = objectType;
    this.entity = entity;
  }

  public void setLinkColor(int linkColor) {
    this.linkColor = linkColor;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return objectType;
  }

  @Nullable
  public GraphQLEntity getEntity() {
    return entity;
  }

  public String getLink() {
    return link;
  }

  public void setCallback(@Nullable LinkifyUtil$ClickableSpanCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View widget) {
    if (callback != null) {
      callback.onEntityClicked(this);
    }
    logClick(widget);
    openLink(widget);
  }

  protected void logClick(View widget) {
    linkifyUtil.analyticsLogger.reportEvent(linkifyUtil.commonEventsBuilder.get().buildClickEvent(
        LinkifyUtil.hasSponsoredTag(widget), friendlyName, AnalyticsTag.MODULE_NATIVE_NEWSFEED));
  }

  protected void openLink(View widget) {
    Intent intent = getIntent();
    if (intent != null) {
      linkifyUtil.secureContextHelper.startFacebookActivity(intent, context);
    }
  }

  @Nullable
  protected Intent getIntent() {
    Intent intent = linkifyUtil.uriIntentMapper.get().getIntentForUri(context, link);
    if (intent == null) {
      intent = linkifyUtil.uriIntentGenerator.get().getIntentForUri(context, link);
    }
    return intent;
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    paint.setColor(linkColor != 0
        ? context.getResources().getColor(linkColor)
        : paint.linkColor);
    paint.setUnderlineText(false);
  }
}
