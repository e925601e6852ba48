/*
 * Holds one nullable URI for a sticker pack's preview image and passes it through JSON, Android
 * parcels and GraphQL visitors. The uri is set once from a builder or a parcel, and the parcel
 * format is that single string.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_PreviewImageModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_PreviewImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel implements FetchStickersGraphQLInterfaces$StickerPackFields$PreviewImage, Cloneable {
    /**
     * Public static CREATOR is the name Android's parcel reader looks up to build instances.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel> CREATOR = new FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel$1();
    public int cachedHash;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    @Override
    public Object clone() {
        try {
            // Returns a shallow copy; the uri string is shared by both objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel() {
        // The no-argument path runs through the builder constructor, so the builder's current uri
        // value becomes this model's uri.
        this(new FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel$Builder());
    }

    FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel(Parcel parcel) {
        this.cachedHash = 0;
        // Reads back the one string writeToParcel stores; null stays null.
        this.uri = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
    }

    private FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel(FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel$Builder builder) {
        this.cachedHash = 0;
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Unlike the sticker-field image models, this one reads the deserializer's jsonFieldMap
        // field; every instance gets the same static map.
        return FetchStickersGraphQLModels_StickerPackFieldsModel_PreviewImageModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getType() {
        // Reports the generic image tag, the same as the thread and animated image models.
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // No children exist, so visitModel's return value is not used before afterVisitModel.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException is only for the compiler; the method always throws and never
        // returns.
        throw (T) thrown;
    }
}
