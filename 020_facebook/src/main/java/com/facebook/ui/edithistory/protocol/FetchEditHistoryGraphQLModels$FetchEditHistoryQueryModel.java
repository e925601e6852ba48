/*
 * Top-level result of the edit history query. It holds an optional type marker and an optional
 * edit history connection, and is filled from a builder or a Parcel. Traversal passes down to the
 * connection, which then visits each edit action. Both fields may be null, and getEditHistory
 * returns null unchanged, unlike the connection's getNodes.
 */
package com.facebook.ui.edithistory.protocol;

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

/**
 * Top-level result model of the edit history query.
 */
@JsonDeserialize(using = FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModelDeserializer.class)
@JsonSerialize(using = FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModelSerializer.class)

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel implements FetchEditHistoryGraphQLInterfaces$FetchEditHistoryQuery, Cloneable {
  public static final Parcelable.Creator<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel> CREATOR = new Parcelable.Creator<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel>() {
    public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel createFromParcel(Parcel parcel) {
      return new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel(parcel);
    }

    public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel[] newArray(int size) {
      return new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel[size];
    }
  };
  public int cachedHashCode = 0;

  /**
   * The JSON key "__type__" maps to this field; in this class, only the Parcel code reads or
   * writes it.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;

  @JsonProperty("edit_history")
  @Nullable
  final FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel editHistory;

  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel() {
    this(new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$Builder());
  }

  @Nullable
  public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel getEditHistory() {
    return this.editHistory;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModelDeserializer.jsonFields;
  }

  /**
   * Always returns Node, whatever the graphqlObjectType field holds.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Node;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeParcelable records a null marker for a missing value, so absent fields come back as null;
   * the type is written first and the history second.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.graphqlObjectType, flags);
    parcel.writeParcelable(this.editHistory, flags);
  }

  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel(Parcel source) {
    // The fields are read in the same order they were written, each with its own class's loader.
    this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.editHistory = (FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel) source.readParcelable(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel.class.getClassLoader());
  }

  /**
   * Unlike the connection model, nothing here fills in defaults, so a null in the builder stays
   * null.
   */
  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.editHistory = builder.editHistory;
  }

  /**
   * The copy is shallow, so the clone and the original share one editHistory object.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The visitor goes into the edit history only when visitModel returns true and the history is
   * present; afterVisitModel always runs last.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this) && this.editHistory != null) {
      this.editHistory.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast rethrows the throwable as it is, without a throws clause.
    throw (T) thrown;
  }
}
