/*
 * Groups a list of configuration parameters into one parameter set. The list comes from a Builder
 * or from an Android Parcel; the Builder path turns a null list into an empty one, and
 * getParameters also answers null with an empty list, so callers never get null from the getter.
 * accept carries a visitor into each parameter in list order. writeToParcel and the Parcel
 * constructor pair up through writeList and readArrayList.
 */
package com.facebook.maps.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModelDeserializer.class)
@JsonSerialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel
    implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes$ParameterSets$ParameterSetsNodes, Cloneable
{

    /**
     * Android uses this CREATOR to rebuild the set, delegating to the Parcel constructor.
     */
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel> CREATOR = new Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel>() {

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel createFromParcel(Parcel parcel)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel(parcel);
        }

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel[] newArray(int i)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel[i];
        }

    };
    /**
     * Starts at zero in both constructors and is not copied from the Builder or the Parcel.
     */
    public int hashCache;
    /**
     * Can be null only on the Parcel path; the Builder constructor replaces null with an empty
     * list.
     */
    @JsonProperty("parameters")
    @Nullable
    final ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel> parameters;

    @Override
    public final void accept(GraphQLModelVisitor graphqlmodelvisitor)
    {
        // Children are visited only when visitModel returns true and the list exists. With two
        // parameters and a true result the calls run visitModel(this), then each parameter's
        // accept in order, then afterVisitModel(this); with false, afterVisitModel(this) still
        // runs and the parameters are skipped.
        if (graphqlmodelvisitor.visitModel(this) && parameters != null)
        {
            Iterator iterator = parameters.iterator();
            do
            {
                // Ends when the iterator is exhausted; an empty list visits nothing.
                if (!iterator.hasNext())
                {
                    break;
                }
                // Each element must implement GraphQLVisitableModel, or this cast throws
                // ClassCastException.
                GraphQLVisitableModel graphqlvisitablemodel = (GraphQLVisitableModel)iterator.next();
                graphqlvisitablemodel.accept(graphqlmodelvisitor);
            } while (true);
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
            // Shallow copy: the clone holds the same immutable list instance.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields()
    {
        // Every instance shares the deserializer's static map, keyed by JSON name.
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModelDeserializer.fieldsByJsonName;
    }

    @Nonnull
    public final ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel> getParameters()
    {
        // Null yields ImmutableList.of(); otherwise the stored list itself is returned, not a
        // copy.
        if (parameters == null)
        {
            return ImmutableList.of();
        } else
        {
            return parameters;
        }
    }

    public final com.facebook.graphql.enums.GraphQLObjectType.ObjectType getObjectType()
    {
        return com.facebook.graphql.enums.GraphQLObjectType.ObjectType.ConfigurationParameterSet;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // writeList writes the size and then each element through writeValue, so each parameter is
        // written as a Parcelable along with its class name.
        parcel.writeList(parameters);
    }


    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel()
    {
        // Every field comes from a fresh Builder, so a null Builder list becomes an empty list.
        this(new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$Builder());
    }

    FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel(Parcel parcel)
    {
        hashCache = 0;
        // The ParametersModel class loader lets readArrayList find each element's CREATOR; the
        // helper then turns the ArrayList into the stored ImmutableList.
        parameters = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class.getClassLoader()));
    }

    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$Builder builder)
    {
        hashCache = 0;
        if (builder.parameters == null)
        {
            parameters = ImmutableList.of();
            return;
        } else
        {
            parameters = builder.parameters;
            return;
        }
    }

    /**
     * Rethrows any throwable unchecked; the return type only lets callers use it after throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
