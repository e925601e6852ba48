/*
 * Creator for the cover photo's nested photo model. createFromParcel rebuilds one model from the
 * parcel through the model's parcel-and-byte constructor. newArray returns an array of the model
 * type whose elements are all null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel$1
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
  
  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel fromParcel(Parcel parcel)
  {
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel(parcel, (byte) 0);
  }
  
  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel[] newModelArray(int size)
  {
    // A size of zero gives an empty array, and a negative size throws NegativeArraySizeException.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel[size];
  }
}
