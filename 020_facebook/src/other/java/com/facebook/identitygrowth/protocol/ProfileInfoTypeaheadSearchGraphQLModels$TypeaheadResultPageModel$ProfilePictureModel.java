/*
 * Holds the profile picture of a page result as a single optional uri string, typed as Image. It
 * is created from a Builder, a Parcel, or JSON through the named generated classes. It writes only
 * the uri to a Parcel, and the Parcel constructor reads it back. Visiting calls visit and endVisit
 * on this model alone, as it has no nested models.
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

@JsonDeserialize(using = ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel implements ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$ProfilePicture, Cloneable {
    public static final Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel> CREATOR = new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("uri")
    final String uri;

    /**
     * uri takes the empty Builder's default.
     */
    private ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel() {
        this(new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel$Builder());
    }

    @Override
    @Nullable
    public String getUri() {
        return this.uri;
    }

    /**
     * Reads the one string writeToParcel writes; a null uri written with writeString reads back as
     * null.
     */
    private ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
    }

    /**
     * Shallow copy that shares the uri reference.
     */
    @Override
    @SneakyThrows
    public Object clone() {
        return super.clone();
    }

    private ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public Map<String, FbJsonField> getFieldMap() {
        return ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // There are no children, so the result of visit is not used, and endVisit always runs
        // after it.
        visitor.visit(this);
        visitor.endVisit(this);
    }
}
