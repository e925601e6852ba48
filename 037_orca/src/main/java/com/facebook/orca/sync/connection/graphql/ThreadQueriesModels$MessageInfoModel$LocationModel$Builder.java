/*
 * Mutable coordinates that the location model copies on construction; unset ones stay 0.0.
 */
package com.facebook.orca.sync.connection.graphql;

public final class ThreadQueriesModels$MessageInfoModel$LocationModel$Builder
{
	public double latitude;
	public double longitude;
}
