/*
 * Wraps an immutable list of phone entries, each an AllPhonesModel, and reports its GraphQL object
 * type as User. The list passes through Jackson by way of the named serializer classes, through
 * Android parcels by way of writeList, and through FlatBuffers as a vector of table references in
 * slot 0. Construction through a Builder turns a null list into an empty one. A visitor walks the
 * entries in list order after it visits this model.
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

@JsonDeserialize(using = ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModelDeserializer.class)
@JsonSerialize(using = ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel implements Flattenable, ProfileRequestableFieldsGraphQLInterfaces$ProfilePhoneNumbers, Cloneable {
    /**
     * Parcelable factory that Android uses when it recreates this model from a parcel.
     */
    public static final Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel> CREATOR = new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$1();
    public int cachedHash;
    @JsonProperty("all_phones")
    @Nullable
    ImmutableList<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel> allPhones;

    public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel() {
        this(new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$Builder());
    }

    /**
     * Reads back the list that writeList wrote, loading its elements with the AllPhonesModel class
     * loader, and wraps the result as an ImmutableList.
     */
    ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel(Parcel parcel) {
        this.cachedHash = 0;
        this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList writes each element as a value, so each AllPhonesModel is written through its
        // own writeToParcel.
        parcel.writeList(this.allPhones);
    }

    /**
     * Shallow copy, so the clone shares the same immutable list.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$Builder builder) {
        this.cachedHash = 0;
        // A builder with no list gives ImmutableList.of(), so models built this way never hold
        // null; the parcel and FlatBuffer paths do not go through this check.
        if (builder.allPhones == null) {
            this.allPhones = ImmutableList.of();
        } else {
            this.allPhones = builder.allPhones;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Entries are visited only when visitModel returns true; each element is cast to
        // GraphQLVisitableModel to reach its accept method.
        if (graphQLModelVisitor.visitModel(this) && this.allPhones != null) {
            Iterator it = this.allPhones.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Every child table is built first and its offset collected, because the parent table can
        // only be opened once they are complete; the offsets then go into slot 0 as one reference
        // vector.
        int[] allPhonesOffsets = flatBufferBuilder.createModelOffsets(this.allPhones);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReferences(0, allPhonesOffsets);
        return flatBufferBuilder.endObject();
    }

    public void initFromByteBuffer(ByteBuffer byteBuffer, int i) {
        // Loads slot 0 as AllPhonesModel instances and wraps them in an ImmutableList.
        this.allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 0, ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel.class));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
