/*
 * Holds the description's text in one nullable public field.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel$Builder {
  @Nullable
  public String text;
}
