package com.facebook.search.protocol.feedstory.util;

import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;

import javax.annotation.Nullable;

/**
 * Turns the page info of a search result connection into the feed's GraphQLPageInfo.
 */
public class ConversionUtil {
  private ConversionUtil() {
  }

  /**
   * Copies both cursors and both has-page flags; null in, null out.
   */
  @Nullable
  public static GraphQLPageInfo convertPageInfo(
      @Nullable CommonGraphQL2Interfaces$DefaultPageInfoFields pageInfo) {
    if (pageInfo == null) {
      return null;
    }
    return GraphQLHelper.createPageInfo(
        pageInfo.getStartCursor(),
        pageInfo.getEndCursor(),
        pageInfo.getHasPreviousPage(),
        pageInfo.getHasNextPage());
  }
}
