/*
 * Parcelable.Creator for the permalink action link: createFromParcel passes the Parcel to the
 * model's package-private constructor, and newArray returns an array of the given length with
 * every slot null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLPagePostPermalinkActionLinkCreator implements Parcelable.Creator<GraphQLPagePostPermalinkActionLink> {
    GraphQLPagePostPermalinkActionLinkCreator() {
    }

    @Override
    public GraphQLPagePostPermalinkActionLink[] newArray(int i) {
        return new GraphQLPagePostPermalinkActionLink[i];
    }

    @Override
    public GraphQLPagePostPermalinkActionLink createFromParcel(Parcel parcel) {
        return new GraphQLPagePostPermalinkActionLink(parcel);
    }
}
