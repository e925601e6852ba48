/*
 * Holds an int count and an immutable list of GraphQLCatchallNode, each bound to a JSON key and
 * read through the paired deserializer. The class also implements Android's Parcelable:
 * writeToParcel writes count and then nodes, the parcel constructor reads them back in that order,
 * and CREATOR rebuilds instances from a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

@JsonDeserialize(using=GraphQLTvGenreToProgramConnectionDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLTvGenreToProgramConnection
  implements Parcelable
{
  /**
   * Android finds CREATOR by this exact public static name when it rebuilds the object from a
   * Parcel.
   */
  public static final Parcelable.Creator<GraphQLTvGenreToProgramConnection> CREATOR = new Parcelable.Creator<GraphQLTvGenreToProgramConnection>()
  {
    @Override
    public GraphQLTvGenreToProgramConnection createFromParcel(Parcel parcel)
    {
      return new GraphQLTvGenreToProgramConnection(parcel);
    }

    @Override
    public GraphQLTvGenreToProgramConnection[] newArray(int size)
    {
      // Returns an array of the given size whose entries are all null.
      return new GraphQLTvGenreToProgramConnection[size];
    }
  };

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLCatchallNode> nodes;

  @JsonProperty("count")
  public final int count;

  protected GraphQLTvGenreToProgramConnection()
  {
    // The no-argument constructor leaves count at 0 and nodes null.
    this.count = 0;
    this.nodes = null;
  }

  protected GraphQLTvGenreToProgramConnection(Parcel parcel)
  {
    // Reads must follow the order used in writeToParcel, count and then nodes; swapping them would
    // misread the parcel.
    this.count = parcel.readInt();
    // Passes this class's loader so readArrayList can resolve the element classes while it
    // unparcels the list.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTvGenreToProgramConnection.class.getClassLoader()));
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.count);
    parcel.writeList(this.nodes);
  }
}
