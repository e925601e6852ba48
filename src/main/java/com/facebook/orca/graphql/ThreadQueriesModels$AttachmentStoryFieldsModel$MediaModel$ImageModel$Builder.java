/*
 * Holds the image uri in one nullable public field.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel$Builder {
  @Nullable
  public String uri;
}
