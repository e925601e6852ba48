/*
 * Public mutable holder for a list of receipt models; the field is null until a caller assigns
 * one.
 */
package com.facebook.orca.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel$Builder {
  @Nullable
  public ImmutableList<ThreadQueriesModels$ReceiptInfoModel> nodes;
}
