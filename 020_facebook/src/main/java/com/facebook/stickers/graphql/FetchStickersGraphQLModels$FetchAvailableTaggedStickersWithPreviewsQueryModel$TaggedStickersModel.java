/*
 * Holds the list of sticker nodes, each with a preview image, for the previews variant of the
 * tagged-sticker query. It mirrors the plain connection model except for its element type. The
 * builder path turns a missing list into an empty one, the Parcel path writes and reads the whole
 * list as one entry, and the JSON path goes through the annotated deserializer. In accept, each
 * node is visited in list order between visitModel and afterVisitModel on this model. A visitor
 * therefore sees the connection open before any sticker and close after the last one.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel implements FetchStickersGraphQLInterfaces$FetchAvailableTaggedStickersWithPreviewsQuery$TaggedStickers, Cloneable {
  /**
   * Android finds this field by its exact name when unparcelling, so it must stay public and
   * static.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel>() {
    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel(parcel);
    }

    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel[size];
    }
  };

  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> nodes;
  public int cachedHashCode = 0;

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel() {
    this(new FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$Builder());
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel(Parcel parcel) {
    // The NodesModel loader is passed so readArrayList can rebuild each parcelled NodesModel. The
    // plain list it returns is then made immutable.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The list is the only value written, so the Parcel constructor reads exactly one list and
    // nothing else.
    dest.writeList(this.nodes);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone and the original share the same immutable nodes list.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$Builder builder) {
    // A null list becomes ImmutableList.of(). For example, a builder with no nodes gives a list of
    // size 0, not null.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.StickersWithTagConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Returns early when the visitor declines this model or nodes is null, still closing with
    // afterVisitModel.
    if (!visitor.visitModel(this) || this.nodes == null) {
      visitor.afterVisitModel(this);
      return;
    }
    for (Iterator iterator = this.nodes.iterator(); iterator.hasNext();) {
      // Each element is cast to GraphQLVisitableModel, so a non-visitable element would throw
      // ClassCastException here.
      GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
      model.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast to an erased T lets any throwable, checked or not, leave clone without a
    // throws clause.
    throw (T) thrown;
  }
}
