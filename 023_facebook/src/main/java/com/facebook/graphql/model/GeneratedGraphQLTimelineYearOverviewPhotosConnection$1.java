/*
 * Rebuilds photo-connection models from a Parcel and allocates typed arrays for them, so Android
 * can unparcel the concrete subclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineYearOverviewPhotosConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        // Delegates to the typed reader, so callers of the raw interface still get a concrete
        // subclass instance.
        return readFromParcel(source);
    }

    public GraphQLTimelineYearOverviewPhotosConnection readFromParcel(Parcel source) {
        return new GraphQLTimelineYearOverviewPhotosConnection(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTimelineYearOverviewPhotosConnection[] createArray(int size) {
        return new GraphQLTimelineYearOverviewPhotosConnection[size];
    }
}
