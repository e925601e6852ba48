package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Preconditions;

/** Abstract class with the fields of an approximate count. Do not use this class
  * directly, use com.facebook.graphql.model.GraphQLApproximateCount instead.
  * 
  * This class implements Parcelable and
  * provides a Builder. When the fields of this
  * class change, make sure to update the parcelling logic as well.
  */
public abstract class GeneratedGraphQLApproximateCount implements Parcelable {
  
  /**
   * Found by name when unparcelling; it creates the concrete GraphQLApproximateCount.
   */
  public static final Parcelable.Creator<GraphQLApproximateCount> CREATOR = new Parcelable.Creator<GraphQLApproximateCount>() {
    public GraphQLApproximateCount createFromParcel(Parcel parcel) {
      return new GraphQLApproximateCount(parcel);
    }

    public GraphQLApproximateCount[] newArray(int size) {
      return new GraphQLApproximateCount[size];
    }
  };
  @JsonProperty("count")
  public final int count;

  public GeneratedGraphQLApproximateCount() {
    this.count = 0;
  }

  protected GeneratedGraphQLApproximateCount(Parcel in) {
    this.count = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  /**
   * Copies the builder's count. A builder that was never given a count yields 0.
   */
  protected GeneratedGraphQLApproximateCount(GeneratedGraphQLApproximateCount.Builder builder) {
    this.count = builder.count;
  }

  public static class Builder {
    public int count;

    public Builder() {
      // Only subclass builders pass this check. Calling new Builder() on this class itself throws
      // IllegalStateException, which keeps the casts below valid.
      Preconditions.checkState(this instanceof GraphQLApproximateCount.Builder);
    }


    /**
     * Returns the same builder so that calls can be chained.
     */
    public GraphQLApproximateCount.Builder setCount(int val) {
      count = val;
      return (GraphQLApproximateCount.Builder) this;
    }


    /**
     * Each call makes a new instance from the current count. The builder is not reset, so it can
     * be reused.
     */
    public GraphQLApproximateCount build() {
      return new GraphQLApproximateCount((GraphQLApproximateCount.Builder) this);
    }
  }
}
