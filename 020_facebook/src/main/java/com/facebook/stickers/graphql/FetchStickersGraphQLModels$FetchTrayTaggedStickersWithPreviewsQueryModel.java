/*
 * Top-level result of the tagged-stickers-with-previews query, holding the object type from
 * "__type__" and the nested connection from "tagged_stickers". It mirrors the plain tray query
 * model but points to the preview-carrying connection type. Instances come from a Builder, from a
 * Parcel via CREATOR, or from JSON through the annotated generated deserializer. A visitor reaches
 * the connection, and through it each sticker node, by way of accept.
 */
package com.facebook.stickers.graphql;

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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel
    implements
    FetchStickersGraphQLInterfaces$FetchTrayTaggedStickersWithPreviewsQuery,
    Cloneable {
  /**
   * Delegates to the Builder constructor, so fields take a fresh Builder's values.
   */
  private FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel() {
    this(new FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$Builder());
  }

  /**
   * The read order, object type then tagged stickers, must match writeToParcel exactly. The
   * connection is read with its own class loader so its CREATOR resolves.
   */
  private FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel(Parcel parcel) {
    graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    taggedStickers = (FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null field is written as a null marker, which readParcelable turns back into null.
    dest.writeParcelable(graphqlObjectType, flags);
    dest.writeParcelable(taggedStickers, flags);
  }

  /**
   * Required by Android under the exact name CREATOR. Both methods simply construct or allocate
   * instances.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel>() {
    @Override
    public FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel createFromParcel(Parcel source) {
      return new FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel(source);
    }

    @Override
    public FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel[size];
    }
  };
  public int cachedHash = 0;
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("tagged_stickers")
  @Nullable
  final FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel taggedStickers;

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone and the original point at the same connection model.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$Builder builder) {
    super();
    this.graphqlObjectType = builder.graphqlObjectType;
    this.taggedStickers = builder.taggedStickers;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The map belongs to the generated deserializer and is shared by every instance.
    return FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed value, not derived from the graphqlObjectType field.
    return GraphQLObjectType.ObjectType.Node;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel returning false or a null connection stops the descent. afterVisitModel is still
    // called in every case.
    boolean traverse = visitor.visitModel(this);
    if (traverse && this.taggedStickers != null) {
      this.taggedStickers.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Throws the given throwable without the compiler requiring it to be declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
