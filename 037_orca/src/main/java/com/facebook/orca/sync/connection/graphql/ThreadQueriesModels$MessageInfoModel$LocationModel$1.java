/*
 * Recreates location models from a Parcel and makes typed arrays of them for Android's parcel
 * framework, each public method handing off to a private static helper.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$MessageInfoModel$LocationModel$1 implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		return createLocationModelFromParcel(parcel);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return newLocationModelArray(size);
	}

	private static ThreadQueriesModels$MessageInfoModel$LocationModel createLocationModelFromParcel(Parcel parcel)
	{
		// Delegates to the constructor that reads latitude and then longitude, the same order
		// writeToParcel writes them.
		return new ThreadQueriesModels$MessageInfoModel$LocationModel(parcel, (byte) 0);
	}

	private static ThreadQueriesModels$MessageInfoModel$LocationModel[] newLocationModelArray(int size)
	{
		return new ThreadQueriesModels$MessageInfoModel$LocationModel[size];
	}
}
