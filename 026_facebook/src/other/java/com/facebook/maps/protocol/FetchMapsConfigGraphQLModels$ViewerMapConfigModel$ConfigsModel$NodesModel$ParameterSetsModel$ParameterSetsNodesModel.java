/*
 * Holds one parameter set as an immutable list of ParametersModel entries. Jackson fills the list
 * through the generated deserializer named in the annotations, and acceptVisitor hands it to a
 * GraphQLModelVisitor as a single list field. writeToParcel and the Parcel constructor carry the
 * list across a Parcel, rebuilding each element through its own creator. The list starts empty,
 * and the getter never returns null.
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

@JsonDeserialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModelDeserializer.class)
@JsonSerialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes$ParameterSets$ParameterSetsNodes, Cloneable {
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel> CREATOR = new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$1();
    @JsonProperty("parameters")
    @Nonnull
    ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel> parameters = ImmutableList.of();

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel() {
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ConfigurationParameterSet;
    }

    @Nonnull
    public ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel> getParameters() {
        // The field is package-visible and could be set to null, so the getter substitutes an
        // empty list.
        if (this.parameters == null) {
            return ImmutableList.of();
        }
        return this.parameters;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFieldMap() {
        // A shared static map from the generated deserializer, the same object for every instance.
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModelDeserializer.fieldMap;
    }

    public void acceptVisitor(GraphQLModelVisitor modelVisitor) {
        if (modelVisitor.visitModel(this)) {
            // The whole list goes to the visitor as one field rather than element by element.
            modelVisitor.visitListField("parameters", "parameters", this.parameters, this);
        }
        modelVisitor.afterVisitModel(this);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size and then each element through the Parcel's generic value path,
        // which stores each element's class name alongside its data.
        dest.writeList(this.parameters);
    }

    protected FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel(Parcel in) {
        // The ParametersModel class loader lets each stored class name resolve to its CREATOR. The
        // helper then converts the ArrayList read back into an ImmutableList.
        this.parameters = ImmutableListHelper.toImmutableList(in.readArrayList(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class.getClassLoader()));
    }

    public Object clone() {
        try {
            // Makes a shallow copy, so the clone shares the same immutable list.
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
