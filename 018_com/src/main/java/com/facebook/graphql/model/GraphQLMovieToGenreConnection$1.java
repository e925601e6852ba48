/*
 * Parcelable creator that rebuilds GraphQLMovieToGenreConnection through its package-private
 * Parcel constructor and allocates typed arrays. The Object-typed interface methods delegate to
 * the typed helpers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLMovieToGenreConnection$1 implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public GraphQLMovieToGenreConnection readFromParcel(Parcel parcel) {
		return new GraphQLMovieToGenreConnection(parcel);
	}

	public GraphQLMovieToGenreConnection[] createArray(int size) {
		return new GraphQLMovieToGenreConnection[size];
	}
}
