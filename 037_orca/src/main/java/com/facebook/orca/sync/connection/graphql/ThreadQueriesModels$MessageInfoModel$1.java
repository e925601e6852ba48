/*
 * Rebuilds message info models from an Android Parcel and makes typed arrays of them for the
 * parcel framework; each public method hands straight off to one private static helper.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$MessageInfoModel$1 implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		return createMessageInfoModelFromParcel(parcel);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return newMessageInfoModelArray(size);
	}

	private static ThreadQueriesModels$MessageInfoModel createMessageInfoModelFromParcel(Parcel parcel)
	{
		return new ThreadQueriesModels$MessageInfoModel(parcel, (byte) 0);
	}

	private static ThreadQueriesModels$MessageInfoModel[] newMessageInfoModelArray(int size)
	{
		// New array slots are all null until the framework fills them.
		return new ThreadQueriesModels$MessageInfoModel[size];
	}
}
