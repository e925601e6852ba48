/*
 * Holds the same place fields as the defaults model plus a list of category names, seventeen
 * immutable fields in all, built from a Builder or rebuilt from a Parcel. The Builder path
 * replaces a null category list with an empty one, while the Parcel path rebuilds the list from
 * its stored elements. The parcel layout puts the type, the list and the six nested models first
 * and the strings, booleans and enums after, so its parcels and the defaults model's parcels
 * cannot be read in place of each other. accept visits the six nested models but not the category
 * names.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultLocationFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedExplicitPlaceFieldsModelDeserializer.class)
@JsonSerialize(using = NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedExplicitPlaceFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel
    implements NewsFeedExplicitPlaceFieldsGraphQLInterfaces$NewsFeedDefaultsPlaceFields, NewsFeedExplicitPlaceFieldsGraphQLInterfaces$NewsFeedExplicitPlaceFields, Cloneable
{

    /**
     * createFromParcel goes through the private Parcel constructor; newArray(n) returns n null
     * slots.
     */
    public static final Parcelable.Creator<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel> CREATOR = new Parcelable.Creator<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel>() {

        public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel createFromParcel(Parcel parcel)
        {
            return new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel(parcel);
        }

        public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel[] newArray(int i)
        {
            return new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel[i];
        }

    };
    public int hashCode;
    /**
     * Carried from JSON and kept in the parcel, but getModelObjectType does not consult it.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    /**
     * Never null when built through the Builder, which substitutes an empty list for a missing
     * one.
     */
    @JsonProperty("category_names")
    @Nullable
    final ImmutableList<String> categoryNames;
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
    @JsonProperty("has_viewer_saved")
    final boolean hasViewerSaved;
    @JsonProperty("viewer_saved_state")
    @Nullable
    final GraphQLSavedState viewerSavedState;

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The Parcel constructor reads in exactly this order; moving one write without its read
        // shifts every later field. This order differs from the defaults model, which writes id
        // and name right after the type.
        parcel.writeParcelable(graphqlObjectType, i);
        // writeList stores the element count and then each string with a type tag; a null list is
        // stored as a null marker.
        parcel.writeList(categoryNames);
        parcel.writeParcelable(location, i);
        parcel.writeParcelable(profilePicture, i);
        parcel.writeParcelable(overallStarRating, i);
        parcel.writeParcelable(pageVisits, i);
        parcel.writeParcelable(viewerVisits, i);
        parcel.writeParcelable(savedCollection, i);
        // Strings, booleans and enums come after all the nested models in this layout.
        parcel.writeString(id);
        parcel.writeString(name);
        // One byte per boolean, 1 for true and 0 for false.
        parcel.writeByte((byte)(isOwned ? 1 : 0));
        // Enums are written with Java serialization, which records the constant by name.
        parcel.writeSerializable(superCategoryType);
        parcel.writeString(url);
        parcel.writeByte((byte)(profilePictureIsSilhouette ? 1 : 0));
        parcel.writeByte((byte)(shouldShowReviewsOnProfile ? 1 : 0));
        parcel.writeByte((byte)(hasViewerSaved ? 1 : 0));
        parcel.writeSerializable(viewerSavedState);
    }

    @Override
    public int describeContents()
    {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public Object clone()
    {
        try
        {
            // Shallow copy: the clone shares the list and the nested models with the original.
            return super.clone();
        }
        catch(Throwable throwable)
        {
            // The caught throwable is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel(Parcel parcel)
    {
        hashCode = 0;
        // Each readParcelable uses the expected type's class loader to find that type's CREATOR,
        // and each cast relies on the write order above.
        graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // readArrayList returns the stored strings using String's class loader, and
        // ImmutableListHelper turns that result into the field's ImmutableList.
        categoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        location = (CommonGraphQLModels$DefaultLocationFieldsModel)parcel.readParcelable(CommonGraphQLModels$DefaultLocationFieldsModel.class.getClassLoader());
        profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel)parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        overallStarRating = (NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel)parcel.readParcelable(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel.class.getClassLoader());
        pageVisits = (NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel)parcel.readParcelable(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel.class.getClassLoader());
        viewerVisits = (NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel)parcel.readParcelable(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel.class.getClassLoader());
        savedCollection = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel)parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel.class.getClassLoader());
        id = parcel.readString();
        name = parcel.readString();
        // Only a stored 1 becomes true; any other byte becomes false.
        isOwned = parcel.readByte() == 1;
        superCategoryType = (GraphQLPageSuperCategoryType)parcel.readSerializable();
        url = parcel.readString();
        profilePictureIsSilhouette = parcel.readByte() == 1;
        shouldShowReviewsOnProfile = parcel.readByte() == 1;
        hasViewerSaved = parcel.readByte() == 1;
        viewerSavedState = (GraphQLSavedState)parcel.readSerializable();
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel()
    {
        // An empty Builder leaves categoryNames null there, so the constructor below turns it into
        // an empty list; the other fields take the Builder's defaults.
        this(new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel$Builder());
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedExplicitPlaceFieldsModel$Builder builder)
    {
        hashCode = 0;
        graphqlObjectType = builder.graphqlObjectType;
        // A Builder that never set categoryNames yields an empty list, so callers can iterate
        // without a null check; a list that was set is kept as the same instance.
        if(builder.categoryNames == null)
            categoryNames = ImmutableList.of();
        else
            categoryNames = builder.categoryNames;
        // The remaining fields are copied as they are, so Builder nulls stay null.
        location = builder.location;
        profilePicture = builder.profilePicture;
        overallStarRating = builder.overallStarRating;
        pageVisits = builder.pageVisits;
        viewerVisits = builder.viewerVisits;
        savedCollection = builder.savedCollection;
        id = builder.id;
        name = builder.name;
        isOwned = builder.isOwned;
        superCategoryType = builder.superCategoryType;
        url = builder.url;
        profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
        shouldShowReviewsOnProfile = builder.shouldShowReviewsOnProfile;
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
        // Returns the deserializer's static map, the same object for every instance.
        return NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedExplicitPlaceFieldsModelDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType()
    {
        // Always Place, independent of graphqlObjectType.
        return GraphQLObjectType.ObjectType.Place;
    }

    @Override
    public void accept(GraphQLModelVisitor graphqlmodelvisitor)
    {
        // A false result from visitModel skips all children, but afterVisitModel below still runs.
        if(graphqlmodelvisitor.visitModel(this))
        {
            // The order is location, profilePicture, overallStarRating, pageVisits, viewerVisits,
            // savedCollection, with nulls skipped; a place with only a picture and page visits
            // sends the visitor into those two alone.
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
        // Runs after any child visits, so the visitor can close out this model last.
        graphqlmodelvisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure makes the cast a no-op, so checked throwables leave undeclared; the
        // RuntimeException return type only serves the caller's throw statement.
        throw (T) thrown;
    }

}
