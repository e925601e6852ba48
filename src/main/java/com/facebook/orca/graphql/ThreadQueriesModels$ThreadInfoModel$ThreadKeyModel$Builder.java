/*
 * Holds two nullable string ids, otherUserId and threadFbid, each null until set.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel$Builder {
  @Nullable
  public String otherUserId;
  @Nullable
  public String threadFbid;
}
