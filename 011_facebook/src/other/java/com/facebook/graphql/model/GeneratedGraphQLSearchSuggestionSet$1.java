/*
 * Creator held by the suggestion-set model's CREATOR field; it rebuilds a set from a parcel and
 * allocates an array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSearchSuggestionSet$1 implements Parcelable.Creator {

	@Override
	public GraphQLSearchSuggestionSet createFromParcel(Parcel source)
	{
		return new GraphQLSearchSuggestionSet(source);
	}

	@Override
	public GraphQLSearchSuggestionSet[] newArray(int size)
	{
		return new GraphQLSearchSuggestionSet[size];
	}
}
