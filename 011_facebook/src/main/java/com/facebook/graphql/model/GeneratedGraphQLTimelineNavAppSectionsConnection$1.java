/*
 * Parcelable.Creator that Android's Parcel calls to rebuild
 * GraphQLTimelineNavAppSectionsConnection objects, one at a time or as an empty typed array of a
 * given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineNavAppSectionsConnection$1 implements Parcelable.Creator<GraphQLTimelineNavAppSectionsConnection> {
    public GraphQLTimelineNavAppSectionsConnection createFromParcel(Parcel source) {
        return new GraphQLTimelineNavAppSectionsConnection(source);
    }

    public GraphQLTimelineNavAppSectionsConnection[] newArray(int size) {
        return new GraphQLTimelineNavAppSectionsConnection[size];
    }
}
