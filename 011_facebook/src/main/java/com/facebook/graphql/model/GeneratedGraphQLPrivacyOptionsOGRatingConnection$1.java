/*
 * Parcelable creator held by the connection model's CREATOR field; it rebuilds a connection from a
 * parcel or allocates a typed array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPrivacyOptionsOGRatingConnection$1 implements Parcelable.Creator {

	@Override
	public GraphQLPrivacyOptionsOGRatingConnection createFromParcel(Parcel source)
	{
		return new GraphQLPrivacyOptionsOGRatingConnection(source);
	}

	@Override
	public GraphQLPrivacyOptionsOGRatingConnection[] newArray(int size)
	{
		return new GraphQLPrivacyOptionsOGRatingConnection[size];
	}
}
