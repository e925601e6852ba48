/*
 * Rebuilds story attachment models from a Parcel for Android. The untyped Creator methods forward
 * to typed helpers, which run the attachment's Parcel constructor or allocate an array of that
 * type with null slots.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$Creator
    implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return createFromParcelData(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return createArrayOfModels(size);
  }

  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel createFromParcelData(Parcel parcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel(parcel);
  }

  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel[] createArrayOfModels(int size)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel[size];
  }
}
