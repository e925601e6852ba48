/*
 * Wraps the list of sticker nodes returned for the tagged-stickers-with-previews query. The single
 * list field is filled from a Builder, from JSON via the annotated generated deserializer, or from
 * a Parcel as a list. Building from a Builder turns a missing list into an empty one. accept hands
 * a visitor this connection and then each node in list order.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel
    implements
    FetchStickersGraphQLInterfaces$FetchTrayTaggedStickersWithPreviewsQuery$TaggedStickers,
    Cloneable {
  /**
   * Uses a fresh Builder. Since its nodes are null unless set, the Builder constructor makes the
   * list empty.
   */
  private FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel() {
    this(new FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$Builder());
  }

  /**
   * The list is read with the node class's loader so each element can be rebuilt through that
   * class's CREATOR. The result is converted to an ImmutableList to match the field type. Element
   * order is the order writeList produced.
   */
  private FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel(Parcel parcel) {
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the whole list in one call. This must stay paired with readArrayList in the Parcel
    // constructor, which expects a list as the only value.
    dest.writeList(this.nodes);
  }

  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel>() {
    @Override
    public FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel createFromParcel(Parcel source) {
      return new FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel(source);
    }

    @Override
    public FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel[size];
    }
  };
  public int cachedHashCode = 0;
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> nodes;

  @Override
  public Object clone() {
    try {
      // The clone shares the same ImmutableList instance. This is safe to share because the list
      // cannot be modified.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$Builder builder) {
    super();
    // A null list from the Builder becomes ImmutableList.of(), so code built this way sees an
    // empty list rather than null when no nodes were set.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the generated deserializer's static field map, common to all instances.
    return FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed type for this connection object, regardless of its content.
    return GraphQLObjectType.ObjectType.StickersWithTagConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    boolean traverse = visitor.visitModel(this);
    // The null check still guards a node list that came from a Parcel rather than a Builder. Nodes
    // are visited one by one in list order: with three nodes, accept is called three times before
    // afterVisitModel.
    if (traverse && this.nodes != null) {
      Iterator<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> iterator = this.nodes.iterator();
      while (iterator.hasNext()) {
        FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel model = iterator.next();
        model.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Throws the given throwable without the compiler requiring it to be declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
