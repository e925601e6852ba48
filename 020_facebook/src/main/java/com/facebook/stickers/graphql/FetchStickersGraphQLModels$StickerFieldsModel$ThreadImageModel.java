/*
 * Holds one nullable URI for a sticker's thread image, shaped like the animated image model, and
 * carries it through JSON, parcels and GraphQL visitors. The sticker model writes and reads it
 * between the pack and the animated image, so its one-string parcel format must stay in step with
 * that order.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerFieldsModel_ThreadImageModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerFieldsModel_ThreadImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel implements FetchStickersGraphQLInterfaces$StickerFields$ThreadImage, Cloneable {
    /**
     * Must remain public static CREATOR for Android's readParcelable to find it.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel> CREATOR = new FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel$1();
    public int cachedHash;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    @Override
    public Object clone() {
        try {
            // Object.clone only refuses classes that are not Cloneable, so the catch just forwards
            // anything thrown unchanged.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel() {
        this(new FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel$Builder());
    }

    FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel(Parcel parcel) {
        this.cachedHash = 0;
        // A null URI written with writeString comes back as null here.
        this.uri = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes just the URI with no type or size marker, so reader and writer depend on sharing
        // this one-string layout.
        parcel.writeString(this.uri);
    }

    private FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel(FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel$Builder builder) {
        this.cachedHash = 0;
        this.uri = builder.uri;
    }

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns a static map owned by the deserializer class, shared by all instances.
        return FetchStickersGraphQLModels_StickerFieldsModel_ThreadImageModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A leaf model: visitModel's result is ignored and afterVisitModel is always called.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T does nothing at run time, so the original throwable propagates
        // with its own type.
        throw (T) thrown;
    }
}
