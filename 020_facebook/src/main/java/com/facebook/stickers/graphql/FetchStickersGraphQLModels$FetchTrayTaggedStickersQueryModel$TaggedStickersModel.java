/*
 * Holds the tagged-stickers connection of the tray query, whose list elements are plain sticker
 * field models with no preview image. The Builder path replaces a null list with an empty one, and
 * the Parcel path rebuilds the list from readArrayList through ImmutableListHelper, reading back
 * what writeList wrote. accept sends a GraphQLModelVisitor to each sticker model in list order,
 * between this model's own visitModel and afterVisitModel calls.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModel_TaggedStickersModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModel_TaggedStickersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel implements FetchStickersGraphQLInterfaces$FetchTrayTaggedStickersQuery$TaggedStickers, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel> CREATOR = new FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchStickersGraphQLModels$StickerFieldsModel> nodes;

    private FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel() {
        this(new FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel$Builder builder) {
        // A null Builder list becomes ImmutableList.of(), so a model built through a Builder
        // always exposes a non-null list.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel(Parcel parcel) {
        // The StickerFieldsModel class loader resolves each parcelled element; this read must stay
        // paired with writeList in writeToParcel.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$StickerFieldsModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Writes the size and then each sticker model, so a list of 3 writes a count of 3 and
        // three records that readArrayList rebuilds in the same order.
        out.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable list and sticker models.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map, here taken from the deserializer's
        // jsonFieldMap field.
        return FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModel_TaggedStickersModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StickersWithTagConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // If visitModel returns false or the list is null, no sticker is visited, but
        // afterVisitModel below still runs; each element is visited through the
        // GraphQLVisitableModel interface.
        if (modelVisitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(modelVisitor);
            }
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the declared return type only
        // lets clone write throw rethrow(...).
        throw (T) thrown;
    }
}
