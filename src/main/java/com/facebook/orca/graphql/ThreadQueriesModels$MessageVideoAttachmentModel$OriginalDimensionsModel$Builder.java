/*
 * Holds a video's original x and y as doubles, defaulting to 0.0.
 */
package com.facebook.orca.graphql;

public final class ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel$Builder {
  public double x;
  public double y;
}
