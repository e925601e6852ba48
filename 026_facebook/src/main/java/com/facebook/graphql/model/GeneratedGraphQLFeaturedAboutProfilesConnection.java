/*
 * Base of the GraphQLFeaturedAboutProfilesConnection model, holding one final list of
 * GraphQLProfile nodes that can be parceled, visited and cloned. A model is made by the no-arg
 * constructor, from a builder, or from a Parcel through CREATOR. writeToParcel writes the single
 * list that the Parcel constructor reads back, so the two must change together. The no-arg and
 * builder paths never leave nodes null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLFeaturedAboutProfilesConnection
  implements
    Parcelable,
    GraphQLVisitableModel,
    Cloneable{
  /**
   * Android's Parcel reading uses this creator to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLFeaturedAboutProfilesConnection> CREATOR = new GeneratedGraphQLFeaturedAboutProfilesConnection$1();
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLProfile> nodes;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFeaturedAboutProfilesConnectionDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FeaturedAboutProfilesConnection;
  }
  
  
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    if (graphQLModelVisitor.visitModel(this)) {
      // Runs only when visitModel returns true; afterVisitModel below runs in either case.
      graphQLModelVisitor.visitListField("nodes", "nodes", nodes, this);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }
  
  
  public GeneratedGraphQLFeaturedAboutProfilesConnection() {
    this.nodes = ImmutableList.of();
  }
  
  
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      // rethrow throws th itself, so this outer throw is never reached; it only lets the method
      // compile without a return.
      throw rethrow(th);
    }
  }
  
    
    protected GeneratedGraphQLFeaturedAboutProfilesConnection(Parcel in) {
    // Reads back the list that writeToParcel wrote, resolving its elements with GraphQLProfile's
    // class loader.
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLProfile.class.getClassLoader()));
  }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
    out.writeList(this.nodes);
  }
  
  
  protected GeneratedGraphQLFeaturedAboutProfilesConnection(GeneratedGraphQLFeaturedAboutProfilesConnection$Builder builder) {
    // A null list from the builder becomes an empty list.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }
    @Override
  public int describeContents() {
    return 0;
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  }
