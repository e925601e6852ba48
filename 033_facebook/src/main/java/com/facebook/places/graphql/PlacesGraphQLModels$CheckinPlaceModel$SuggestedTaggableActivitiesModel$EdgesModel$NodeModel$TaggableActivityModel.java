/*
 * Holds three nullable strings (presentParticiple, prompt, legacyApiId) describing one taggable
 * activity as an immutable value object. It moves through JSON, Android Parcels and a model
 * visitor. Fields are set only in two places: from a Builder, or from a Parcel in the fixed order
 * that writeToParcel uses. It sits at the bottom of the suggested-activities model tree and has no
 * child models to visit.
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
public final class PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel implements PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node$TaggableActivity, Cloneable {
    /**
     * createFromParcel delegates to the Parcel constructor, which must read fields in
     * writeToParcel's order; newArray only allocates a typed array of nulls.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel>() {
        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel(parcel);
        }

        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel[] newArray(int i) {
            return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel[i];
        }
    };
    public int state = 0;
    @JsonProperty("present_participle")
    @Nullable
    final String presentParticiple;
    @JsonProperty("prompt")
    @Nullable
    final String prompt;
    @JsonProperty("legacy_api_id")
    @Nullable
    final String legacyApiId;

    /**
     * Chains to the Builder constructor with a fresh Builder, so all three fields start as an
     * unset Builder holds them.
     */
    private PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel() {
        this(new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel$Builder());
    }

    @Override
    @Nullable
    public final String getPresentParticiple() {
        return this.presentParticiple;
    }

    @Override
    @Nullable
    public final String getPrompt() {
        return this.prompt;
    }

    @Override
    @Nullable
    public final String getLegacyApiId() {
        return this.legacyApiId;
    }

    PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel(Parcel parcel) {
        // Reads in the same order writeToParcel writes: presentParticiple, prompt, legacyApiId.
        // Reordering only one side would put values in the wrong fields; for example, the prompt
        // text would come back as presentParticiple.
        this.presentParticiple = parcel.readString();
        this.prompt = parcel.readString();
        this.legacyApiId = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero tells Android the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A Parcel is read back purely by position, so any field added here must be read at the
        // same position in the Parcel constructor.
        parcel.writeString(this.presentParticiple);
        parcel.writeString(this.prompt);
        parcel.writeString(this.legacyApiId);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same String references,
            // which is harmless because the fields are final and Strings are immutable.
            return super.clone();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw lets the compiler treat this branch as ending
            // while the caught exception propagates unchecked.
            throw sneakyThrow(thrown);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel$Builder builder) {
        // Copies the builder's values as they are, nulls included; unlike the list fields of the
        // edge and connection models, no empty default is substituted.
        this.presentParticiple = builder.presentParticiple;
        this.prompt = builder.prompt;
        this.legacyApiId = builder.legacyApiId;
    }

    @Nonnull
    @Override
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns a static map owned by the deserializer class, shared by every instance.
        return PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelDeserializer.taggableActivityFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports TaggableActivity whatever the field values are.
        return GraphQLObjectType.ObjectType.TaggableActivity;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // With no child models, the boolean from visitModel is ignored and afterVisitModel is
        // called straight after it.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
