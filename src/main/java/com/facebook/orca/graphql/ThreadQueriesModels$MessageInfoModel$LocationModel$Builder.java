/*
 * Holds latitude and longitude as doubles; an unset builder reads 0.0, 0.0.
 */
package com.facebook.orca.graphql;

public final class ThreadQueriesModels$MessageInfoModel$LocationModel$Builder {
  public double latitude;
  public double longitude;
}
