/*
 * Holds one page result of a typeahead search as an immutable value: an id, a name, a list of
 * category names, and optional nested picture and address models. Instances come from a Builder,
 * from a Parcel, or through the JSON deserializer and serializer named in the annotations. Parcel
 * writing and reading must keep the same field order. The visitor walk descends into the picture
 * model before the address model.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

/**
 * JSON reading and writing use the named deserializer and serializer classes, and getJsonFields
 * hands out that deserializer's static field map.
 */
@JsonDeserialize(using = ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelDeserializer.class)
@JsonSerialize(using = ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel implements ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage, Cloneable {
    /**
     * Android reads Parcels back into this type through the static field named CREATOR, so it must
     * stay public and static.
     */
    public static final Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel> CREATOR = new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("id")
    final String id;
    @Nullable
    @JsonProperty("name")
    final String name;
    /**
     * The Builder constructor never leaves this null, but getCategoryNames still guards against
     * null and returns an empty list in that case.
     */
    @Nullable
    @JsonProperty("category_names")
    final ImmutableList<String> categoryNames;
    @Nullable
    @JsonProperty("profile_picture")
    final ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel profilePicture;
    @Nullable
    @JsonProperty("address")
    final ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel address;

    /**
     * Returns the same object as getProfilePictureModel, typed as the interface; it is null when
     * there is no picture.
     */
    @Override
    public ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$ProfilePicture getProfilePicture() {
        return getProfilePictureModel();
    }

    /**
     * Returns the same object as getAddressModel, typed as the interface; it is null when there is
     * no address.
     */
    @Override
    public ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$Address getAddress() {
        return getAddressModel();
    }

    /**
     * Builds from an empty Builder, so categoryNames becomes an empty list and every other field
     * takes the Builder's default.
     */
    private ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel() {
        this(new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$Builder());
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Override
    @Nonnull
    public ImmutableList<String> getCategoryNames() {
        return this.categoryNames == null ? ImmutableList.of() : this.categoryNames;
    }

    @Nullable
    public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel getProfilePictureModel() {
        return this.profilePicture;
    }

    @Nullable
    public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel getAddressModel() {
        return this.address;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: id, name, categoryNames,
     * profilePicture, address. Reordering either method makes every later field read the wrong
     * data. The class loaders let the Parcel recreate the list elements and nested model types.
     */
    ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.categoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.profilePicture = (ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel) parcel.readParcelable(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel.class.getClassLoader());
        this.address = (ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel) parcel.readParcelable(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // writeList stores the list as generic values, and the Parcel constructor turns the
        // ArrayList it reads back into an ImmutableList.
        parcel.writeList(this.categoryNames);
        parcel.writeParcelable(this.profilePicture, i);
        parcel.writeParcelable(this.address, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same list and nested models. The
     * class is Cloneable, so CloneNotSupportedException is not expected, and SneakyThrows lets the
     * signature omit it.
     */
    @Override
    @SneakyThrows
    public Object clone() {
        return super.clone();
    }

    private ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        // A null list from the Builder becomes an empty list; for example, a Builder with only id
        // set yields categoryNames of size 0.
        if (builder.categoryNames == null) {
            this.categoryNames = ImmutableList.of();
        } else {
            this.categoryNames = builder.categoryNames;
        }
        this.profilePicture = builder.profilePicture;
        this.address = builder.address;
    }

    /**
     * Uses id as the model identifier, so it is null whenever id is null.
     */
    @Nullable
    public String getModelId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Page;
    }

    /**
     * visitModel decides whether to descend. When it returns true, a non-null profile picture is
     * visited before a non-null address, and categoryNames holds plain strings that are not
     * visited. afterVisitModel runs in both cases, so every visitModel call is paired with it.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.profilePicture != null) {
                this.profilePicture.accept(visitor);
            }
            if (this.address != null) {
                this.address.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }
}
