/*
 * Models one filter value: a value string, display text, a selected flag and an optional nested
 * value object model, converted to and from JSON, Parcel and a four-slot flat buffer table. Both
 * the Parcel order and the flat buffer slots run value, text, selected, value object, so each
 * writer must change together with its own reader. The selected flag is kept as a single byte in
 * both binary forms. A visitor that accepts this model is passed on to the value object when one
 * is present.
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
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment, Cloneable {
    public int state = 0;

    @JsonProperty("value")
    @Nullable
    String value;

    @JsonProperty("text")
    @Nullable
    String text;

    /**
     * A primitive, so it is false until set and can never be null in any of the three forms.
     */
    @JsonProperty("is_selected")
    boolean isSelected;

    @JsonProperty("value_object")
    @Nullable
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel valueObject;

    /**
     * The byte argument is never read; it only gives this constructor a signature distinct from
     * the private Parcel constructor.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel(Parcel p, byte marker) {
        this(p);
    }
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$Builder());
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel(Parcel p) {
        this.value = p.readString();
        this.text = p.readString();
        // Only the byte 1 gives true; a 0, or any other byte such as 2, reads as false.
        this.isSelected = p.readByte() == 1;
        this.valueObject = (FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel) p.readParcelable(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel.class.getClassLoader());
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$Builder builder) {
        value = builder.value;
        text = builder.text;
        isSelected = builder.isSelected;
        valueObject = builder.valueObject;
    }
    @Override
    @Nullable
    public final String getValue() {
        return value;
    }
    @Override
    @Nullable
    public final String getText() {
        return text;
    }
    @Override
    public final boolean isSelected() {
        return isSelected;
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The nested value object is visited only when visitModel returns true and the field is
        // not null.
        if (visitor.visitModel(this) && valueObject != null) {
            valueObject.accept(visitor);
        }
    }
    /**
     * Both strings and the nested table are built before startObject(4) opens this table; the byte
     * in slot 2 is stored inline and needs no offset made first.
     */
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        int valueOffset = flatBufferbuilder.createString(value);
        int textOffset = flatBufferbuilder.createString(text);
        int valueObjectOffset = flatBufferbuilder.createFlattenable(valueObject);
        flatBufferbuilder.startObject(4);
        flatBufferbuilder.addReference(0, valueOffset);
        flatBufferbuilder.addReference(1, textOffset);
        flatBufferbuilder.addByte(2, (byte) (!isSelected ? 0 : 1));
        flatBufferbuilder.addReference(3, valueObjectOffset);
        return flatBufferbuilder.endObject();
    }
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        value = mutableFlatBuffer.getString(position, 0);
        text = mutableFlatBuffer.getString(position, 1);
        // As with the Parcel reader, only a stored 1 counts as selected, and any other byte gives
        // false.
        isSelected = mutableFlatBuffer.getByte(position, 2) == 1;
        valueObject = mutableFlatBuffer.getFlattenable(position, 3, FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel.class);
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        p.writeString(value);
        p.writeString(text);
        // Writes 1 for true and 0 for false, the byte that the Parcel constructor compares against
        // 1.
        p.writeByte((byte) (isSelected ? 1 : 0));    
        p.writeParcelable(valueObject, i);
    }
    public final int getGraphQLType() {
        return 377;
    }
    @Override
    public final Object clone() {
        try {
            // A shallow copy: the clone and the original share the same value object model.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns a static map held by the deserializer class, the same map object for every
        // instance.
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel createFromParcel(Parcel p) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel[] newArray(int size) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel[size];
        }
    };
    @Override
    @Nullable
    public final FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchFilterValueFragment$ValueObject getValueObject() {
        // Returns the field through the private typed getter, widened to the interface type.
        return getValueObjectModel();
    }
    @Nullable() 
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel getValueObjectModel() {
        return valueObject;
    }

    /**
     * The erased cast throws the caught Throwable unchanged, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
