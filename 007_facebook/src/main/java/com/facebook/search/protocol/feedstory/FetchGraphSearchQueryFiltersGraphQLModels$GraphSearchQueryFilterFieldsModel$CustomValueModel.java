/*
 * Models a custom filter value made of an object type and an int lower bound, converted to and
 * from JSON, Parcel and a two-slot flat buffer table. The two binary forms order the fields
 * differently: the Parcel carries the type first and the int second, while the flat buffer keeps
 * the int in slot 0 and the type's name in slot 1. The model has no nested models, so a visitor
 * sees only this object.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModel_CustomValueModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModel_CustomValueModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel implements Flattenable, FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields$CustomValue, Cloneable {
    public int state = 0;

    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;

    /**
     * A primitive int, 0 until set; all three forms carry it as a plain 32-bit value.
     */
    @JsonProperty("lower_bound")
    int lowerBound;

    /**
     * The byte argument is ignored; it only separates this constructor from the private Parcel
     * one.
     */
    FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel(Parcel p, byte marker) {
        this(p);
    }
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel() {
        this(new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel$Builder());
    }
    /**
     * Reads the type as a Parcelable and then the int, the order writeToParcel uses; a type
     * written as null reads back as null.
     */
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel(Parcel p) {
        this.graphqlObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.lowerBound = p.readInt();
    }
    private FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel$Builder builder) {
        graphqlObjectType = builder.graphqlObjectType;
        lowerBound = builder.lowerBound;
    }
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The boolean from visitModel is not used, because there are no children to walk.
        visitor.visitModel(this);
    }
    public final int appendToFlatBuffer(FlatBufferBuilder flatBufferbuilder) {
        // The name string is made before startObject(2) opens the table; the int then goes inline
        // into slot 0 and the name's offset into slot 1.
        int typeNameOffset = flatBufferbuilder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
        flatBufferbuilder.startObject(2);
        flatBufferbuilder.addInt(0, lowerBound);
        flatBufferbuilder.addReference(1, typeNameOffset);
        return flatBufferbuilder.endObject();
    }
    public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        lowerBound = mutableFlatBuffer.getInt(position, 0);
        String typeName = mutableFlatBuffer.getString(position, 1);
        // A missing name leaves graphqlObjectType as it was instead of clearing it, while
        // lowerBound is reassigned from slot 0 every time.
        if (typeName != null) {
            graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel p, int i) {
        p.writeParcelable(graphqlObjectType, i);
        p.writeInt(lowerBound);
    }
    public final int getGraphQLType() {
        return 375;
    }
    @Override
    public final Object clone() {
        try {
            // A shallow copy, so the clone shares the same type object with the original.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModel_CustomValueModelDeserializer.jsonFields;
    }
    public static final Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel> CREATOR = new Parcelable.Creator<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel>() {
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel createFromParcel(Parcel p) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel(p);
        }
        public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel[] newArray(int size) {
            return new FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel[size];
        }
    };

    /**
     * The erased cast throws the caught Throwable unchanged, so clone needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
