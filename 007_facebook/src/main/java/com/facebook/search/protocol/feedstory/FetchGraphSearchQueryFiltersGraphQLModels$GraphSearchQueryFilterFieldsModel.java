/*
 * Models one search filter and converts it to and from JSON, an Android Parcel and an eight-slot
 * flat buffer table. Five string fields are stored directly, while the current value, custom value
 * and list of filter values are nested models that serialize themselves through their own
 * Parcelable and Flattenable code. Public getters hand out the nested models widened to their
 * interface types through private typed getters. A visitor that accepts this model is passed to
 * the current value, the custom value and the filter values, in that order, skipping any that are
 * null. The id doubles as the primary key.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One search filter: id, handle, name, text, subtitle, the current value, an optional custom value
 * and the list of possible values. The same eight fields, in the same order, are carried by Parcel
 * and flat buffer.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields, Cloneable {
    public int state = 0;

    @JsonProperty("id")
    @Nullable
    String id;

    @JsonProperty("handle")
    @Nullable
    String handle;

    @JsonProperty("name")
    @Nullable
    String name;

    @JsonProperty("text")
    @Nullable
    String text;

    @JsonProperty("subtitle")
    @Nullable
    String subtitle;

    /**
     * Uses the same filter value model type that makes up each entry of filterValues.
     */
    @JsonProperty("current_value")
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel currentValue;

    @JsonProperty("custom_value")
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel customValue;

    @JsonProperty("filter_values")
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel filterValues;

    /**
     * The byte argument is ignored; it only separates this constructor's signature from the
     * private Parcel one.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel(Parcel p, byte marker) {
        this(p);
    }
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$Builder());
    }
    /**
     * Reads id, handle, name, text, subtitle and then the three nested models, the exact order
     * writeToParcel writes, so a change to either method must be made to both; any of them may
     * come back null.
     */
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel(Parcel p) {
        this.id = p.readString();
        this.handle = p.readString();
        this.name = p.readString();
        this.text = p.readString();
        this.subtitle = p.readString();
        this.currentValue = (FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel) p.readParcelable(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel.class.getClassLoader());
        this.customValue = (FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel) p.readParcelable(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel.class.getClassLoader());
        this.filterValues = (FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel) p.readParcelable(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel.class.getClassLoader());
    }
    /**
     * Takes all eight references from the builder as they are, so the nested models are shared,
     * not copied.
     */
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$Builder builder) {
        id = builder.id;
        handle = builder.handle;
        name = builder.name;
        text = builder.text;
        subtitle = builder.subtitle;
        currentValue = builder.currentValue;
        customValue = builder.customValue;
        filterValues = builder.filterValues;
    }
    @Override
    @Nullable
    public final String getId() {
        return id;
    }
    @Override
    @Nullable
    public final String getHandle() {
        return handle;
    }
    @Override
    @Nullable
    public final String getName() {
        return name;
    }
    @Override
    @Nullable
    public final String getText() {
        return text;
    }
    @Override
    @Nullable
    public final String getSubtitle() {
        return subtitle;
    }
    @Override
    @Nullable
    public final FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment getCurrentValue() {
        // Returns the current value model through the private typed getter, widened to the
        // interface type.
        return getCurrentValueModel();
    }
    @Override
    @Nullable
    public final FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields$CustomValue getCustomValue() {
        return getCustomValueModel();
    }
    @Override
    @Nullable
    public final FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields$FilterValues getFilterValues() {
        return getFilterValuesModel();
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Nothing below this model is visited when visitModel returns false; otherwise each
        // non-null child is handed the visitor in turn.
        if (visitor.visitModel(this)) {
            if (currentValue != null) {
                currentValue.accept(visitor);
            }
            if (customValue != null) {
                customValue.accept(visitor);
            }
            if (filterValues != null) {
                filterValues.accept(visitor);
            }
        }
    }
    /**
     * All five strings and three nested tables are built before startObject, because none can be
     * written while this table is open.
     */
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        int idOffset = flatBufferbuilder.createString(id);
        int handleOffset = flatBufferbuilder.createString(handle);
        int nameOffset = flatBufferbuilder.createString(name);
        int textOffset = flatBufferbuilder.createString(text);
        int subtitleOffset = flatBufferbuilder.createString(subtitle);
        int currentValueOffset = flatBufferbuilder.createFlattenable(currentValue);
        int customValueOffset = flatBufferbuilder.createFlattenable(customValue);
        int filterValuesOffset = flatBufferbuilder.createFlattenable(filterValues);
        // The 8 passed here must equal the number of slots. Slots 0 to 6 follow field order, the
        // subtitle came last in slot 7, and readFromFlatBuffer uses the same indices, so adding a
        // field means changing both.
        flatBufferbuilder.startObject(8);
        flatBufferbuilder.addReference(0, idOffset);
        flatBufferbuilder.addReference(1, handleOffset);
        flatBufferbuilder.addReference(2, nameOffset);
        flatBufferbuilder.addReference(3, textOffset);
        flatBufferbuilder.addReference(4, currentValueOffset);
        flatBufferbuilder.addReference(5, customValueOffset);
        flatBufferbuilder.addReference(6, filterValuesOffset);
        flatBufferbuilder.addReference(7, subtitleOffset);
        return flatBufferbuilder.endObject();
    }
    /**
     * Reads by slot index, so the order of these statements does not matter, but each index must
     * match appendToFlatBuffer: subtitle comes from slot 7 and the nested models from slots 4, 5
     * and 6.
     */
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        id = mutableFlatBuffer.getString(position, 0);
        handle = mutableFlatBuffer.getString(position, 1);
        name = mutableFlatBuffer.getString(position, 2);
        text = mutableFlatBuffer.getString(position, 3);
        subtitle = mutableFlatBuffer.getString(position, 7);
        currentValue = mutableFlatBuffer.getFlattenable(position, 4, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel.class);
        customValue = mutableFlatBuffer.getFlattenable(position, 5, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel.class);
        filterValues = mutableFlatBuffer.getFlattenable(position, 6, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel.class);
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        // The Parcel writes subtitle fifth, right after text, while the flat buffer keeps it in
        // slot 7, so each writer has to be kept in step with its own reader.
        p.writeString(id);
        p.writeString(handle);
        p.writeString(name);
        p.writeString(text);
        p.writeString(subtitle);
        // A null nested model is still written, as a null marker, which keeps the remaining reads
        // aligned.
        p.writeParcelable(currentValue, i);
        p.writeParcelable(customValue, i);
        p.writeParcelable(filterValues, i);
    }
    /**
     * Returns the id, so two filters with equal ids give equal keys, and a null id gives a null
     * key.
     */
    @Nullable
    public final String getPrimaryKey() {
        return id;
    }
    public final int getGraphQLType() {
        return 371;
    }
    @Override
    public final Object clone() {
        // A shallow copy: the clone shares all three nested models with the original.
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns a static map held by the deserializer class, the same object for every instance.
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel createFromParcel(Parcel p) {
            // Rebuilds the model through the private Parcel constructor, in writeToParcel order.
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel[] newArray(int size) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel[size];
        }
    };
    /**
     * Returns the field as its concrete model type; the public getCurrentValue widens it to the
     * interface.
     */
    @Nullable() 
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel getCurrentValueModel() {
        return currentValue;
    }
    @Nullable
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel getCustomValueModel() {
        return customValue;
    }
    @Nullable
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel getFilterValuesModel() {
        return filterValues;
    }

    /**
     * The erased cast throws the caught Throwable unchanged, so clone needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
