/*
 * Holds the list of requestable-field entries of a profile info-request connection and converts it
 * between several forms: JSON through the generated Jackson deserializer and serializer named in
 * the annotations, an Android Parcel, a FlatBuffer table, and a visitor walk. The Builder
 * constructor and the getter both turn a null list into an empty one, so callers of
 * getProfileRequestableFields never see null. The Parcel and FlatBuffer paths are symmetric pairs:
 * each reader expects exactly the layout its writer produced. The visitor descends into every
 * entry only when visitModel accepts this model.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModelDeserializer.class)
@JsonSerialize(using = ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel implements Flattenable, ProfileRequestableFieldsGraphQLInterfaces$ProfileRequestableFieldsNodesSet, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor, which reads the single list that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel> CREATOR = new Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel>() {
        @Override
        public final ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel createFromParcel(Parcel parcel) {
            return new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel(parcel);
        }

        @Override
        public final ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel[] newArray(int i) {
            return new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel[i];
        }
    };
    @JsonProperty("profile_requestable_field")
    @Nullable
    ImmutableList<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel> profileRequestableField;
    public int cachedHashCode = 0;

    public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel() {
        // Routing through the Builder constructor means even the no-argument form starts with an
        // empty list instead of null when the builder holds no list.
        this(new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$Builder());
    }

    @Nonnull
    public final ImmutableList<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel> getProfileRequestableFields() {
        // For example, a model deserialized from JSON without the key has a null field, and this
        // returns ImmutableList.of() rather than null.
        return this.profileRequestableField == null ? ImmutableList.of() : this.profileRequestableField;
    }

    private ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel(Parcel parcel) {
        // The element class's loader is passed so the Parcel can recreate each entry; the order
        // matches the single writeList call in writeToParcel.
        this.profileRequestableField = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.profileRequestableField);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the same list, which is immutable.
            return super.clone();
        } catch (Throwable t) {
            // The generic helper lets CloneNotSupportedException, which is checked, escape without
            // a throws clause.
            throw sneakyThrow(t);
        }
    }

    ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$Builder builder) {
        if (builder.profileRequestableField == null) {
            this.profileRequestableField = ImmutableList.of();
        } else {
            this.profileRequestableField = builder.profileRequestableField;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The field map comes from the generated deserializer, so JSON keys stay in one place.
        return ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        // Reports a fixed object type whatever the list contains.
        return GraphQLObjectType.ObjectType.InfoRequestFieldsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A false result from visitModel, or a null list, skips every child; otherwise each entry
        // gets the same visitor in list order.
        if (graphQLModelVisitor.visitModel(this) && this.profileRequestableField != null) {
            Iterator profileRequestableFieldIterator = this.profileRequestableField.iterator();
            while (profileRequestableFieldIterator.hasNext()) {
                ((GraphQLVisitableModel) profileRequestableFieldIterator.next()).accept(graphQLModelVisitor);
            }
        }
        // Runs in every case, so the visitor always sees a matching after-call for each visitModel
        // call.
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int serializeToBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Child offsets must be built before startObject, because a FlatBuffer table cannot be
        // opened while other objects are still being written.
        int[] offsets = flatBufferBuilder.createModelOffsets(this.profileRequestableField);
        // One slot is reserved; slot 0 holds the vector of child references that readFromBuffer
        // reads back.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReferences(0, offsets);
        return flatBufferBuilder.endObject();
    }

    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        // Reads slot 0 of the table at position i as entry models, mirroring serializeToBuffer.
        this.profileRequestableField = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 0, ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel.class));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
