/*
 * Holds the result of the tray tagged-stickers query: an object type read from the JSON key
 * "__type__" and a nested tagged-stickers model under "tagged_stickers". Instances are built from
 * a Builder, rebuilt from a Parcel through CREATOR, or produced from JSON by the annotated
 * generated deserializer. Both fields are final, so an instance does not change after
 * construction. A visitor passed to accept sees this object first and may then descend into the
 * nested stickers model.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel
    implements
    FetchStickersGraphQLInterfaces$FetchTrayTaggedStickersQuery,
    Cloneable {
  /**
   * Delegates to the Builder constructor, so each field takes whatever value a fresh, unset
   * Builder holds.
   */
  private FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel() {
    this(new FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$Builder());
  }

  /**
   * Must read in exactly the order writeToParcel writes: the object type, then the tagged
   * stickers. A null field that was written comes back as null.
   */
  private FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel(Parcel parcel) {
    graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    taggedStickers = (FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(graphqlObjectType, flags);
    dest.writeParcelable(taggedStickers, flags);
  }

  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel>() {
    @Override
    public FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel createFromParcel(Parcel source) {
      return new FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel(source);
    }

    @Override
    public FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel[size];
    }
  };
  public int cachedHash = 0;
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("tagged_stickers")
  @Nullable
  final FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel taggedStickers;

  @Override
  public Object clone() {
    try {
      // Object.clone gives a shallow copy, so the copy shares the same nested tagged-stickers
      // model. The class implements Cloneable, so the catch only wraps the checked exception.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$Builder builder) {
    super();
    this.graphqlObjectType = builder.graphqlObjectType;
    this.taggedStickers = builder.taggedStickers;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The map is a static field of the generated deserializer, shared by all instances.
    return FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // A fixed value, independent of the graphqlObjectType field read from JSON.
    return GraphQLObjectType.ObjectType.Node;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, or there is no nested model, the nested model is skipped.
    // afterVisitModel still runs in both cases, so each visit is closed.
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
