/*
 * Holds a place record as sixteen immutable fields: id, name and url strings, four booleans, two
 * enums, the object type, and six nested models for location, picture, star rating, page visits,
 * viewer visits and saved collection. An instance is built either from a Builder, which copies
 * every field as it is, or from a Parcel written by writeToParcel, and both directions must keep
 * the same field order. accept walks the six nested models through a visitor only when visitModel
 * agrees. JSON goes through the generated serializer and deserializer named in the annotations.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultLocationFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModelDeserializer.class)
@JsonSerialize(using = NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel
    implements NewsFeedExplicitPlaceFieldsGraphQLInterfaces$NewsFeedDefaultsPlaceFields, SaveDefaultsGraphQLInterfaces$DefaultSavableObjectExtraFields, Cloneable
{

    /**
     * createFromParcel rebuilds a place through the private Parcel constructor; newArray(n)
     * returns n null slots.
     */
    public static final Parcelable.Creator<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel> CREATOR = new Parcelable.Creator<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel>() {

        public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel createFromParcel(Parcel parcel)
        {
            return new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel(parcel);
        }

        public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel[] newArray(int i)
        {
            return new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel[i];
        }

    };
    public int hashCode;
    /**
     * Carried from JSON under __type__ and kept in the parcel, but getModelObjectType does not
     * read it.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("is_owned")
    final boolean isOwned;
    @JsonProperty("super_category_type")
    @Nullable
    final GraphQLPageSuperCategoryType superCategoryType;
    @JsonProperty("url")
    @Nullable
    final String url;
    @JsonProperty("profile_picture_is_silhouette")
    final boolean profilePictureIsSilhouette;
    @JsonProperty("should_show_reviews_on_profile")
    final boolean shouldShowReviewsOnProfile;
    @JsonProperty("location")
    @Nullable
    final CommonGraphQLModels$DefaultLocationFieldsModel location;
    @JsonProperty("profile_picture")
    @Nullable
    final CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @JsonProperty("overall_star_rating")
    @Nullable
    final NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel overallStarRating;
    @JsonProperty("page_visits")
    @Nullable
    final NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel pageVisits;
    @JsonProperty("viewer_visits")
    @Nullable
    final NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel viewerVisits;
    @JsonProperty("saved_collection")
    @Nullable
    final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel savedCollection;
    @JsonProperty("has_viewer_saved")
    final boolean hasViewerSaved;
    @JsonProperty("viewer_saved_state")
    @Nullable
    final GraphQLSavedState viewerSavedState;

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Fields are written in declaration order, and the Parcel constructor reads them in
        // exactly this order; adding or moving one write without the matching read shifts every
        // later value. Nulls survive the trip, since writeParcelable, writeString and
        // writeSerializable each record a null that the matching read returns as null.
        parcel.writeParcelable(graphqlObjectType, i);
        parcel.writeString(id);
        parcel.writeString(name);
        // Each boolean takes one byte, 1 for true and 0 for false.
        parcel.writeByte((byte)(isOwned ? 1 : 0));
        // Enums go through Java serialization, which stores the constant by name, so
        // readSerializable returns the same constant.
        parcel.writeSerializable(superCategoryType);
        parcel.writeString(url);
        parcel.writeByte((byte)(profilePictureIsSilhouette ? 1 : 0));
        parcel.writeByte((byte)(shouldShowReviewsOnProfile ? 1 : 0));
        // Each nested model writes its class name before its own contents, which readParcelable
        // needs, together with a class loader, to rebuild it.
        parcel.writeParcelable(location, i);
        parcel.writeParcelable(profilePicture, i);
        parcel.writeParcelable(overallStarRating, i);
        parcel.writeParcelable(pageVisits, i);
        parcel.writeParcelable(viewerVisits, i);
        parcel.writeParcelable(savedCollection, i);
        parcel.writeByte((byte)(hasViewerSaved ? 1 : 0));
        parcel.writeSerializable(viewerSavedState);
    }

    @Override
    public int describeContents()
    {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public Object clone()
    {
        try
        {
            // Shallow copy: the clone shares the same nested model instances and strings as the
            // original.
            return super.clone();
        }
        catch(Throwable throwable)
        {
            // Passes the throwable on unchanged.
            throw rethrow(throwable);
        }
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel(Parcel parcel)
    {
        hashCode = 0;
        // The class loader of each expected type lets readParcelable find that type's CREATOR; the
        // cast assumes the parcel holds exactly what writeToParcel wrote at this position.
        graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        id = parcel.readString();
        name = parcel.readString();
        // Only the byte 1 reads as true; 0 or any other value reads as false.
        isOwned = parcel.readByte() == 1;
        superCategoryType = (GraphQLPageSuperCategoryType)parcel.readSerializable();
        url = parcel.readString();
        profilePictureIsSilhouette = parcel.readByte() == 1;
        shouldShowReviewsOnProfile = parcel.readByte() == 1;
        location = (CommonGraphQLModels$DefaultLocationFieldsModel)parcel.readParcelable(CommonGraphQLModels$DefaultLocationFieldsModel.class.getClassLoader());
        profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel)parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        overallStarRating = (NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel)parcel.readParcelable(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel.class.getClassLoader());
        pageVisits = (NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel)parcel.readParcelable(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel.class.getClassLoader());
        viewerVisits = (NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel)parcel.readParcelable(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel.class.getClassLoader());
        savedCollection = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel)parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel.class.getClassLoader());
        hasViewerSaved = parcel.readByte() == 1;
        viewerSavedState = (GraphQLSavedState)parcel.readSerializable();
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel()
    {
        // An empty Builder means every field takes that Builder's default.
        this(new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$Builder());
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$Builder builder)
    {
        // Copies each Builder field with no checks or substitutions, so a null in the Builder
        // stays null here.
        hashCode = 0;
        graphqlObjectType = builder.graphqlObjectType;
        id = builder.id;
        name = builder.name;
        isOwned = builder.isOwned;
        superCategoryType = builder.superCategoryType;
        url = builder.url;
        profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
        shouldShowReviewsOnProfile = builder.shouldShowReviewsOnProfile;
        location = builder.location;
        profilePicture = builder.profilePicture;
        overallStarRating = builder.overallStarRating;
        pageVisits = builder.pageVisits;
        viewerVisits = builder.viewerVisits;
        savedCollection = builder.savedCollection;
        hasViewerSaved = builder.hasViewerSaved;
        viewerSavedState = builder.viewerSavedState;
    }

    @Nullable
    public String getId()
    {
        return id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        // Returns the static map held by the deserializer class, shared by all instances.
        return NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModelDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType()
    {
        // Always Place, whatever graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Place;
    }

    @Override
    public void accept(GraphQLModelVisitor graphqlmodelvisitor)
    {
        // When visitModel returns false the six children are skipped, but afterVisitModel below
        // still runs, so each visited model gets its after-call either way.
        if(graphqlmodelvisitor.visitModel(this))
        {
            // Children are visited in field order, from location to savedCollection, and null
            // children are skipped. For a place with only a location and a star rating, the
            // visitor gets visitModel for this model, then the location's visit and the rating's
            // visit, then afterVisitModel for this model.
            if(location != null)
                location.accept(graphqlmodelvisitor);
            if(profilePicture != null)
                profilePicture.accept(graphqlmodelvisitor);
            if(overallStarRating != null)
                overallStarRating.accept(graphqlmodelvisitor);
            if(pageVisits != null)
                pageVisits.accept(graphqlmodelvisitor);
            if(viewerVisits != null)
                viewerVisits.accept(graphqlmodelvisitor);
            if(savedCollection != null)
                savedCollection.accept(graphqlmodelvisitor);
        }
        graphqlmodelvisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The erased cast lets a checked throwable escape undeclared; the return type only allows
        // the caller's throw expression.
        throw (T) thrown;
    }

}
