/*
 * Holds the list of sticker nodes for a tagged-sticker query result and moves it between JSON,
 * Android Parcels and a visitor walk. Instances come from a builder, from a Parcel through
 * CREATOR, or from the JSON deserializer named in the annotations. The builder path swaps a
 * missing list for an empty one. The list is the only thing parcelled, so writeToParcel and the
 * Parcel constructor must stay in step. A visitor walk calls visitModel on this model, then accept
 * on each node in list order, then afterVisitModel.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModel_TaggedStickersModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModel_TaggedStickersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel implements FetchStickersGraphQLInterfaces$FetchAvailableTaggedStickersQuery$TaggedStickers, Cloneable {
  /**
   * Android finds this field by its exact name CREATOR when rebuilding the model from a Parcel, so
   * it must stay public, static and named this way.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel>() {
    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel(parcel);
    }

    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel[size];
    }
  };

  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchStickersGraphQLModels$StickerFieldsModel> nodes;
  public int cachedHashCode = 0;

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel() {
    this(new FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel$Builder());
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel(Parcel parcel) {
    // The element class's loader lets readArrayList resolve the parcelled nodes. For example,
    // three nodes written by writeList come back as an ArrayList of three, which is then turned
    // into an immutable list.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$StickerFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.nodes);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same nodes list. The catch
      // sends the CloneNotSupportedException that clone declares through rethrow$, so this method
      // needs no throws clause.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel(FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel$Builder builder) {
    // An unset builder list becomes an empty list. A model made by the no-argument constructor
    // therefore has zero nodes, and accept visits none of them.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModel_TaggedStickersModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.StickersWithTagConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false, the nodes are skipped, but afterVisitModel still runs. Each
    // call to accept therefore ends with exactly one afterVisitModel call on this model.
    if (!visitor.visitModel(this) || this.nodes == null) {
      visitor.afterVisitModel(this);
      return;
    }
    for (Iterator iterator = this.nodes.iterator(); iterator.hasNext();) {
      // Each element is cast, so a node that is not a GraphQLVisitableModel would throw
      // ClassCastException here.
      GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
      model.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves with its real type. The
    // RuntimeException return type only lets callers write throw rethrow$(...) as a statement that
    // ends the method.
    throw (T) thrown;
  }
}
