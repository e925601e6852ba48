/*
 * Holds the list of configuration nodes that a visitor or a parcel walks from the top. A visitor
 * goes from here into each NodesModel, then its ParameterSetsModel, each ParameterSetsNodesModel
 * and finally each ParametersModel, calling afterVisitModel on each model before leaving it. The
 * Builder constructor turns a null list into an empty one and getNodes answers null with an empty
 * list. The whole tree parcels through one writeList call, with each nested model writing its own
 * fields in turn.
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

@JsonDeserialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModelDeserializer.class)
@JsonSerialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel
    implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs, Cloneable
{

    /**
     * Android calls this CREATOR, which passes the parcel to the package-private constructor.
     */
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel> CREATOR = new Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel>() {

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel createFromParcel(Parcel parcel)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel(parcel);
        }

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel[] newArray(int i)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel[i];
        }

    };
    /**
     * Set to zero by both constructors, never from the source data.
     */
    public int hashCache;
    /**
     * Null only after a Parcel read; the Builder constructor always gives at least an empty list.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel> nodes;

    @Override
    public final void accept(GraphQLModelVisitor graphqlmodelvisitor)
    {
        // Visits each configuration in list order only when visitModel returns true and nodes
        // exists; otherwise the whole subtree is skipped, but afterVisitModel(this) still closes
        // this visit.
        if (graphqlmodelvisitor.visitModel(this) && nodes != null)
        {
            Iterator iterator = nodes.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                // Each element must be a GraphQLVisitableModel, or this cast throws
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
            // Shallow copy, sharing the same list of configuration nodes.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields()
    {
        // Hands out the deserializer's static fields map, the same for all instances.
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModelDeserializer.fields;
    }

    public final com.facebook.graphql.enums.GraphQLObjectType.ObjectType getObjectType()
    {
        return com.facebook.graphql.enums.GraphQLObjectType.ObjectType.ViewerConfigurationsConnection;
    }

    @Nonnull
    public final ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel> getNodes()
    {
        // A null list gives ImmutableList.of(); otherwise the stored list is returned, not a copy.
        if (nodes == null)
        {
            return ImmutableList.of();
        } else
        {
            return nodes;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // Writes the size and then each NodesModel as a Parcelable with its class name, which the
        // Parcel constructor needs to find CREATOR.
        parcel.writeList(nodes);
    }


    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel()
    {
        this(new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$Builder());
    }

    FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel(Parcel parcel)
    {
        hashCache = 0;
        // Reads the list with the NodesModel class loader and wraps it as an ImmutableList.
        nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel.class.getClassLoader()));
    }

    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$Builder builder)
    {
        hashCache = 0;
        // A null Builder list becomes ImmutableList.of(), so only the Parcel path can leave nodes
        // null.
        if (builder.nodes == null)
        {
            nodes = ImmutableList.of();
            return;
        } else
        {
            nodes = builder.nodes;
            return;
        }
    }

    /**
     * Rethrows any throwable unchecked, for clone's catch block.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
