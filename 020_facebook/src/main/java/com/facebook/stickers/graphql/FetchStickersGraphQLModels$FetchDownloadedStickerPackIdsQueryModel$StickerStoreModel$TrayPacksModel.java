/*
 * Wraps the list of pack nodes returned under a sticker store's tray packs for the
 * downloaded-pack-ids query. The builder constructor turns a missing list into an empty
 * ImmutableList, so instances built that way never hold null nodes. Parceling writes the whole
 * list with writeList and reads it back with the NodesModel class loader, so each element goes
 * through NodesModel's own writeToParcel and CREATOR. accept walks a visitor into every node in
 * list order when the visitor asks to descend, then closes with afterVisitModel on this object.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel implements FetchStickersGraphQLInterfaces$FetchDownloadedStickerPackIdsQuery$StickerStore$TrayPacks, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel>() {
        public FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel(parcel);
        }

        public FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel[] newArray(int size) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel[size];
        }
    };
    /**
     * Not part of the parcel data, so an instance rebuilt through CREATOR starts at 0 regardless
     * of the sender's value.
     */
    public int modelVersion = 0;
    @Nullable
    @JsonProperty("nodes")
    final ImmutableList<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel> nodes;

    /**
     * Goes through the builder constructor, so a Builder that starts with no nodes still yields an
     * empty list here rather than null.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel() {
        this(new FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModel_StickerStoreModel_TrayPacksModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PacksInTrayConnection;
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$Builder builder) {
        ImmutableList of;
        // A null list from the builder is replaced with ImmutableList.of(), so code iterating
        // nodes after this constructor sees zero elements instead of a null.
        if (builder.nodes == null) {
            of = ImmutableList.of();
        } else {
            of = builder.nodes;
        }
        this.nodes = of;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // writeList records the element count and then writes each node as a tagged value; a list
        // of three nodes becomes a count of 3 followed by three NodesModel entries.
        out.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone refers to the same nodes list as the
            // original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // Children are visited only when visitModel returns true for this object; the null check
        // guards instances whose nodes did not come from the builder constructor.
        if (modelVisitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                // Each element is cast to GraphQLVisitableModel so it can receive the same
                // visitor; an element of any other type would fail here with a ClassCastException.
                GraphQLVisitableModel model = (GraphQLVisitableModel) it.next();
                model.accept(modelVisitor);
            }
        }
        // Runs whether or not the children were visited, so each visitModel call on this object is
        // paired with one afterVisitModel call.
        modelVisitor.afterVisitModel(this);
    }

    private FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel(Parcel parcel) {
        // The NodesModel class loader lets readArrayList resolve each element's CREATOR, and the
        // resulting ArrayList is converted to an ImmutableList to match the field's type.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel.class.getClassLoader()));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
