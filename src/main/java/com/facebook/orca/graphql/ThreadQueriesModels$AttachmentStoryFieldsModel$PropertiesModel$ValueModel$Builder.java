/*
 * Holds a property value's text in one nullable field.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel$Builder {
  @Nullable
  public String text;
}
