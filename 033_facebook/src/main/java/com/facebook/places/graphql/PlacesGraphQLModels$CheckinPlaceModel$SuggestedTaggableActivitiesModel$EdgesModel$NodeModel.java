/*
 * Wraps the single nullable taggable-activity model that an edge of the suggestions list points
 * to, and carries it through JSON, Android Parcels and the model visitor. The nested model travels
 * whole. writeToParcel nests it as a Parcelable, the Parcel constructor reads it back with that
 * class's loader, and accept recurses into it when the visitor asks for children. Two getters
 * return the same object, one typed as the interface and one as the concrete model.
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
     * createFromParcel delegates to the Parcel constructor; newArray only allocates a typed array
     * of nulls.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel>() {
        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel(parcel);
        }

        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel[] newArray(int i) {
            return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel[i];
        }
    };
    public int state = 0;
    @JsonProperty("taggable_activity")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel taggableActivity;

    /**
     * Returns the same reference as getTaggableActivityModel, widened to the interface type; it
     * can be null even though it carries no Nullable mark.
     */
    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node$TaggableActivity getTaggableActivity() {
        return getTaggableActivityModel();
    }

    /**
     * Chains to the Builder constructor with a fresh Builder, so taggableActivity takes an unset
     * Builder's value.
     */
    private PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel() {
        this(new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$Builder());
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel getTaggableActivityModel() {
        return this.taggableActivity;
    }

    PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel(Parcel parcel) {
        // The nested model's class loader lets readParcelable find that class's CREATOR. A null
        // written by writeParcelable comes back as null, so a missing activity survives the round
        // trip.
        this.taggableActivity = (PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the nested class name and then calls its writeToParcel, passing
        // the flags in i along unchanged.
        parcel.writeParcelable(this.taggableActivity, i);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow: the clone and the original share the same taggableActivity
            // object.
            return super.clone();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only marks this branch as ending for
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$Builder builder) {
        // Takes the builder's model reference as is, so a builder without an activity yields a
        // null field.
        this.taggableActivity = builder.taggableActivity;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by all instances.
        return PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports InlineActivity as this model's type, independent of whether an activity is
        // present.
        return GraphQLObjectType.ObjectType.InlineActivity;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns false the nested activity is skipped, but afterVisitModel below
        // still runs, so each visitModel call on this node is paired with exactly one
        // afterVisitModel.
        if (graphQLModelVisitor.visitModel(this)) {
            // The activity can be null from the Builder, the Parcel or JSON, so recursion happens
            // only when one is present.
            if (this.taggableActivity != null) {
                this.taggableActivity.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
