/*
 * ReceiptInfoModel's builder constructor copies this actor as-is, null included.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ReceiptInfoModel$Builder {
  @Nullable
  public ThreadQueriesModels$ReceiptInfoModel$ActorModel actor;
}
