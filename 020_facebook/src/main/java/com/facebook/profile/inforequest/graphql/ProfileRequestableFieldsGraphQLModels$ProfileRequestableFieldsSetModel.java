/*
 * Models an actor's requestable-fields set: a runtime type name from the JSON __type__ key and a
 * nested requestable-fields connection model. It supports the same four conversions as the nested
 * model (JSON, Parcel, FlatBuffer, visitor), and each reader expects exactly the order or slot its
 * writer uses. Unlike the nested model, neither field is ever defaulted, so both may be null after
 * any path. Visiting and FlatBuffer writing delegate to the nested model when it is present.
 */
package com.facebook.profile.inforequest.graphql;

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

@JsonDeserialize(using = ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsSetModelDeserializer.class)
@JsonSerialize(using = ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsSetModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel implements Flattenable, ProfileRequestableFieldsGraphQLInterfaces$ProfileRequestableFieldsSet, Cloneable {
    public static final Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel> CREATOR = new Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel>() {
        @Override
        public final ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel createFromParcel(Parcel parcel) {
            return new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel(parcel);
        }

        @Override
        public final ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel[] newArray(int i) {
            return new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel[i];
        }
    };
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("requestable_fields")
    @Nullable
    ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel requestableFields;
    public int cachedHashCode = 0;

    public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel() {
        this(new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel$Builder());
    }

    private ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel(Parcel parcel) {
        // Reads the type first and the connection second, the same order writeToParcel uses;
        // swapping either side would hand each field the other's data.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.requestableFields = (ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel) parcel.readParcelable(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.requestableFields, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel$Builder builder) {
        // Copies both builder values as they are, so null stays null here.
        this.graphqlObjectType = builder.graphqlObjectType;
        this.requestableFields = builder.requestableFields;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsSetModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        // Always Actor, whatever type name graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Actor;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Only the nested connection is a visitable model; the type name is never passed to the
        // visitor.
        if (graphQLModelVisitor.visitModel(this) && this.requestableFields != null) {
            this.requestableFields.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int serializeToBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The nested table is written before startObject, because FlatBuffer tables cannot be
        // nested while one is open.
        int requestableFieldsOffset = flatBufferBuilder.createFlattenable(this.requestableFields);
        // Two slots: slot 0 holds the connection reference and slot 1 holds the type name.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, requestableFieldsOffset);
        // When the type is null, slot 1 is left empty, and readFromBuffer then reads null for it.
        if (this.graphqlObjectType != null) {
            flatBufferBuilder.addString(1, this.graphqlObjectType.getName());
        }
        return flatBufferBuilder.endObject();
    }

    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        // Slot 0 is read back as a nested-set model, matching serializeToBuffer.
        this.requestableFields = FlatBuffer.getModel(byteBuffer, i, 0, ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel.class);
        String typeName = FlatBuffer.getString(byteBuffer, i, 1);
        // A missing name leaves graphqlObjectType unchanged instead of setting a type with a null
        // name.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as is.
        throw (T) thrown;
    }
}
