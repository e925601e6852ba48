/*
 * Holds one configuration: a name, a description and an optional ParameterSetsModel that nests
 * parameter sets and their parameters. Jackson fills it through the generated deserializer and
 * serializer, and acceptVisitor reports name, description and the nested model to a
 * GraphQLModelVisitor. writeToParcel and the Parcel constructor move all three across a Parcel,
 * with writeParcelable carrying the nested model inside.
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
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes, Cloneable {
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel> CREATOR = new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$1();
    @JsonProperty("description")
    @Nullable
    String description;
    @JsonProperty("name")
    @Nullable
    String name;
    /**
     * This field may stay null; unlike the list fields of the nested models, it has no empty
     * default.
     */
    @JsonProperty("parameter_sets")
    @Nullable
    FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel parameterSets;

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel() {
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Configuration;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel getParameterSets() {
        return this.parameterSets;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFieldMap() {
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModelDeserializer.fieldMap;
    }

    public void acceptVisitor(GraphQLModelVisitor modelVisitor) {
        if (modelVisitor.visitModel(this)) {
            modelVisitor.visitStringField("name", "name", this.name, this);
            modelVisitor.visitStringField("description", "description", this.description, this);
            // Reported as a nested model field after the two strings, and the visitor receives it
            // even when it is null.
            modelVisitor.visitModelField("parameter_sets", "parameterSets", this.parameterSets, this);
        }
        modelVisitor.afterVisitModel(this);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, description, then parameterSets. The two strings are adjacent, so
        // reading them swapped would mix up name and description without any error.
        dest.writeString(this.name);
        dest.writeString(this.description);
        // writeParcelable stores the nested model's class name followed by its own data, or a null
        // marker when parameterSets is null.
        dest.writeParcelable(this.parameterSets, flags);
    }

    protected FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        // The ParameterSetsModel class loader resolves the stored class name to its CREATOR, and a
        // null marker reads back as null.
        this.parameterSets = (FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel) in.readParcelable(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel.class.getClassLoader());
    }

    public Object clone() {
        try {
            // Makes a shallow copy, so the clone points at the same ParameterSetsModel instance.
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
