/*
 * Carries the pagination state of the owned sticker packs connection: a nullable end cursor and a
 * has-next-page flag. It has no child models, so a visit is just the opening and closing calls on
 * this node. Parcelling writes the flag as one byte and then the cursor string, and the Parcel
 * constructor reads them back in that same order. Swapping either side alone would misread the
 * byte as part of the string. Cloning gives a shallow copy, which here only shares the immutable
 * cursor string.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel implements FetchStickersGraphQLInterfaces$FetchOwnedStickerPacksQuery$StickerStore$OwnedPacks$PageInfo, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel> CREATOR;
    public int modelVersion = 0;
    /**
     * Nullable. A null cursor survives parcelling because writeString and readString both carry
     * null.
     */
    @JsonProperty("end_cursor")
    @Nullable
    final String endCursor;
    /**
     * Primitive, so it defaults to false rather than null when absent.
     */
    @JsonProperty("has_next_page")
    final boolean hasNextPage;

    /**
     * Copies both values from the builder. The order of the two assignments has no effect.
     */
    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel$Builder builder) {
        this.hasNextPage = builder.hasNextPage;
        this.endCursor = builder.endCursor;
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel() {
        this(new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel$Builder());
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Every instance reports PageInfo.
        return GraphQLObjectType.ObjectType.PageInfo;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The result of visitModel is not checked, since there are no children it could skip.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the flag as one byte: true writes 1 and false writes 0.
        dest.writeByte((byte) (this.hasNextPage ? 1 : 0));
        // Must stay after the flag byte, because the Parcel constructor reads the byte first.
        dest.writeString(this.endCursor);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the boolean and the cursor reference; no deeper copy is needed
            // for these two values.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The static field map held by the deserializer, the same object for every instance.
        return FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModel_PageInfoModelDeserializer.jsonFieldMap;
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel(Parcel in) {
        boolean hasNext;
        // Only the exact byte 1 gives true. A stored 1 reads back as true, while 0 or any other
        // byte reads as false.
        if (in.readByte() == (byte) 1) {
            hasNext = true;
        } else {
            hasNext = false;
        }
        this.hasNextPage = hasNext;
        // Read second, in step with writeToParcel. A parcelled null cursor comes back as null.
        this.endCursor = in.readString();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast, so the original throwable propagates as is.
        throw (T) thrown;
    }

    static {
        // Rebuilds instances from the parcel layout of byte flag then cursor string.
        CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel>() {
            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel createFromParcel(Parcel in) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel(in);
            }

            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel[] newArray(int size) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel[size];
            }
        };
    }
}
