/*
 * Recreates message models from a Parcel and makes typed arrays of them for Android's parcel
 * framework, each public method delegating to a private static helper.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$MessageInfoModel$MessageModel$1 implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		return createMessageModelFromParcel(parcel);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return newMessageModelArray(size);
	}

	private static ThreadQueriesModels$MessageInfoModel$MessageModel createMessageModelFromParcel(Parcel parcel)
	{
		return new ThreadQueriesModels$MessageInfoModel$MessageModel(parcel, (byte) 0);
	}

	private static ThreadQueriesModels$MessageInfoModel$MessageModel[] newMessageModelArray(int size)
	{
		// The returned array holds only nulls until filled.
		return new ThreadQueriesModels$MessageInfoModel$MessageModel[size];
	}
}
