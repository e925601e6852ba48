package com.facebook.attachments.utils;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStoryAttachment;

import javax.annotation.Nullable;

/**
 * Reads the call to action (a button that opens the advertiser's link) of a story attachment.
 */
public class CallToActionUtil {
  private CallToActionUtil() {
  }

  /**
   * True when the attachment carries a link-open action link; a null attachment has none.
   */
  public static boolean hasCallToAction(@Nullable GraphQLStoryAttachment attachment) {
    return attachment != null
        && attachment.getActionLink(GraphQLObjectType.ObjectType.LinkOpenActionLink) != null;
  }
}
