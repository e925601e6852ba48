/*
 * Recreates message attachment models from a Parcel and makes typed arrays of them, as Android's
 * parcel framework needs; both public methods hand off to private static helpers.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$1 implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		return createMessageAttachmentsModelFromParcel(parcel);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return newMessageAttachmentsModelArray(size);
	}

	private static ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel createMessageAttachmentsModelFromParcel(Parcel parcel)
	{
		// Reads type, url, id, filename and filesize in the order writeToParcel wrote them.
		return new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel(parcel, (byte) 0);
	}

	private static ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel[] newMessageAttachmentsModelArray(int size)
	{
		return new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel[size];
	}
}
