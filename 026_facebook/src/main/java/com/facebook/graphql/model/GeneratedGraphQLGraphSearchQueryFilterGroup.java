/*
 * Wraps one nullable main_filter model for a graph search query filter group and carries it
 * through JSON, Android parcels and GraphQLModelVisitor walks. Parceling writes and reads that
 * single field with writeParcelable and readParcelable. The no-argument constructor leaves it
 * null.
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
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLGraphSearchQueryFilterGroup
   implements Parcelable, GraphQLVisitableModel,Cloneable {
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      // rethrow does not return; the throw keeps the compiler from requiring a return value after
      // the catch.
      throw rethrow(th);
    }
  }

  @JsonProperty("main_filter")
  @Nullable
  public final GraphQLGraphSearchQueryFilter mainFilter;
@Nonnull
  public Map<String,FbJsonField> getJsonFields(){
    return GraphQLGraphSearchQueryFilterGroupDeserializer.jsonFieldMap;
  }
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.GraphSearchQueryFilterGroup;
  }
    /**
     * mainFilter is offered to the visitor only when visitModel accepts this model;
     * afterVisitModel follows in both cases.
     */
    public void accept(GraphQLModelVisitor graphQLVisitor) {
  if (graphQLVisitor.visitModel(this)) {
    graphQLVisitor.visitModelField("main_filter", "mainFilter", mainFilter, this);
  }
  graphQLVisitor.afterVisitModel(this);
    }
  public GeneratedGraphQLGraphSearchQueryFilterGroup() {
    super();
    mainFilter = null;
  }
  /**
   * Mirrors writeToParcel. It reads the filter with the filter class's loader so that class's
   * creator can be found.
   */
  protected GeneratedGraphQLGraphSearchQueryFilterGroup(Parcel parcel) {
    super();
    this.mainFilter = (GraphQLGraphSearchQueryFilter)parcel.readParcelable(GraphQLGraphSearchQueryFilter.class.getClassLoader());
  }
public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterGroup> CREATOR = new GeneratedGraphQLGraphSearchQueryFilterGroup$1();
  
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.mainFilter, flags);
    }

  public int describeContents() {
    return 0;
  }

  // Rethrows the throwable unchanged without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
