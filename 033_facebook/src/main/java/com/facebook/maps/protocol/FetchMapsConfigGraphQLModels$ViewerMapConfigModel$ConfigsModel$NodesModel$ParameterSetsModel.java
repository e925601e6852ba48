/*
 * Wraps a list of parameter-set nodes, each holding its own parameter list. Instances are built
 * from a Builder, which swaps a null list for an empty one, or from an Android Parcel through
 * CREATOR. getNodes never returns null, and accept carries a visitor down into every node, which
 * in turn reaches each parameter. The parcel format is one list written by writeList and read back
 * by readArrayList with the node class's loader.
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

@JsonDeserialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModelDeserializer.class)
@JsonSerialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel
    implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes$ParameterSets, Cloneable
{

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel> CREATOR = new Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel>() {

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel createFromParcel(Parcel parcel)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel(parcel);
        }

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel[] newArray(int i)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel[i];
        }

    };
    /**
     * Zero after either constructor; neither constructor takes it from its source.
     */
    public int hashCache;
    /**
     * Null is possible only after the Parcel constructor, since the Builder constructor
     * substitutes an empty list.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel> nodes;

    @Override
    public final void accept(GraphQLModelVisitor graphqlmodelvisitor)
    {
        // If visitModel returns false or nodes is null the children are skipped, yet
        // afterVisitModel(this) is still called, so each visitModel call on this model gets its
        // matching afterVisitModel call.
        if (graphqlmodelvisitor.visitModel(this) && nodes != null)
        {
            Iterator iterator = nodes.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                // A non-visitable element would fail this cast with ClassCastException.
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
            // Object.clone copies fields shallowly, so the clone shares this nodes list.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields()
    {
        // Returns the deserializer's static map, one instance shared by all models of this class.
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModelDeserializer.fieldsByJsonName;
    }

    public final com.facebook.graphql.enums.GraphQLObjectType.ObjectType getObjectType()
    {
        return com.facebook.graphql.enums.GraphQLObjectType.ObjectType.ConfigurationParameterSetsConnection;
    }

    @Nonnull
    public final ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel> getNodes()
    {
        // For example, a null list returns ImmutableList.of() and a two-node list returns that
        // same list object.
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
        // Must stay a single writeList call, since the Parcel constructor reads exactly one list
        // back.
        parcel.writeList(nodes);
    }


    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel()
    {
        // Goes through the Builder constructor, so a fresh Builder's null list ends up as an empty
        // list.
        this(new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$Builder());
    }

    FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel(Parcel parcel)
    {
        hashCache = 0;
        // Finds each node's CREATOR through the node class loader, then wraps the ArrayList as an
        // ImmutableList.
        nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel.class.getClassLoader()));
    }

    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$Builder builder)
    {
        hashCache = 0;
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
     * Lets clone rethrow any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
