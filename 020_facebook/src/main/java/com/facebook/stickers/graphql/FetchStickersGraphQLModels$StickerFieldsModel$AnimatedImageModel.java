/*
 * Holds one nullable image URI for a sticker's animated image and moves it through JSON, Android
 * parcels and GraphQL visitors. The builder or a parcel sets the final uri once; getUri returns it
 * as stored, null included. As a leaf it visits no children.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerFieldsModel_AnimatedImageModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerFieldsModel_AnimatedImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel implements FetchStickersGraphQLInterfaces$StickerFields$AnimatedImage, Cloneable {
    /**
     * Android's parcel reading looks up this static field by name to rebuild instances, so its
     * name and modifiers must not change.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel> CREATOR = new FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel$1();
    public int cachedHash;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    @Override
    public Object clone() {
        try {
            // Cloneable is implemented, so super.clone returns a field-by-field copy sharing the
            // same uri string.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel() {
        this(new FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel$Builder());
    }

    FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel(Parcel parcel) {
        this.cachedHash = 0;
        // readString returns null when writeString stored null, so an absent URI is kept as null.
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

    private FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel$Builder builder) {
        this.cachedHash = 0;
        this.uri = builder.uri;
    }

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The same static map from the deserializer class is returned for every instance.
        return FetchStickersGraphQLModels_StickerFieldsModel_AnimatedImageModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getType() {
        // The type tag is fixed and does not depend on uri; the thread image and preview image
        // models report the same tag.
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The boolean from visitModel is ignored because there are no children to skip;
        // afterVisitModel always follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the compiler accepts throwing a checked exception
        // without a throws clause.
        throw (T) thrown;
    }
}
