/*
 * Supplies Android with a way to rebuild story subattachment models from a Parcel. The untyped
 * createFromParcel and newArray delegate to typed helpers: one runs the subattachment's protected
 * Parcel constructor, and the other allocates a typed array whose slots all start as null.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel$Creator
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

  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel createFromParcelData(Parcel parcel)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel(parcel);
  }

  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel[] createArrayOfModels(int size)
  {
    return new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel[size];
  }
}
