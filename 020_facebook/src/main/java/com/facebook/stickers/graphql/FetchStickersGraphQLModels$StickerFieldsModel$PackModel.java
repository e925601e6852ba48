/*
 * Holds the nullable id of the pack a sticker belongs to, for JSON, parcel and visitor use. The id
 * is fixed once by the builder or parcel constructor, and writeToParcel writes only that string,
 * which the parcel constructor reads back.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerFieldsModel_PackModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerFieldsModel_PackModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerFieldsModel$PackModel implements FetchStickersGraphQLInterfaces$StickerFields$Pack, Cloneable {
    /**
     * Parcel.readParcelable in the sticker model finds this creator by its name when rebuilding
     * the pack field.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerFieldsModel$PackModel> CREATOR = new FetchStickersGraphQLModels$StickerFieldsModel$PackModel$1();
    public int cachedHash;
    @JsonProperty("id")
    @Nullable
    final String id;

    @Override
    public Object clone() {
        try {
            // The clone is shallow; since id is a final String, original and copy hold the same
            // reference.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchStickersGraphQLModels$StickerFieldsModel$PackModel() {
        // Delegating to a fresh builder keeps one construction path, so the id comes from whatever
        // the builder holds.
        this(new FetchStickersGraphQLModels$StickerFieldsModel$PackModel$Builder());
    }

    FetchStickersGraphQLModels$StickerFieldsModel$PackModel(Parcel parcel) {
        this.cachedHash = 0;
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only one string is written, so the parcel constructor must read exactly one string to
        // stay aligned with anything written after it in the same parcel.
        parcel.writeString(this.id);
    }

    private FetchStickersGraphQLModels$StickerFieldsModel$PackModel(FetchStickersGraphQLModels$StickerFieldsModel$PackModel$Builder builder) {
        this.cachedHash = 0;
        this.id = builder.id;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_StickerFieldsModel_PackModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getType() {
        // The tag is constant and reported even when id is null.
        return GraphQLObjectType.ObjectType.StickerPack;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // With no nested models, the visitor's return value has nothing to gate.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
