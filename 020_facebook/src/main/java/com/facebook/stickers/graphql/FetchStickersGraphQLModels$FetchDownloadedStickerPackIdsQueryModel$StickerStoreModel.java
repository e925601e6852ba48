/*
 * Forms the middle level of the downloaded-pack-ids query model: a sticker store that holds one
 * optional tray-packs connection. Data moves from the root query model into this object and on
 * into the tray packs, in two ways. When parceling, the child is written as a nested Parcelable;
 * when visiting, accept forwards the visitor to the child. The JSON field map comes from the
 * generated deserializer named in the annotations, and the reported object type is always
 * StickerStore.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel implements FetchStickersGraphQLInterfaces$FetchDownloadedStickerPackIdsQuery$StickerStore, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel>() {
        public FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel(parcel);
        }

        public FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel[size];
        }
    };
    /**
     * Left out of the parcel data, so an unparceled instance starts at 0.
     */
    public int modelVersion = 0;
    @Nullable
    @JsonProperty("tray_packs")
    final FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel trayPacks;

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel() {
        // Field values come from whatever a fresh Builder holds, and trayPacks may therefore be
        // null.
        this(new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StickerStore;
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$Builder builder) {
        // Takes the builder's trayPacks as is, null included; unlike the nodes list one level
        // down, no empty default is substituted.
        this.trayPacks = builder.trayPacks;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // writeParcelable stores the child's class name before its contents, or a null marker when
        // trayPacks is null, and readParcelable in the parcel constructor depends on that layout.
        out.writeParcelable(this.trayPacks, flags);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share the same trayPacks instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // The child is visited only if visitModel returns true and trayPacks is present;
        // afterVisitModel below runs in every case.
        if (modelVisitor.visitModel(this) && this.trayPacks != null) {
            this.trayPacks.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel(Parcel parcel) {
        // The TrayPacksModel class loader lets readParcelable resolve the class name written by
        // writeToParcel; a null marker yields null, so trayPacks may be null after unparceling.
        this.trayPacks = (FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel.class.getClassLoader());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
