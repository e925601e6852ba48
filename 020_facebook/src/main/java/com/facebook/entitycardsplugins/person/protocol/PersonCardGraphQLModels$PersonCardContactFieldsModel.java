/*
 * Holds a contact's id and the profile model it represents, and converts them between JSON, a
 * two-slot FlatBuffer table and an Android Parcel. packFlatBuffer writes id to slot 0 and a
 * reference to the represented profile to slot 1, and initFromFlatBuffer reads them back by the
 * same numbers. writeToParcel and the Parcel constructor share the order of id first, then
 * representedProfile. accept passes the visitor on into the nested profile.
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
 * getObjectType always reports Contact, and this model stores no GraphQL type name in any of its
 * forms.
 */
@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardContactFieldsModelDeserializer.class)
@JsonSerialize(using = PersonCardGraphQLModels_PersonCardContactFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PersonCardGraphQLModels$PersonCardContactFieldsModel
        implements PersonCardGraphQLInterfaces$PersonCardContactFields, Flattenable, Cloneable {
    /**
     * Parcel entry point; createFromParcel goes through the private Parcel constructor.
     */
    public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardContactFieldsModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardContactFieldsModel>() {
        @Override
        public PersonCardGraphQLModels$PersonCardContactFieldsModel createFromParcel(Parcel parcel) {
            return new PersonCardGraphQLModels$PersonCardContactFieldsModel(parcel);
        }

        @Override
        public PersonCardGraphQLModels$PersonCardContactFieldsModel[] newArray(int size) {
            return new PersonCardGraphQLModels$PersonCardContactFieldsModel[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    String id;
    public int memoizedHashCode = 0;
    @JsonProperty("represented_profile")
    @Nullable
    PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel representedProfile;

    public PersonCardGraphQLModels$PersonCardContactFieldsModel() {
        this(new PersonCardGraphQLModels$PersonCardContactFieldsModel$Builder());
    }

    /**
     * The nested profile is packed before startObject so that its offset exists when addReference
     * stores it in slot 1.
     */
    public int packFlatBuffer(FlatBufferBuilder builder) {
        int representedProfileOffset = builder.createFlattenable(this.representedProfile);
        builder.startObject(2);
        builder.addString(0, this.id);
        builder.addReference(1, representedProfileOffset);
        return builder.endObject();
    }

    /**
     * Shallow copy: the copy shares representedProfile with this object; any throwable is passed
     * on unchanged through rethrow$.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Slot numbers must match packFlatBuffer: 0 for id and 1 for the nested profile model.
     */
    public void initFromFlatBuffer(ByteBuffer buffer, int i) {
        this.id = FlatBuffer.getString(buffer, i, 0);
        this.representedProfile = FlatBuffer.getModel(buffer, i, 1, PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel.class);
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Contact;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PersonCardGraphQLModels_PersonCardContactFieldsModelDeserializer.jsonFieldMap;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The nested profile is visited only when visitModel returns true and the field is set;
        // afterVisitModel is called in every case.
        if (visitor.visitModel(this) && this.representedProfile != null) {
            this.representedProfile.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Reads id, then representedProfile, which is the order writeToParcel uses.
     */
    private PersonCardGraphQLModels$PersonCardContactFieldsModel(Parcel parcel) {
        this.id = parcel.readString();
        this.representedProfile = (PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel) parcel.readParcelable(PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel.class.getClassLoader());
    }

    /**
     * Copies builder values by reference, so the nested profile model is shared with the builder.
     */
    private PersonCardGraphQLModels$PersonCardContactFieldsModel(PersonCardGraphQLModels$PersonCardContactFieldsModel$Builder builder) {
        this.id = builder.id;
        this.representedProfile = builder.representedProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeParcelable(this.representedProfile, i);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable escape without a throws clause; the
        // method never returns normally.
        throw (T) thrown;
    }
}
