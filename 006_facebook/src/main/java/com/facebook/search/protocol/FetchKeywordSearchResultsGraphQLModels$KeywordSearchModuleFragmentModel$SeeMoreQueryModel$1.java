/*
 * Android Parcelable creator for SeeMoreQueryModel. createFromParcel builds the model through its
 * constructor that takes a Parcel and an unused byte. newArray allocates an array of the given
 * size whose slots all start null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$1 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {return fromParcel(parcel);}
  @Override
  public final Object[] newArray(int size) {return newModelArray(size);}

  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel fromParcel(Parcel parcel) {return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel(parcel, (byte) 0);}

  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel[] newModelArray(int size) {return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel[size];}
}
