/*
 * Android Parcelable creator for ResultsModel. createFromParcel rebuilds a model through its
 * byte-tagged constructor, which reads the edge list back. newArray returns an array of the
 * requested size with every slot null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel$1 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {return fromParcel(parcel);}
  @Override
  public final Object[] newArray(int size) {return newModelArray(size);}

  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel fromParcel(Parcel parcel) {return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel(parcel, (byte) 0);}

  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel[] newModelArray(int size) {return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel[size];}
}
