/*
 * Holds a page result's street address as two optional strings, country and city, with no nested
 * models. It is built from a Builder, a Parcel, or JSON through the named generated classes. It
 * writes both strings to a Parcel in a fixed order that the Parcel constructor must mirror. As a
 * leaf, its visitor walk has no children to descend into.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer.class)
@JsonSerialize(using = ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel implements ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$Address, Cloneable {
    public static final Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel> CREATOR = new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("country")
    final String country;
    @Nullable
    @JsonProperty("city")
    final String city;

    /**
     * Both strings take the empty Builder's defaults.
     */
    private ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel() {
        this(new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel$Builder());
    }

    @Override
    @Nullable
    public String getCountry() {
        return this.country;
    }

    @Override
    @Nullable
    public String getCity() {
        return this.city;
    }

    /**
     * country is read before city to match writeToParcel; swapping the order in one method but not
     * the other would exchange the two values.
     */
    private ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel(Parcel parcel) {
        this.country = parcel.readString();
        this.city = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.country);
        parcel.writeString(this.city);
    }

    /**
     * Shallow copy of the two string references.
     */
    @Override
    @SneakyThrows
    public Object clone() {
        return super.clone();
    }

    private ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel$Builder builder) {
        this.country = builder.country;
        this.city = builder.city;
    }

    @Nonnull
    public Map<String, FbJsonField> getFieldMap() {
        return ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelDeserializer.fieldMap;
    }

    /**
     * Fixed type tag that does not depend on the field values.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StreetAddress;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The result of visit is not used because there are no children, and endVisit always
        // follows visit.
        visitor.visit(this);
        visitor.endVisit(this);
    }
}
