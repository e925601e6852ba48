/*
 * Holds one sticker pack entry from the downloaded-pack-ids query: an optional id string and a
 * messenger-only flag, both final and set once. Instances come from a Builder, from an Android
 * Parcel through CREATOR, or from the Jackson deserializer named in the annotations, whose field
 * map getJsonFields also hands out. The parcel constructor must read the fields in the same order
 * writeToParcel writes them, with the id string first and the flag byte second. As a leaf of the
 * query's model tree, accept reports only this object to a visitor.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel implements FetchStickersGraphQLInterfaces$FetchDownloadedStickerPackIdsQuery$StickerStore$TrayPacks$Nodes, Cloneable {
    /**
     * Lets Android rebuild instances from a Parcel through the private parcel constructor;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel>() {
        public FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel(parcel);
        }

        public FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel[size];
        }
    };
    /**
     * Neither written to nor read from the parcel, so an instance recreated through CREATOR starts
     * at 0 whatever value the sending instance held.
     */
    public int modelVersion = 0;
    @Nullable
    @JsonProperty("id")
    final String id;
    @JsonProperty("is_messenger_only")
    final boolean isMessengerOnly;

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel$Builder builder) {
        this.id = builder.id;
        this.isMessengerOnly = builder.isMessengerOnly;
    }

    /**
     * Delegates to the builder constructor with a fresh Builder, so both fields take whatever
     * values that new Builder starts with.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel() {
        this(new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel$Builder());
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModel_NodesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StickerPack;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        // The boolean travels as a single byte, 1 for true and 0 for false, and the parcel
        // constructor decodes it with the same mapping.
        out.writeByte((byte) (this.isMessengerOnly ? 1 : 0));
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow copy. Because the class implements Cloneable,
        // CloneNotSupportedException is not expected, and anything thrown is passed on unchanged
        // through sneakyThrow rather than wrapped.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // This object has no child models, so the boolean returned by visitModel is not consulted
        // and afterVisitModel follows at once.
        modelVisitor.visitModel(this);
        modelVisitor.afterVisitModel(this);
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel(Parcel parcel) {
        this.id = parcel.readString();
        // Only a byte equal to 1 reads as true: a written 1 comes back true, a written 0 comes
        // back false.
        this.isMessengerOnly = 1 == parcel.readByte();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
