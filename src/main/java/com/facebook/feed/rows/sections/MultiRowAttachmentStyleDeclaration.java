package com.facebook.feed.rows.sections;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.collect.ImmutableList;

/**
 * A multi-row attachment part (or selector) that states which attachment styles it renders; the
 * app collects every such part in one multibinding.
 */
public interface MultiRowAttachmentStyleDeclaration {

  /**
   * The attachment styles this part renders.
   */
  ImmutableList<GraphQLStoryAttachmentStyle> getAttachmentStyles();
}
