/*
 * Holds one int count as a final field, set to zero by default, copied from a builder, or read
 * from a Parcel. writeToParcel writes that single int so the Parcel constructor can read it back
 * in the same position. accept reports the count to a visitor, and getJsonFields hands out the
 * deserializer's field map.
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

public abstract class GeneratedGraphQLPeopleTalkingAboutConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLPeopleTalkingAboutConnection> CREATOR = new GeneratedGraphQLPeopleTalkingAboutConnection$1();
  @JsonProperty("count")
  public final int count;
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPeopleTalkingAboutConnectionDeserializer.jsonFields;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PeopleTalkingAboutConnection;
  }
  
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Skipped when visitModel returns false; afterVisitModel still runs so every visit is
      // closed.
      visitor.visitIntField("count", "count", this.count, this);
    }
    visitor.afterVisitModel(this);
  }
  
  public GeneratedGraphQLPeopleTalkingAboutConnection() {
    this.count = 0;
  }
  
  protected GeneratedGraphQLPeopleTalkingAboutConnection(GeneratedGraphQLPeopleTalkingAboutConnection$Builder builder) {
    // The builder's count is copied once, so later changes to the builder leave this instance
    // unchanged.
    this.count = builder.count;
  }
  
  protected GeneratedGraphQLPeopleTalkingAboutConnection(Parcel parcel) {
    // Reads the single int that writeToParcel wrote.
    this.count = parcel.readInt();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public Object clone() {
    try {
      // Cloneable is implemented, so Object.clone is not expected to fail; any throwable caught is
      // rethrown unchanged.
      return super.clone();
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
