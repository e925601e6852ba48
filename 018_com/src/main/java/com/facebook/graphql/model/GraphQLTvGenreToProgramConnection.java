/*
 * Holds a count and an immutable list of GraphQLCatchallNode entries for a TV genre's programs.
 * The paired deserializer and serializer handle JSON, and Android Parcel support lives here. Both
 * fields are final. The no-argument constructor sets count to 0 and nodes to null, and the Parcel
 * constructor reads the fields back in the order that writeToParcel writes them.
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

@JsonDeserialize(using = GraphQLTvGenreToProgramConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTvGenreToProgramConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTvGenreToProgramConnection implements Parcelable {
  /**
   * The deserializer's table maps the count key to this field; apart from that, it is set only by
   * the constructors.
   */
  @JsonProperty("count")
  protected final int count;
  
  @JsonProperty("nodes")
  protected final ImmutableList<GraphQLCatchallNode> nodes;

  public static final Parcelable.Creator<GraphQLTvGenreToProgramConnection> CREATOR = new Parcelable.Creator<GraphQLTvGenreToProgramConnection>() {
    @Override
    public GraphQLTvGenreToProgramConnection createFromParcel(Parcel parcel) {
      return new GraphQLTvGenreToProgramConnection(parcel);
    }

    @Override
    public GraphQLTvGenreToProgramConnection[] newArray(int size) {
      return new GraphQLTvGenreToProgramConnection[size];
    }
  };

  protected GraphQLTvGenreToProgramConnection() {
    this.count = 0;
    this.nodes = null;
  }

  protected GraphQLTvGenreToProgramConnection(Parcel in) {
    this.count = in.readInt();
    // The list comes back as a plain list and is converted to match the ImmutableList field type;
    // the class loader passed here is used to rebuild each element.
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTvGenreToProgramConnection.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Written through the getters, count before nodes, matching the read order in the Parcel
    // constructor.
    parcel.writeInt(this.getCount());
    parcel.writeList(this.getNodes());
  }

  public int getCount() {
    return count;
  }

  public ImmutableList<GraphQLCatchallNode> getNodes() {
    return nodes;
  }
}
