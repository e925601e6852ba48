/*
 * Represents the top-level result of the typeahead search query, typed as Viewer, holding one
 * optional eligible-hubs connection. It converts to and from JSON through the named generated
 * classes and to and from a Parcel by writing the nested connection as a Parcelable. It passes a
 * visitor down to that connection. The connection may be null, so callers of getEligibleHubs must
 * check it before reading nodes.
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

@JsonDeserialize(using = ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer.class)
@JsonSerialize(using = ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel implements ProfileInfoTypeaheadSearchGraphQLInterfaces$ProfileInfoTypeaheadSearchQuery, Cloneable {
    public static final Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> CREATOR = new ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("eligible_hubs")
    final ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel eligibleHubs;

    /**
     * An empty Builder leaves eligibleHubs at the Builder's default.
     */
    private ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel() {
        this(new ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$Builder());
    }

    @Nullable
    public ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel getEligibleHubs() {
        return this.eligibleHubs;
    }

    /**
     * Must read the single nested model exactly as writeToParcel writes it; the connection's class
     * loader lets the Parcel recreate that model type.
     */
    private ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel(Parcel parcel) {
        this.eligibleHubs = (ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel) parcel.readParcelable(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null eligibleHubs is written as a null Parcelable and reads back as null.
        parcel.writeParcelable(this.eligibleHubs, i);
    }

    /**
     * Shallow copy that shares the nested connection model.
     */
    @Override
    @SneakyThrows
    public Object clone() {
        return super.clone();
    }

    private ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$Builder builder) {
        this.eligibleHubs = builder.eligibleHubs;
    }

    @Nonnull
    public Map<String, FbJsonField> getFieldMap() {
        return ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Viewer;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The nested connection is visited only if visit returns true and it is non-null; endVisit
        // is always called afterwards.
        if (visitor.visit(this) && this.eligibleHubs != null) {
            this.eligibleHubs.accept(visitor);
        }
        visitor.endVisit(this);
    }
}
