/*
 * Describes one taggable activity with two nullable strings: a present-participle phrase and a
 * legacy API id. The object is filled by Jackson from "present_participle" and "legacy_api_id", or
 * restored from a Parcel through CREATOR. Both strings have the same type, so the parcel order
 * gives the only protection against mixing them up. acceptVisitor hands each field to a
 * GraphQLModelVisitor under its JSON and Java names, and getObjectType always answers
 * TaggableActivity.
 */
package com.facebook.places.graphql;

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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel implements Cloneable, PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node$TaggableActivity {
    /**
     * Android's Parcel reads this static field to rebuild instances of this class.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel$1();
    /**
     * Nullable, as is presentParticiple. Either one stays null when its JSON key is absent, and a
     * null value survives a parcel round trip as null.
     */
    @JsonProperty("legacy_api_id")
    @Nullable
    String legacyApiId;
    @JsonProperty("present_participle")
    @Nullable
    String presentParticiple;

    public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel() {
    }

    @Override
    @Nullable
    public final String getPresentParticiple() {
        return this.presentParticiple;
    }

    @Override
    @Nullable
    public final String getLegacyApiId() {
        return this.legacyApiId;
    }

    /**
     * Reads presentParticiple and then legacyApiId. This is the reverse of the field declarations,
     * and it must stay in step with writeToParcel. Because both values are strings, swapping only
     * one side would not fail: a model written as ("running", "42") would read back with the two
     * values exchanged.
     */
    protected PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel(Parcel parcel) {
        this.presentParticiple = parcel.readString();
        this.legacyApiId = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the layout that the Parcel constructor must read back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.presentParticiple);
        parcel.writeString(this.legacyApiId);
    }

    /**
     * Both fields are immutable Strings, so the shallow copy from Object.clone leaves the clone
     * independent. Any throwable passes through rethrow$ unchanged.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the field table held by the generated deserializer, so both paths describe the same
     * JSON keys.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        return PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelDeserializer.FIELD_MAP;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivity;
    }

    /**
     * Each call passes the JSON key and the Java field name, for example "legacy_api_id" and
     * legacyApiId. The fields are visited only when visitModel returns true, while afterVisitModel
     * runs in both cases.
     */
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitStringField("present_participle", "presentParticiple", this.presentParticiple, this);
            graphQLModelVisitor.visitStringField("legacy_api_id", "legacyApiId", this.legacyApiId, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
