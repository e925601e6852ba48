/*
 * Carries paging data for the tray packs of the downloaded-packs query: an optional end cursor and
 * a flag saying whether another page exists. Both fields are final and come from a Builder, from a
 * Parcel, or from the Jackson deserializer named in the annotations; getJsonFields returns that
 * deserializer's FIELDS map. There are no child models, so a visitor sees only this object. In the
 * parcel the flag byte comes before the cursor string, and the writer and the parcel constructor
 * both keep that order.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel implements FetchStickersGraphQLInterfaces$FetchDownloadedStickerPacksQuery$StickerStore$TrayPacks$PageInfo, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel>() {
        public FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel(parcel);
        }

        public FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel[size];
        }
    };
    /**
     * Not included in the parcel, so an instance made through CREATOR starts at 0.
     */
    public int modelVersion = 0;
    @Nullable
    @JsonProperty("end_cursor")
    final String endCursor;
    @JsonProperty("has_next_page")
    final boolean hasNextPage;

    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel() {
        // Both fields take whatever values a fresh Builder starts with.
        this(new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModel_PageInfoModelDeserializer.FIELDS;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PageInfo;
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel$Builder builder) {
        // Copies both values straight from the builder; a null endCursor stays null.
        this.hasNextPage = builder.hasNextPage;
        this.endCursor = builder.endCursor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The flag is written first, as byte 1 or 0, then the cursor. Changing this order without
        // changing the reads in the parcel constructor would misread both fields.
        out.writeByte((byte) (this.hasNextPage ? 1 : 0));
        // writeString accepts null and readString returns it as null, so a missing cursor survives
        // the round trip.
        out.writeString(this.endCursor);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone yields a shallow copy; anything thrown is rethrown unchanged through
            // sneakyThrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // The result of visitModel is ignored because there is nothing beneath this object to
        // descend into.
        modelVisitor.visitModel(this);
        modelVisitor.afterVisitModel(this);
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel(Parcel parcel) {
        // Uses the same mapping as writeToParcel: byte 1 gives true, byte 0 gives false, and any
        // other byte would also give false.
        this.hasNextPage = 1 == parcel.readByte();
        this.endCursor = parcel.readString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
