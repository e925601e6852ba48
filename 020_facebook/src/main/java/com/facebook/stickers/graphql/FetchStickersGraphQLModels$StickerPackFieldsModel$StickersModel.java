/*
 * Holds the list of sticker nodes inside a sticker pack as an immutable value. The value can be
 * sent through an Android Parcel and walked by a GraphQL model visitor. Instances come from a
 * builder, from a Parcel through CREATOR, or from JSON through the annotated deserializer, whose
 * static field map getJsonFields exposes. writeToParcel and the Parcel constructor handle the same
 * single list, so a round trip restores the nodes in their original order.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_StickersModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_StickersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel implements FetchStickersGraphQLInterfaces$StickerPackFields$Stickers, Cloneable {
  /**
   * Android finds this static field by name when unparceling. createFromParcel hands the Parcel to
   * the private constructor, and newArray only allocates an empty typed array of the requested
   * length.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel> CREATOR = new Parcelable.Creator() {
    public FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel(parcel);
    }


    public FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel[size];
    }
  };

  public int cachedHash = 0;
  @Nullable
  @JsonProperty("nodes")
  final ImmutableList<FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel> nodes;

  /**
   * An empty builder carries no nodes, so an instance made here ends up holding an empty list
   * rather than null.
   */
  private FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel() {
    this(new FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$Builder());
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel(Parcel p) {
    // Reads back the list that writeToParcel wrote, using the node class's loader so the nested
    // node objects can be resolved.
    nodes = ImmutableListHelper.toImmutableList(p.readArrayList(FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(nodes);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone and the original share the same immutable
      // nodes list.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel(FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$Builder builder) {
    // A null list from the builder becomes an empty list, so a model built this way never holds
    // null nodes.
    if (builder.nodes == null) {
      nodes = ImmutableList.of();
    } else {
      nodes = builder.nodes;
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStickersGraphQLModels_StickerPackFieldsModel_StickersModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getGraphQLObjectType() {
    return GraphQLObjectType.ObjectType.StickersInPackConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true, but afterVisitModel runs in either
    // case, so every visited model gets a matching after call. Each node is cast to
    // GraphQLVisitableModel so its accept can be called.
    if (visitor.visitModel(this)) {
      if (nodes != null) {
        Iterator<FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel> itr = nodes.iterator();
        while (itr.hasNext()) {
          ((GraphQLVisitableModel) itr.next()).accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, the cast is unchecked and the original throwable leaves unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(e), so the compiler
    // sees that branch end.
    throw (T) thrown;
  }
}
