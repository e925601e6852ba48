package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** Abstract class with the fields of an albums connection. Do not use this class
  * directly, use com.facebook.graphql.model.GraphQLAlbumsConnection instead.
  * 
  * This class implements Parcelable. When the fields of this
  * class change, make sure to update the parcelling logic as well.
  */
public abstract class GeneratedGraphQLAlbumsConnection implements Parcelable {
  
  /**
   * Android looks this up by name when unparcelling. It returns the concrete subclass, not this
   * abstract class.
   */
  public static final Parcelable.Creator<GraphQLAlbumsConnection> CREATOR = new Parcelable.Creator<GraphQLAlbumsConnection>() {
    public GraphQLAlbumsConnection createFromParcel(Parcel parcel) {
      return new GraphQLAlbumsConnection(parcel);
    }

    public GraphQLAlbumsConnection[] newArray(int size) {
      return new GraphQLAlbumsConnection[size];
    }
  };
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLAlbum> nodes;

  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  public GeneratedGraphQLAlbumsConnection() {
    this.nodes = null;
    this.pageInfo = null;
  }

  protected GeneratedGraphQLAlbumsConnection(GraphQLAlbumsConnection$Builder builder) {
    this.nodes = builder.nodes;
    this.pageInfo = builder.pageInfo;
  }

  protected GeneratedGraphQLAlbumsConnection(Parcel in) {
    // List elements are rebuilt with GraphQLAlbum's class loader. A null list written by writeList
    // comes back as null here.
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLAlbum.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) in.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // nodes must stay before pageInfo to match the read order in the Parcel constructor.
    parcel.writeList(nodes);
    parcel.writeParcelable(pageInfo, flags);
  }
}
