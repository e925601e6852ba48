/*
 * Holds a count and a list of GraphQLCatchallNode for a movie genre to movie connection, with JSON
 * support through the paired deserializer and serializer and Android parcel support. Both fields
 * are final. The protected no-arg constructor leaves the count at 0 and the nodes null. A parcel
 * stores the count first and then the list, and the parcel constructor reads them back in that
 * order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

@JsonDeserialize(using = GraphQLMovieGenreToMovieConnectionDeserializer.class)
@JsonSerialize(using = GraphQLMovieGenreToMovieConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLMovieGenreToMovieConnection implements Parcelable {

  /**
   * Android uses this to rebuild instances through the protected parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLMovieGenreToMovieConnection> CREATOR = new Parcelable.Creator<GraphQLMovieGenreToMovieConnection>() {
    @Override
    public GraphQLMovieGenreToMovieConnection createFromParcel(Parcel source) {
      return new GraphQLMovieGenreToMovieConnection(source);
    }

    @Override
    public GraphQLMovieGenreToMovieConnection[] newArray(int size) {
      return new GraphQLMovieGenreToMovieConnection[size];
    }
  };

  @JsonProperty("count")
  protected final int count;
  @JsonProperty("nodes")
  protected final ImmutableList<GraphQLCatchallNode> nodes;

  protected GraphQLMovieGenreToMovieConnection() {
    this.count = 0;
    this.nodes = null;
  }

  protected GraphQLMovieGenreToMovieConnection(Parcel source) {
    this.count = source.readInt();
    // The list is read with this class's class loader and then converted to an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLMovieGenreToMovieConnection.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must write in the same order the parcel constructor reads, count then nodes.
    dest.writeInt(this.getCount());
    dest.writeList(this.getNodes());
  }

  public int getCount() {
    return this.count;
  }

  /**
   * Returns null on an instance built with the no-arg constructor.
   */
  public ImmutableList<GraphQLCatchallNode> getNodes() {
    return this.nodes;
  }

}
