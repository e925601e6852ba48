/*
 * Wraps the list of SKUs belonging to a gift product and lets it cross Android parcels as one
 * list; GeneratedGraphQLGiftProduct writes and reads it as its skus field.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLGiftProductSkusConnection implements Parcelable {
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLGiftProductSku> nodes;

  public GeneratedGraphQLGiftProductSkusConnection() {
    this.nodes = null;
  }

  protected GeneratedGraphQLGiftProductSkusConnection(Parcel parcel) {
    // Uses GraphQLGiftProductSku's class loader so each parceled element can be rebuilt as that
    // type.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGiftProductSku.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(this.nodes);
  }

  public static final Parcelable.Creator<GraphQLGiftProductSkusConnection> CREATOR = new Parcelable.Creator<GraphQLGiftProductSkusConnection>() {
    @Override
    public final GraphQLGiftProductSkusConnection createFromParcel(Parcel parcel) {
      return new GraphQLGiftProductSkusConnection(parcel);
    }

    @Override
    public final GraphQLGiftProductSkusConnection[] newArray(int size) {
      return new GraphQLGiftProductSkusConnection[size];
    }
  };
}
