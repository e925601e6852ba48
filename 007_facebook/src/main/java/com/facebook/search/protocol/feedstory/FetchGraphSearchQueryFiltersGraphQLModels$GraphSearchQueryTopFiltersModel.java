/*
 * Holds the list of top filters, each a main filter fragment model, and converts it to and from
 * JSON, an Android Parcel and a one-slot flat buffer table. A null list becomes an empty
 * ImmutableList in the builder constructor and again in getTopFilters, so that getter never
 * returns null. A visitor that accepts this model is handed to each entry in list order.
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
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryTopFiltersModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryTopFiltersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryTopFilters, Cloneable {
    public int state = 0;

    @JsonProperty("top_filters")
    @Nullable
    ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel> topFilters;

    /**
     * The byte argument is never read; it only gives this constructor a signature apart from the
     * private Parcel one.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel(Parcel p, byte marker) {
        this(p);
    }
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel$Builder());
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel(Parcel p) {
        // Each entry is rebuilt with the given class loader and the result turned into an
        // ImmutableList; a list written as null reads back from readArrayList as null.
        this.topFilters = ImmutableListHelper.toImmutableList(p.readArrayList(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel.class.getClassLoader()));
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel$Builder builder) {
        // A builder without a list yields an empty list here, never null.
        if (builder.topFilters == null) {
            topFilters = ImmutableList.of();
        }
        else {
            topFilters = builder.topFilters;
        }
    }
    @Override
    @Nonnull
    public final ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel> getTopFilters() {
        // The null check covers models filled from a Parcel or a flat buffer, which do not pass
        // through the builder.
        return topFilters == null ? ImmutableList.of() : topFilters;
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && topFilters != null) {
            // Entries are visited in list order, only after visitModel returns true; a null list
            // skips the loop.
            for (Iterator iterator = topFilters.iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
    }
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        // The list vector is built before startObject(1) opens this table, and its offset then
        // goes into slot 0.
        int topFiltersOffset = flatBufferbuilder.createFlattenableList(topFilters);
        flatBufferbuilder.startObject(1);
        flatBufferbuilder.addReference(0, topFiltersOffset);
        return flatBufferbuilder.endObject();
    }
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Reads the vector in slot 0 as main filter fragment models, the slot appendToFlatBuffer
        // fills.
        topFilters = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(position, 0, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel.class));
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        // Writes the list with its length for readArrayList; a null list is written as null.
        p.writeList(topFilters);
    }
    public final int getGraphQLType() {
        return 370;
    }
    @Override
    public final Object clone() {
        try {
            // A shallow copy: the clone and the original share the same list.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryTopFiltersModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel createFromParcel(Parcel p) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel[] newArray(int size) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel[size];
        }
    };

    /**
     * The erased cast throws the caught Throwable unchanged, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
