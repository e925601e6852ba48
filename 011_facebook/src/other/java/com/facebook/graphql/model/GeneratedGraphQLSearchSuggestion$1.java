/*
 * Creator held by the search-suggestion model's CREATOR field; it builds a suggestion from a
 * parcel and allocates typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSearchSuggestion$1 implements Parcelable.Creator {

	@Override
	public GraphQLSearchSuggestion createFromParcel(Parcel source)
	{
		return new GraphQLSearchSuggestion(source);
	}

	@Override
	public GraphQLSearchSuggestion[] newArray(int size)
	{
		return new GraphQLSearchSuggestion[size];
	}
}
