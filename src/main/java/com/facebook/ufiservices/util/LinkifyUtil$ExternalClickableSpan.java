package com.facebook.ufiservices.util;

import android.content.Context;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.intent.external.ExternalIntentHandler;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/**
 * A link that leaves the app (a web page, an app's page). The click is logged as an outbound
 * click; a link that no other app views is opened through the app's own URI map.
 */
public class LinkifyUtil$ExternalClickableSpan extends LinkifyUtil$ClickableEntitySpanWithCallback {
  private final ExternalIntentHandler externalIntentHandler;

  public LinkifyUtil$ExternalClickableSpan(
      LinkifyUtil linkifyUtil,
      String link,
      ExternalIntentHandler externalIntentHandler,
      Context context,
      @Nullable JsonNode friendlyName) {
    super(linkifyUtil, link, context, friendlyName, GraphQLObjectType.ObjectType.ExternalUrl, null);
    this.externalIntentHandler = externalIntentHandler;
  }

  @Override
  protected void logClick(View widget) {
    linkifyUtil.analyticsLogger.reportEvent(linkifyUtil.commonEventsBuilder.get()
        .createOutboundClickEvent(
            link,
            LinkifyUtil.hasSponsoredTag(widget),
            friendlyName,
            AnalyticsTag.MODULE_NATIVE_NEWSFEED,
            0));
  }

  @Override
  protected void openLink(View widget) {
    if (!externalIntentHandler.handleUri(context, link)) {
      super.openLink(widget);
    }
  }
}
