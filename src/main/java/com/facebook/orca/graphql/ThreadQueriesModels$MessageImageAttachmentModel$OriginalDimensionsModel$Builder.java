/*
 * Holds original x and y dimensions as doubles, both starting at 0.0.
 */
package com.facebook.orca.graphql;

public final class ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel$Builder {
  public double x;
  public double y;
}
