package com.facebook.ufiservices.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLEntity;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/**
 * A link to a screen of the app (a profile, page, group, hashtag). The node's extras go with the
 * intent, so the screen can show what it has of the node while it loads the rest.
 */
public class LinkifyUtil$InternalClickableSpan extends LinkifyUtil$ClickableEntitySpanWithCallback {
  private final SecureContextHelper secureContextHelper;
  @Nullable private final GraphQLCatchallNode node;
  @Nullable private final Bundle modelBundle;

  public LinkifyUtil$InternalClickableSpan(
      LinkifyUtil linkifyUtil,
      String link,
      SecureContextHelper secureContextHelper,
      Context context,
      @Nullable JsonNode friendlyName,
      GraphQLObjectType.ObjectType objectType,
      @Nullable GraphQLEntity entity,
      @Nullable GraphQLCatchallNode node,
      @Nullable Bundle modelBundle) {
    super(linkifyUtil, link, context, friendlyName, objectType, entity);
    this.secureContextHelper = secureContextHelper;
    this.node = node;
    this.modelBundle = modelBundle;
  }

  @Nullable
  public GraphQLCatchallNode getNode() {
    return node;
  }

  @Override
  protected void openLink(View widget) {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    if (modelBundle != null) {
      intent.putExtras(modelBundle);
    }
    secureContextHelper.startFacebookActivity(intent, context);
  }
}
