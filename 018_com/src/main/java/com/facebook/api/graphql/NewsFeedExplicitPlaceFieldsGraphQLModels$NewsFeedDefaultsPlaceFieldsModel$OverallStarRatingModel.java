/*
 * Holds a rating as an immutable pair of a double value and an int scale, filled either from a
 * Builder or from a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order. The JSON annotations route serialization through the named generated serializer and
 * deserializer classes. accept reports the model to a visitor as a leaf with no children.
 */
package com.facebook.api.graphql;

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

@JsonDeserialize(using = NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_OverallStarRatingModelDeserializer.class)
@JsonSerialize(using = NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_OverallStarRatingModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel
    implements NewsFeedExplicitPlaceFieldsGraphQLInterfaces$NewsFeedDefaultsPlaceFields$OverallStarRating, Cloneable
{

    /**
     * Android calls createFromParcel to rebuild an instance through the private Parcel
     * constructor, and newArray to size arrays of this type; newArray(3) returns an array with
     * three null slots.
     */
    public static final Parcelable.Creator<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel> CREATOR = new Parcelable.Creator<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel>() {

        public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel createFromParcel(Parcel parcel)
        {
            return new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel(parcel);
        }

        public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel[] newArray(int i)
        {
            return new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel[i];
        }

    };
    public int hashCode;
    @JsonProperty("value")
    final double value;
    @JsonProperty("scale")
    final int scale;

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Writes value before scale, and the Parcel constructor reads them back in the same order.
        // A rating of 4.5 on scale 5 goes out as the double 4.5 followed by the int 5; swapping
        // either side would misread the bytes.
        parcel.writeDouble(value);
        parcel.writeInt(scale);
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
            // Object.clone makes a shallow field copy, and because the class implements Cloneable
            // it does not raise CloneNotSupportedException here.
            return super.clone();
        }
        catch(Throwable throwable)
        {
            // Any throwable is passed on unchanged rather than wrapped; the throw keyword only
            // tells the compiler that this path ends.
            throw rethrow(throwable);
        }
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel(Parcel parcel)
    {
        hashCode = 0;
        value = parcel.readDouble();
        scale = parcel.readInt();
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel()
    {
        // Starts from a fresh Builder, so value and scale take whatever defaults that Builder
        // holds.
        this(new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel$Builder());
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$OverallStarRatingModel$Builder builder)
    {
        hashCode = 0;
        value = builder.value;
        scale = builder.scale;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        // The map lives in a static field of the deserializer class, so every instance returns the
        // same map.
        return NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_OverallStarRatingModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType()
    {
        // Always Rating, whatever the field values are.
        return GraphQLObjectType.ObjectType.Rating;
    }

    @Override
    public void accept(GraphQLModelVisitor graphqlmodelvisitor)
    {
        // There are no nested models, so the result of visitModel is not used and afterVisitModel
        // follows at once.
        graphqlmodelvisitor.visitModel(this);
        graphqlmodelvisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // declared return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
