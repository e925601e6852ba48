/*
 * Holds an application's id and name for a person card context item, and converts them between
 * JSON, a two-slot FlatBuffer table and an Android Parcel. Both fields are strings, so the
 * FlatBuffer table needs no nested offsets and the Parcel holds just two strings, with id first.
 * accept has no children, so a visitor only sees this model itself.
 */
package com.facebook.entitycardsplugins.person.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * getObjectType always reports Application; the JSON keys are id and name.
 */
@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardContextItemModel_ApplicationModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardContextItemModel_ApplicationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel
        implements PersonCardGraphQLInterfaces$PersonCardContextItem$Application, Flattenable, Cloneable {
    /**
     * Parcel entry point; createFromParcel goes through the private Parcel constructor.
     */
    public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel>() {
        @Override
        public PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel createFromParcel(Parcel parcel) {
            return new PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel(parcel);
        }

        @Override
        public PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel[] newArray(int size) {
            return new PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    public int memoizedHashCode = 0;

    public PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel() {
        this(new PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel$Builder());
    }

    /**
     * With no nested models, startObject comes first; id goes to slot 0 and name to slot 1, the
     * numbers initFromFlatBuffer reads.
     */
    public int packFlatBuffer(FlatBufferBuilder builder) {
        builder.startObject(2);
        builder.addString(0, this.id);
        builder.addString(1, this.name);
        return builder.endObject();
    }

    /**
     * Shallow copy: the copy and the original hold the same string objects; any throwable is
     * passed on unchanged through rethrow$.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void initFromFlatBuffer(ByteBuffer buffer, int i) {
        this.id = FlatBuffer.getString(buffer, i, 0);
        this.name = FlatBuffer.getString(buffer, i, 1);
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Application;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PersonCardGraphQLModels_PersonCardContextItemModel_ApplicationModelDeserializer.jsonFieldMap;
    }

    /**
     * The result of visitModel is ignored because there are no nested models to descend into;
     * afterVisitModel follows at once.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    /**
     * Reads id, then name, which is the order writeToParcel writes them.
     */
    private PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
    }

    private PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel(PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor, with id before name.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T throws the original throwable as is; the method never returns
        // normally.
        throw (T) thrown;
    }
}
