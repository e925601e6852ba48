/*
 * Holds the list of available pack nodes as an immutable list of NodesModel entries. Building
 * through the Builder replaces a missing list with an empty one. The Parcel path writes the list
 * with writeList and rebuilds it with readArrayList, then converts it to an ImmutableList. The
 * accept method visits each node in list order, and only when visitModel returns true.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModel_AvailablePacksModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModel_AvailablePacksModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel implements FetchStickersGraphQLInterfaces$FetchStoreStickerPackIdsQuery$StickerStore$AvailablePacks, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel>() {
        public FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel(parcel);
        }

        public FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel[] newArray(int i) {
            return new FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel[i];
        }
    };
    /**
     * Every constructor sets this to 0. It is public and mutable, and clone copies its current
     * value.
     */
    public int cachedHash;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel$NodesModel> nodes;

    /**
     * Hands the work to an empty Builder; if the Builder's list is null, the constructor below
     * turns it into an empty list.
     */
    private FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel() {
        this(new FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel(Parcel parcel) {
        this.cachedHash = 0;
        // readArrayList rebuilds the elements written by writeList, using NodesModel's class
        // loader for each Parcelable element. ImmutableListHelper then turns the result into an
        // ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel$NodesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList writes the element count and then each element; the NodesModel elements are
        // Parcelable, so each one writes itself.
        parcel.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy; the clone shares the same immutable nodes list, which cannot be
            // changed through either instance.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel$Builder builder) {
        this.cachedHash = 0;
        // A null list from the Builder becomes ImmutableList.of(). For example, a Builder that
        // never received a nodes list yields a model whose nodes has size 0, so callers can
        // iterate it without a null check.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static jsonFieldMap, which every instance shares.
        return FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModel_AvailablePacksModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always returns AvailableStickerPacksConnection.
        return GraphQLObjectType.ObjectType.AvailableStickerPacksConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel always runs first, and nodes is checked only after it returns true. The null
        // check covers instances that did not come through the Builder's empty-list substitution.
        if (graphQLModelVisitor.visitModel(this) && this.nodes != null) {
            // The iterator is raw, so each element is cast to GraphQLVisitableModel; an element
            // that does not implement it makes the cast throw ClassCastException.
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        // Runs even when visitModel returned false or nodes is null, so every visitModel call gets
        // a matching afterVisitModel.
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
