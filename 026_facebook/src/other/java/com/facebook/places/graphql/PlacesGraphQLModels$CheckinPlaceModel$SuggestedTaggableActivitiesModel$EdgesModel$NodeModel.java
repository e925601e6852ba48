/*
 * Holds one suggested taggable-activity node, a wrapper around a single nullable taggable-activity
 * model. It moves that one field between JSON, an Android Parcel and a model visitor. Jackson uses
 * the generated deserializer and serializer named on the class. The Parcel constructor and
 * writeToParcel carry the field, and accept reports it to a GraphQLModelVisitor.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModelSerializer.class)

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel implements PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node, Cloneable {
    /**
     * Android looks up a public static field named CREATOR when reading this type back from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$1();

    /**
     * Bound to the "taggable_activity" JSON key; null until JSON or a Parcel supplies a value.
     */
    @JsonProperty("taggable_activity")
    @Nullable

    PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel taggableActivity;

    public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel() {
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel getTaggableActivityModel() {
        return this.taggableActivity;
    }

    protected PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel(Parcel parcel) {
        // Passing the nested model's class loader lets readParcelable resolve that class; a null
        // written by writeToParcel reads back as null.
        this.taggableActivity = (PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor, which reads back exactly what is written
        // here.
        parcel.writeParcelable(this.taggableActivity, i);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so both copies share one taggable-activity
            // instance. Because the class implements Cloneable, clone is permitted; any throwable
            // still goes out unchecked through rethrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node$TaggableActivity getTaggableActivity() {
        // Returns the concrete model under the interface type, so the result is null whenever the
        // field is null.
        return getTaggableActivityModel();
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the static field map held by the generated deserializer, which every instance
        // shares.
        return PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModelDeserializer.fields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Fixed constant for this model class, not derived from any field value.
        return GraphQLObjectType.ObjectType.InlineActivity;
    }

    public final void accept(GraphQLModelVisitor visitor) {
        // The field is visited only when visitModel returns true; afterVisitModel runs in both
        // cases, so each visitModel call is paired with it.
        if (visitor.visitModel(this)) {
            visitor.visitModelField("taggable_activity", "taggableActivity", this.taggableActivity, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the original throwable
        // propagates unchanged, checked or not; the RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
