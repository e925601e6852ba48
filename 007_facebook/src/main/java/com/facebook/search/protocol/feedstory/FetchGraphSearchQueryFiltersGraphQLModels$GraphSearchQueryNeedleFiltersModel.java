/*
 * Wraps a list of main filter fragment models and converts it to and from JSON, an Android Parcel
 * and a one-slot flat buffer table. The builder constructor swaps a null list for an empty one and
 * getNeedleFilters does the same, so the getter never returns null. A visitor that accepts this
 * model walks every entry in list order, and each entry passes the visitor on to its own filter.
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
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryNeedleFiltersModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryNeedleFiltersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryNeedleFilters, Cloneable {
    public int state = 0;

    @JsonProperty("needle_filters")
    @Nullable
    ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel> needleFilters;

    /**
     * The byte argument is ignored; it only separates this constructor from the private Parcel
     * one.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel(Parcel p, byte marker) {
        this(p);
    }
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel$Builder());
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel(Parcel p) {
        // readArrayList rebuilds each entry with the given class loader before the result is
        // turned into an ImmutableList; a list written as null comes back from readArrayList as
        // null.
        this.needleFilters = ImmutableListHelper.toImmutableList(p.readArrayList(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel.class.getClassLoader()));
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel$Builder builder) {
        // Replacing null with an empty list here means a model built through the builder never
        // stores a null list.
        if (builder.needleFilters == null) {
            needleFilters = ImmutableList.of();
        }
        else {
            needleFilters = builder.needleFilters;
        }
    }
    @Override
    @Nonnull
    public final ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel> getNeedleFilters() {
        // The null check covers the Parcel and flat buffer paths, which skip the builder's
        // replacement.
        return needleFilters == null ? ImmutableList.of() : needleFilters;
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && needleFilters != null) {
            // Each entry is cast to GraphQLVisitableModel and visited in order, only after
            // visitModel returns true; a null list skips the loop.
            for (Iterator iterator = needleFilters.iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
    }
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        // The list is written as one vector before startObject(1) opens this table, and the
        // vector's offset goes into slot 0.
        int needleFiltersOffset = flatBufferbuilder.createFlattenableList(needleFilters);
        flatBufferbuilder.startObject(1);
        flatBufferbuilder.addReference(0, needleFiltersOffset);
        return flatBufferbuilder.endObject();
    }
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Reads the vector in slot 0 back as main filter fragment models and turns it into an
        // ImmutableList.
        needleFilters = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(position, 0, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel.class));
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        // Writes the list with its length so readArrayList can rebuild it; a null list is written
        // as null.
        p.writeList(needleFilters);
    }
    public final int getGraphQLType() {
        return 370;
    }
    @Override
    public final Object clone() {
        try {
            // A shallow copy: the clone shares the same list and entries with the original.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns a static map held by the deserializer class, the same object for every instance.
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryNeedleFiltersModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel createFromParcel(Parcel p) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel[] newArray(int size) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel[size];
        }
    };

    /**
     * The erased cast throws the caught Throwable unchanged, so clone needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
