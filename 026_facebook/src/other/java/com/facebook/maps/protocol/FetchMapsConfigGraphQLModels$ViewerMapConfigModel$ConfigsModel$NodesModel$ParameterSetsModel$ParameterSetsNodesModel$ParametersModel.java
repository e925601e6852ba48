/*
 * Holds one configuration parameter, the innermost level of the map config tree: an optional
 * object type, an int value, a string value and a name. Jackson fills the fields through the
 * generated deserializer and serializer named in the annotations. acceptVisitor walks the fields
 * for a GraphQLModelVisitor, and writeToParcel and the Parcel constructor move them across a
 * Parcel in one fixed order. Instances can be cloned shallowly.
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

@JsonDeserialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModel_ParametersModelDeserializer.class)
@JsonSerialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModel_ParametersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes$ParameterSets$ParameterSetsNodes$Parameters, Cloneable {
    /**
     * Parcelable rebuilds instances through this creator, which calls the Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel> CREATOR = new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel$1();
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    /**
     * Because this field is primitive, it holds 0 rather than null when no value has been set.
     */
    @JsonProperty("int_value")
    int intValue;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("string_value")
    @Nullable
    String stringValue;

    /**
     * Leaves the reference fields null and intValue at 0 until they are assigned.
     */
    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel() {
    }

    /**
     * Returns the same constant whatever graphqlObjectType holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ConfigurationParameter;
    }

    @Nullable
    public String getStringValue() {
        return this.stringValue;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFieldMap() {
        // This static map is shared by every instance, so changing it would affect all of them.
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModel_ParametersModelDeserializer.fieldMap;
    }

    public void acceptVisitor(GraphQLModelVisitor modelVisitor) {
        // Fields are visited only when visitModel returns true, but afterVisitModel runs in both
        // cases.
        if (modelVisitor.visitModel(this)) {
            modelVisitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            modelVisitor.visitIntField("int_value", "intValue", this.intValue, this);
            modelVisitor.visitStringField("string_value", "stringValue", this.stringValue, this);
            modelVisitor.visitStringField("name", "name", this.name, this);
        }
        modelVisitor.afterVisitModel(this);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes type, intValue, stringValue, then name, and the Parcel constructor must read them
        // in exactly this order.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeInt(this.intValue);
        dest.writeString(this.stringValue);
        dest.writeString(this.name);
    }

    protected FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel(Parcel in) {
        // A null type written by writeParcelable reads back as null here.
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.intValue = in.readInt();
        this.stringValue = in.readString();
        this.name = in.readString();
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the two String fields and the type object are
            // shared with the original.
            return super.clone();
        } catch (Throwable thrown) {
            // The throw keyword only tells the compiler that this path ends; sneakyThrow itself
            // throws the original Throwable unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
