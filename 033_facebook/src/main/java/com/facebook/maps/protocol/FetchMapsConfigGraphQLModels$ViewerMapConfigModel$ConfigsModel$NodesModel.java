/*
 * Describes one map configuration: a name, a description and a nested connection of parameter
 * sets, each nullable and final once built. Values come from a Builder, copied as is, or from an
 * Android Parcel in name, description, parameterSets order. accept descends into the parameter
 * sets only when the visitor accepts this node and the field is present. Unlike the list models,
 * nothing here replaces null, so getParameterSets and getName can return null.
 */
package com.facebook.maps.protocol;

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

@JsonDeserialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel
    implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes, Cloneable
{

    /**
     * CREATOR hands each parcel to the package-private constructor.
     */
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel> CREATOR = new Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel>() {

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel createFromParcel(Parcel parcel)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel(parcel);
        }

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel[] newArray(int i)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel[i];
        }

    };
    /**
     * Each constructor sets this to zero rather than taking it from the Builder or the Parcel.
     */
    public int hashCache;
    @JsonProperty("description")
    @Nullable
    final String description;
    @JsonProperty("name")
    @Nullable
    final String name;
    /**
     * Only the visitor walk and the parcel pass through this nested connection; getParameterSets
     * returns it as stored, including null.
     */
    @JsonProperty("parameter_sets")
    @Nullable
    final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel parameterSets;

    @Override
    public final void accept(GraphQLModelVisitor graphqlmodelvisitor)
    {
        // A false result from visitModel or a null parameterSets skips the nested walk, while
        // afterVisitModel(this) still runs.
        if (graphqlmodelvisitor.visitModel(this) && parameterSets != null)
        {
            parameterSets.accept(graphqlmodelvisitor);
        }
        graphqlmodelvisitor.afterVisitModel(this);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final Object clone()
    {
        try {
            // Shallow: the clone points at the same parameterSets object as this one.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields()
    {
        // Reads the deserializer's static fields map, shared by every instance.
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModelDeserializer.fields;
    }

    public final com.facebook.graphql.enums.GraphQLObjectType.ObjectType getObjectType()
    {
        return com.facebook.graphql.enums.GraphQLObjectType.ObjectType.Configuration;
    }

    @Nullable
    public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel getParameterSets()
    {
        return parameterSets;
    }

    @Nullable
    public final String getName()
    {
        return name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(name);
        parcel.writeString(description);
        // The nested model writes its own nodes list inside this call; reading must happen in this
        // same spot, after the two strings.
        parcel.writeParcelable(parameterSets, i);
    }


    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel()
    {
        this(new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$Builder());
    }

    FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel(Parcel parcel)
    {
        hashCache = 0;
        name = parcel.readString();
        description = parcel.readString();
        // With the ParameterSetsModel loader, readParcelable rebuilds the nested connection, or
        // returns null when a null was written.
        parameterSets = (FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel)parcel.readParcelable(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel.class.getClassLoader());
    }

    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$Builder builder)
    {
        hashCache = 0;
        // Copies Builder values directly, with no null replacement, unlike the list-holding
        // models.
        name = builder.name;
        description = builder.description;
        parameterSets = builder.parameterSets;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
