/*
 * Wraps a list of filter value models and moves it between JSON, an Android Parcel and a one-slot
 * flat buffer table. The builder constructor and the getter both turn a missing list into an empty
 * ImmutableList, so callers of getNodes never receive null. A visitor that accepts this model is
 * passed to every list entry in order, each of which may walk its own children.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModel_FilterValuesModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModel_FilterValuesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields$FilterValues, Cloneable {
    public int state = 0;

    @JsonProperty("nodes")
    @Nullable
    ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel> nodes;

    /**
     * The byte argument is never read; it only distinguishes this constructor from the private
     * Parcel one.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel(Parcel p, byte marker) {
        this(p);
    }
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel$Builder());
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel(Parcel p) {
        // readArrayList rebuilds each entry with the given class loader, and the result is then
        // turned into an ImmutableList; a list that writeList wrote as null comes back from
        // readArrayList as null.
        this.nodes = ImmutableListHelper.toImmutableList(p.readArrayList(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel.class.getClassLoader()));
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel$Builder builder) {
        // Swapping null for an empty list here means a model built through the builder never holds
        // a null list.
        if (builder.nodes == null) {
            nodes = ImmutableList.of();
        }
        else {
            nodes = builder.nodes;
        }
    }
    @Override
    @Nonnull
    public final ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel> getNodes() {
        // The null check covers the Parcel and flat buffer paths, which do not pass through the
        // builder's null replacement.
        return nodes == null ? ImmutableList.of() : nodes;
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && nodes != null) {
            // Each entry is cast to GraphQLVisitableModel and visited in list order, only after
            // visitModel returns true; a null list skips the loop.
            for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
    }
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        // The whole list is written as one vector before startObject(1) opens this table, and the
        // vector's offset goes into slot 0.
        int nodesOffset = flatBufferbuilder.createFlattenableList(nodes);
        flatBufferbuilder.startObject(1);
        flatBufferbuilder.addReference(0, nodesOffset);
        return flatBufferbuilder.endObject();
    }
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Reads the vector in slot 0 as filter value models and turns it into an ImmutableList.
        nodes = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(position, 0, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel.class));
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        // Writes the list with its length so the Parcel constructor can read it back with
        // readArrayList; a null list is written as null.
        p.writeList(nodes);
    }
    public final int getGraphQLType() {
        return 378;
    }
    @Override
    public final Object clone() {
        // A shallow copy: the clone and the original share the same list and its entries.
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModel_FilterValuesModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel createFromParcel(Parcel p) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel[] newArray(int size) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel[size];
        }
    };

    /**
     * The erased cast throws the caught Throwable unchanged, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
