/*
 * Holds an immutable pair of int bounds, lowerBound and upperBound, and carries it through an
 * Android Parcel, a visitor walk and clone. The no-argument constructor sets both bounds to 0. The
 * Parcel constructor reads them back in the same order writeToParcel writes them. Neither
 * constructor compares the two bounds, so a lower bound above the upper one is kept as given.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;

public abstract class GeneratedGraphQLInterval
    implements Parcelable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("lower_bound")
  public final int lowerBound;
  @JsonProperty("upper_bound")
  public final int upperBound;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return GraphQLIntervalDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.Interval; }
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The bounds are reported only when visitModel returns true, while afterVisitModel is called
      // in every case.
      visitor.visitIntField("lower_bound", "lowerBound", this.lowerBound, this);
      visitor.visitIntField("upper_bound", "upperBound", this.upperBound, this);
    }
    visitor.afterVisitModel(this);
  }
  public GeneratedGraphQLInterval() {
    this.lowerBound = 0;
    this.upperBound = 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The lower bound is written first and the upper bound second; changing the order on only this
    // side or only in the Parcel constructor would swap the two values after a round trip.
    out.writeInt(this.lowerBound);
    out.writeInt(this.upperBound);
  }
  protected GeneratedGraphQLInterval(Parcel parcel) {
    int tempLowerBound = parcel.readInt();
    this.lowerBound = tempLowerBound;
    int tempUpperBound = parcel.readInt();
    this.upperBound = tempUpperBound;
  }
  public static final Parcelable.Creator<GraphQLInterval> CREATOR = new GeneratedGraphQLInterval$1();
  @Override
  public Object clone() {
    try {
      // Object.clone copies both ints into the new object; because this class implements
      // Cloneable, the catch is not expected to run.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
