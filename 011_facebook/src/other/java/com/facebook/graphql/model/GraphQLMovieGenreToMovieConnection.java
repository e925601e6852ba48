/*
 * Immutable connection holding a count and a list of catch-all nodes, read from JSON by its own
 * deserializer and passed between Android components through Parcel. writeToParcel and the Parcel
 * constructor must stay in step: the int count first, then the node list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLMovieGenreToMovieConnectionDeserializer.class)
public class GraphQLMovieGenreToMovieConnection implements Parcelable {
    public static final Creator<GraphQLMovieGenreToMovieConnection> CREATOR = new Creator<GraphQLMovieGenreToMovieConnection>() {
        @Override
        public GraphQLMovieGenreToMovieConnection createFromParcel(Parcel parcel) {
            return new GraphQLMovieGenreToMovieConnection(parcel);
        }

        @Override
        public GraphQLMovieGenreToMovieConnection[] newArray(int i) {
            return new GraphQLMovieGenreToMovieConnection[i];
        }
    };
    @JsonProperty("count")
    public final int count;
    @JsonProperty("nodes")
    public final ImmutableList<GraphQLCatchallNode> nodes;

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    /**
     * Defaults to a count of 0 and null nodes; the final fields cannot change after construction.
     */
    protected GraphQLMovieGenreToMovieConnection() {
        this.count = 0;
        this.nodes = null;
    }

    protected GraphQLMovieGenreToMovieConnection(Parcel parcel) {
        this.count = parcel.readInt();
        // The class's own loader is passed so that parcelable list elements can be recreated from
        // the parcel.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLMovieGenreToMovieConnection.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        // writeList handles a null nodes list by writing a marker that readArrayList turns back
        // into null.
        parcel.writeList(this.nodes);
    }
}
