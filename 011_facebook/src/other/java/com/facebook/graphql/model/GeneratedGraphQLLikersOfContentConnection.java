/*
 * Holds a like count, the liking actors and page info. The values can come from JSON, from a
 * Parcel or from GeneratedGraphQLLikersOfContentConnection$Builder. In the Parcel the fields
 * appear in the fixed order count, nodes, page info. The builder path copies values without
 * checks, so count is not compared with the size of nodes.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLLikersOfContentConnection implements Parcelable {
    public static final Parcelable.Creator<GraphQLLikersOfContentConnection> CREATOR = new GeneratedGraphQLLikersOfContentConnection$1();

    @JsonProperty("count")
    public final int count;

    @JsonProperty("nodes")
    public final ImmutableList<GraphQLActor> nodes;

    @JsonProperty("page_info")
    public final GraphQLPageInfo pageInfo;

    public GeneratedGraphQLLikersOfContentConnection() {
        this.count = 0;
        this.nodes = null;
        this.pageInfo = null;
    }

    protected GeneratedGraphQLLikersOfContentConnection(Parcel parcel) {
        // Reads count, then the actor list with GraphQLActor's loader, then page info with its own
        // loader. This mirrors writeToParcel exactly.
        this.count = parcel.readInt();
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
        this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        parcel.writeList(this.nodes);
        parcel.writeParcelable(this.pageInfo, i);
    }

    /**
     * Copies the builder's fields as they are. An untouched builder gives count 0 and null nodes
     * and page info. The builder and the connection then share the same nodes list.
     */
    protected GeneratedGraphQLLikersOfContentConnection(GeneratedGraphQLLikersOfContentConnection$Builder generatedGraphQLLikersOfContentConnection$Builder) {
        this.count = generatedGraphQLLikersOfContentConnection$Builder.count;
        this.nodes = generatedGraphQLLikersOfContentConnection$Builder.nodes;
        this.pageInfo = generatedGraphQLLikersOfContentConnection$Builder.pageInfo;
    }
}
