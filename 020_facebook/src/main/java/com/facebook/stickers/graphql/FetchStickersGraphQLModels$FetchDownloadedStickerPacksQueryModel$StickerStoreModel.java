/*
 * Models a sticker-store object that holds one optional tray-packs connection. It moves between
 * JSON, a builder and a Parcel. It sits between the downloaded-packs query root and the tray-packs
 * model. Its Parcel form writes the nested model whole through writeParcelable. A visitor's walk
 * passes down into that model when this level lets it.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel implements FetchStickersGraphQLInterfaces$FetchDownloadedStickerPacksQuery$StickerStore, Cloneable {
    /**
     * Parcel factory found by the name CREATOR. It hands off to the private Parcel constructor and
     * allocates arrays of i empty slots.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel[] newArray(int i) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel[i];
        }
    };
    public int cachedHashCode = 0;
    /**
     * May be null, since both the builder and Parcel paths can leave it unset. accept checks for
     * null before descending.
     */
    @JsonProperty("tray_packs")
    @Nullable
    final FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel trayPacks;

    /**
     * An empty builder leaves trayPacks null.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel() {
        this(new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$Builder());
    }

    /**
     * Reads the single nested model that writeToParcel wrote. It uses the tray-packs class loader
     * so that model's CREATOR can be found.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel(Parcel parcel) {
        this.trayPacks = (FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested model's own writeToParcel does the work, and the flags i pass through to it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.trayPacks, i);
    }

    /**
     * Shallow copy: the clone points at the same trayPacks object as the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Takes the builder's value as is, null included. There is no empty default here, unlike the
     * list fields of the connection models.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$Builder builder) {
        this.trayPacks = builder.trayPacks;
    }

    /**
     * Returns the generated deserializer's static field map.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModelDeserializer.jsonFieldMap;
    }

    /**
     * Reports StickerStore whatever the contents.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StickerStore;
    }

    /**
     * The && stops early, so either a false visitModel or a null trayPacks skips the subtree.
     * afterVisitModel still runs in both cases.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.trayPacks != null) {
            this.trayPacks.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
