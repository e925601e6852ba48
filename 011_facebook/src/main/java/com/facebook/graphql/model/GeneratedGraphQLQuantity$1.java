/*
 * Creator held by the quantity model's CREATOR field; it rebuilds a quantity from a parcel and
 * allocates typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLQuantity$1 implements Parcelable.Creator {

	@Override
	public GraphQLQuantity createFromParcel(Parcel source)
	{
		return new GraphQLQuantity(source);
	}

	@Override
	public GraphQLQuantity[] newArray(int size)
	{
		return new GraphQLQuantity[size];
	}
}
