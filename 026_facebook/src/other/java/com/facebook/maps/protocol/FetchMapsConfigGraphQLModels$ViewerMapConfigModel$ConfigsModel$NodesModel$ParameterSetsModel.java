/*
 * Holds the connection of parameter sets for one configuration as an immutable list of
 * ParameterSetsNodesModel nodes. Jackson fills it through the generated deserializer and
 * serializer, and acceptVisitor reports the list to a GraphQLModelVisitor. writeToParcel and the
 * Parcel constructor carry the list across a Parcel, rebuilding each node through its own creator.
 * getNodes never returns null.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModelDeserializer.class)
@JsonSerialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes$ParameterSets, Cloneable {
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel> CREATOR = new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$1();
    @JsonProperty("nodes")
    @Nonnull
    ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel> nodes = ImmutableList.of();

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel() {
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // A constant type tag that does not depend on any field.
        return GraphQLObjectType.ObjectType.ConfigurationParameterSetsConnection;
    }

    @Nonnull
    public ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel> getNodes() {
        // Guards against the package-visible field being set to null by returning an empty list
        // instead.
        if (this.nodes == null) {
            return ImmutableList.of();
        }
        return this.nodes;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFieldMap() {
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModelDeserializer.fieldMap;
    }

    public void acceptVisitor(GraphQLModelVisitor modelVisitor) {
        // When visitModel returns false the list is skipped, but afterVisitModel is still called.
        if (modelVisitor.visitModel(this)) {
            modelVisitor.visitListField("nodes", "nodes", this.nodes, this);
        }
        modelVisitor.afterVisitModel(this);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The list is written generically: first the size, then each node with its class name,
        // followed by that node's own parameters list.
        dest.writeList(this.nodes);
    }

    protected FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel(Parcel in) {
        // Uses the ParameterSetsNodesModel class loader so each stored class name resolves. The
        // helper turns the ArrayList read back into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel.class.getClassLoader()));
    }

    public Object clone() {
        try {
            // Makes a shallow copy, so the clone and the original share one nodes list.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
