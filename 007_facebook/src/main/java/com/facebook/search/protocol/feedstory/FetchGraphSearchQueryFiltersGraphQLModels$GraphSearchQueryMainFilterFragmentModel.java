/*
 * Wraps one optional main filter, a filter fields model, and converts it to and from JSON, an
 * Android Parcel and a one-slot flat buffer table. Each binary form delegates to the nested
 * model's own Parcelable or Flattenable code, so this class only adds one level of nesting around
 * it. A visitor that accepts this model is passed on to the main filter when one is present.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryMainFilterFragmentModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryMainFilterFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryMainFilterFragment, Cloneable {
    public int state = 0;

    @JsonProperty("main_filter")
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel mainFilter;

    /**
     * The byte argument is never read; it only distinguishes this constructor from the private
     * Parcel one.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel(Parcel p, byte marker) {
        this(p);
    }
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel$Builder());
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel(Parcel p) {
        // Reads the one Parcelable that writeToParcel writes; a filter written as null reads back
        // as null.
        this.mainFilter = (FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel) p.readParcelable(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class.getClassLoader());
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel$Builder builder) {
        mainFilter = builder.mainFilter;
    }
    @Override
    @Nullable
    public final FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields getMainFilter() {
        // Returns the field through the private typed getter, widened to the interface type.
        return getMainFilterModel();
    }
    @Nullable() 
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel getMainFilterModel() {
        return mainFilter;
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The nested filter is visited only when visitModel returns true and the field is not
        // null.
        if (visitor.visitModel(this) && mainFilter != null) {
            mainFilter.accept(visitor);
        }
    }
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        // The nested table is built before startObject(1) opens this one, and its offset then goes
        // into slot 0.
        int mainFilterOffset = flatBufferbuilder.createFlattenable(mainFilter);
        flatBufferbuilder.startObject(1);
        flatBufferbuilder.addReference(0, mainFilterOffset);
        return flatBufferbuilder.endObject();
    }
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Reads slot 0 as a filter fields model, the slot appendToFlatBuffer fills.
        mainFilter = mutableFlatBuffer.getFlattenable(position, 0, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class);
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        p.writeParcelable(mainFilter, i);
    }
    public final int getGraphQLType() {
        return 376;
    }
    @Override
    public final Object clone() {
        // A shallow copy: the clone and the original share the same main filter model.
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryMainFilterFragmentModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel createFromParcel(Parcel p) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel[] newArray(int size) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel[size];
        }
    };

    /**
     * The erased cast throws the caught Throwable unchanged, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
