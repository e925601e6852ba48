/*
 * Parcelable creator for the central entity event fragment model. createFromParcel delegates to
 * the model's package-private constructor, which takes a parcel and a byte, and newArray allocates
 * a typed array.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$1
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return fromParcel(parcel);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return newModelArray(size);
  }
  
  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel fromParcel(Parcel parcel)
  {
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel(parcel, (byte) 0);
  }
  
  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel[] newModelArray(int size)
  {
    // Every element starts as null, and the caller fills the array.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel[size];
  }
}
