/*
 * Wraps a single int count as an immutable model that can be parceled, visited and cloned. The
 * default constructor sets the count to zero, writeToParcel writes it as one int, and the Parcel
 * constructor reads that int back. CREATOR is typed to the concrete subclass so unparceling
 * produces it.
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

public abstract class GeneratedGraphQLPageStarRatersConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLPageStarRatersConnection> CREATOR = new GeneratedGraphQLPageStarRatersConnection$1();
  @JsonProperty("count")
  public final int count;
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageStarRatersConnectionDeserializer.jsonFields;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PageStarRatersConnection;
  }
  
  public void accept(GraphQLModelVisitor visitor) {
    // The count is reported only if visitModel agrees; afterVisitModel is called regardless.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", this.count, this);
    }
    visitor.afterVisitModel(this);
  }
  
  public GeneratedGraphQLPageStarRatersConnection() {
    this.count = 0;
  }
  
  protected GeneratedGraphQLPageStarRatersConnection(Parcel parcel) {
    // The parcel holds exactly one int for this model, so reading more or less would shift any
    // data that follows.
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
      // A shallow copy; the int declared here is a primitive, so the clone gets its own value.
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
