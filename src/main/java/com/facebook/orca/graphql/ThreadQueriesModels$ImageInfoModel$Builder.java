/*
 * Holds an image uri with its height and width, which start at 0.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ImageInfoModel$Builder {
  @Nullable
  public String uri;
  public int height;
  public int width;
}
