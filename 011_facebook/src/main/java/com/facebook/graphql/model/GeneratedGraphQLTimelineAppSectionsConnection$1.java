/*
 * Creator that Android's Parcel calls to rebuild GraphQLTimelineAppSectionsConnection instances,
 * one at a time or as an empty typed array of a given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineAppSectionsConnection$1 implements Parcelable.Creator<GraphQLTimelineAppSectionsConnection> {
    public GraphQLTimelineAppSectionsConnection createFromParcel(Parcel source) {
        return new GraphQLTimelineAppSectionsConnection(source);
    }

    public GraphQLTimelineAppSectionsConnection[] newArray(int size) {
        return new GraphQLTimelineAppSectionsConnection[size];
    }
}
