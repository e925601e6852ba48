/*
 * Collects page info values in public fields and hands them to the model. Only hasNextPage has a
 * chained setter. build passes the builder to the model constructor, which copies every field.
 */
package com.facebook.photos.mediafetcher.protocol;

import javax.annotation.Nullable;

public final class MediaFetchQueriesModels$MediaPageInfoModel$Builder
{

  @Nullable
  public String deltaCursor;

  @Nullable
  public String endCursor;
  public boolean hasNextPage;
  public boolean hasPreviousPage;

  @Nullable
  public String startCursor;

  public MediaFetchQueriesModels$MediaPageInfoModel$Builder setHasNextPage(boolean hasNextPage)
  {
    this.hasNextPage = hasNextPage;
    return this;
  }

  public MediaFetchQueriesModels$MediaPageInfoModel build()
  {
    return new MediaFetchQueriesModels$MediaPageInfoModel(this);
  }
}
