/*
 * Wraps one immutable int count, set either from a Builder or from a Parcel. The Parcel round trip
 * stores just that int, in writeToParcel and in the Parcel constructor. The annotations give JSON
 * handling to the named generated serializer and deserializer classes. accept presents it to a
 * visitor as a model with no children.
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

@JsonDeserialize(using = NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_ViewerVisitsModelDeserializer.class)
@JsonSerialize(using = NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_ViewerVisitsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel
    implements NewsFeedExplicitPlaceFieldsGraphQLInterfaces$NewsFeedDefaultsPlaceFields$ViewerVisits, Cloneable
{

    /**
     * createFromParcel calls the private Parcel constructor; newArray(n) gives Android an array of
     * n empty slots.
     */
    public static final Parcelable.Creator<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel> CREATOR = new Parcelable.Creator<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel>() {

        public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel createFromParcel(Parcel parcel)
        {
            return new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel(parcel);
        }

        public NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel[] newArray(int i)
        {
            return new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel[i];
        }

    };
    public int hashCode;
    @JsonProperty("count")
    final int count;

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The only value in the parcel; for a count of 3 the Parcel constructor reads back exactly
        // that one int, so any field added here must be read there in the same position.
        parcel.writeInt(count);
    }

    @Override
    public int describeContents()
    {
        // Zero because nothing here is a file descriptor.
        return 0;
    }

    @Override
    public Object clone()
    {
        try
        {
            // Shallow copy via Object.clone, which cannot fail for lack of Cloneable since the
            // class declares it.
            return super.clone();
        }
        catch(Throwable throwable)
        {
            // The caught throwable is thrown again unchanged, so the caller sees the original
            // exception.
            throw rethrow(throwable);
        }
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel(Parcel parcel)
    {
        hashCode = 0;
        count = parcel.readInt();
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel()
    {
        // Uses a newly made Builder, leaving count at whatever that Builder starts with.
        this(new NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel$Builder());
    }

    private NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel$Builder builder)
    {
        hashCode = 0;
        count = builder.count;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        // The map is a static field of the deserializer class and is therefore the same object for
        // every instance.
        return NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_ViewerVisitsModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType()
    {
        // Constant ViewerVisitsConnection, independent of count.
        return GraphQLObjectType.ObjectType.ViewerVisitsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphqlmodelvisitor)
    {
        // With no nested models, the result of visitModel decides nothing and afterVisitModel is
        // always called.
        graphqlmodelvisitor.visitModel(this);
        graphqlmodelvisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast is erased, so the throwable leaves as it is even if it is checked;
        // the RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
