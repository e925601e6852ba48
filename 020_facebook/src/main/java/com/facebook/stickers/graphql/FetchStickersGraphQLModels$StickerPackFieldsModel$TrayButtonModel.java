/*
 * Wraps the optional normal-state image of a sticker pack tray button and carries it through
 * parceling and visiting as a nested model. writeToParcel stores the child with writeParcelable,
 * and the Parcel constructor reads it back with the child class's loader, so the child's own
 * CREATOR rebuilds it. Visitors see this SelectableIcon first and then, only if they choose to
 * descend, the normal image.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel implements FetchStickersGraphQLInterfaces$StickerPackFields$TrayButton, Cloneable {
  /**
   * Android uses this static CREATOR to rebuild the model from a Parcel. newArray only allocates a
   * typed array.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel> CREATOR = new Parcelable.Creator() {
    public FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel(parcel);
    }


    public FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel[size];
    }
  };

  public int cachedHash = 0;
  @Nullable
  @JsonProperty("normal")
  final FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel normal;

  private FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel() {
    // An empty builder gives normal whatever value that builder holds, with no default
    // substituted.
    this(new FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$Builder());
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel(Parcel p) {
    // NormalModel's class loader lets Parcel resolve the class name it wrote. A null written by
    // writeParcelable reads back as null.
    normal = (FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel) p.readParcelable(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Passes the caller's flags on to the child's writeToParcel.
    dest.writeParcelable(normal, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone points at the same NormalModel instance.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$Builder builder) {
    // The child model is taken by reference, so the builder and this model share it.
    normal = builder.normal;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getGraphQLObjectType() {
    return GraphQLObjectType.ObjectType.SelectableIcon;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Descends into normal only when visitModel returns true and the child exists. afterVisitModel
    // runs whatever visitModel returned.
    if (visitor.visitModel(this)) {
      if (normal != null) {
        normal.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the caught throwable is rethrown as is, without a checked
    // declaration.
    throw (T) thrown;
  }
}
