/*
 * Describes one attachment property by its key, title, type string and nested value model, all
 * nullable public fields.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$Builder {
  @Nullable
  public String key;
  @Nullable
  public String title;
  @Nullable
  public String attachmentPropertyType;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel value;
}
