/*
 * Top-level query result model holding an optional admin info child and the GraphQL object type
 * read from the "__type__" JSON key. It is filled by the annotated Jackson deserializer, by
 * CREATOR from a Parcel, or from the builder in the first file. The Parcel constructor reads the
 * type first and the admin info second, in the order writeToParcel writes them. accept visits this
 * node and then passes the visitor to the admin info model, which walks its own children.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModelDeserializer.class)
@JsonSerialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel implements FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery, Cloneable {
  /**
   * CREATOR rebuilds instances through the private Parcel constructor; newArray returns an array
   * of nulls of the requested size.
   */
  public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel>() {
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel createFromParcel(Parcel parcel) {
      return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel(parcel);
    }

    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel[] newArray(int size) {
      return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel[size];
    } 
  };
  @JsonProperty("admin_info")
  @Nullable
  final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel adminInfo;
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;

  /**
   * Returns the same object as getAdminInfoModel, typed as the interface, or null.
   */
  @Override
  public FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo getAdminInfo() {
    return getAdminInfoModel();
  }

  private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel() {
    // The Builder's fields have no initializers, so a model made this way has a null admin info
    // and a null object type.
    this(new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$Builder());
  }

  private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel(Parcel parcel) {
    // This order must match writeToParcel: object type first, admin info second.
    this.graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.adminInfo = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel)parcel.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(graphqlObjectType, i);
    parcel.writeParcelable(adminInfo, i);
  }

  @Override
  public final Object clone() {
    try {
      // This is a shallow copy: the clone and the original share one admin info object.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.adminInfo = builder.adminInfo;
  }

  @Nullable
  public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel getAdminInfoModel() {
    return this.adminInfo;
  }

  @Nonnull
  public final Map<String, FbJsonField> getFieldCodesAndObjects() {
    return FetchPageActivityGraphQLModels_FetchPageActivityQueryModelDeserializer.jsonFields;
  }

  public final GraphQLObjectType.ObjectType getObjectType() {
    // Reports Node for every instance, whatever the "__type__" field holds.
    return GraphQLObjectType.ObjectType.Node;
  }

  // Passes the visitor on to the admin info model when the visitor asks for children.
  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // The && skips the admin info when visitModel returns false or when the admin info is null;
    // afterVisitModel runs in every case.
    if (graphQLModelVisitor.visitModel(this) && adminInfo != null) {
      adminInfo.accept(graphQLModelVisitor);
    }
    graphQLModelVisitor.afterVisitModel(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked, erased cast rethrows the same throwable as is, checked or not.
    throw (T) thrown;
  }
}
