/*
 * Holds one configuration parameter: a name, an int value, a string value and an object type, all
 * final once constructed. An instance is filled from a Builder through the private constructor, or
 * from an Android Parcel through CREATOR; the JSON annotations name the Jackson deserializer and
 * serializer for this type. writeToParcel and the Parcel constructor must keep one field order. A
 * visitor treats it as a leaf, and clone gives a shallow copy.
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
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel
    implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes$ParameterSets$ParameterSetsNodes$Parameters, Cloneable
{

    /**
     * Android finds this static CREATOR to rebuild instances; createFromParcel hands the parcel to
     * the package-private constructor, which reads fields back in the order writeToParcel wrote
     * them.
     */
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel> CREATOR = new Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel>() {

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel createFromParcel(Parcel parcel)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel(parcel);
        }

        public final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel[] newArray(int i)
        {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel[i];
        }

    };
    /**
     * Neither constructor copies this from its source, so each new instance starts at zero.
     */
    public int hashCache;
    /**
     * Primitive, so it can never be null; a Builder-made instance takes whatever int that Builder
     * holds.
     */
    @JsonProperty("int_value")
    final int intValue;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("__type__")
    @Nullable
    final com.facebook.graphql.enums.GraphQLObjectType graphqlObjectType;
    @JsonProperty("string_value")
    @Nullable
    final String stringValue;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Object clone()
    {
        try {
            // Because the class implements Cloneable, Object.clone makes a field-by-field shallow
            // copy, so the copy shares the same String and type references; any throwable is
            // passed on through rethrow$.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor graphqlmodelvisitor)
    {
        // As a leaf, the visitor is told about this model and then that its visit is over, with
        // nothing walked in between.
        graphqlmodelvisitor.visitModel(this);
        graphqlmodelvisitor.afterVisitModel(this);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        // Returns the deserializer's static map, so every instance hands out the same map keyed by
        // JSON name.
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModel_ParametersModelDeserializer.fieldsByJsonName;
    }

    @Nullable
    public String getName()
    {
        return name;
    }

    public com.facebook.graphql.enums.GraphQLObjectType.ObjectType getObjectType()
    {
        // Fixed for this class, whatever value graphqlObjectType holds.
        return com.facebook.graphql.enums.GraphQLObjectType.ObjectType.ConfigurationParameter;
    }

    @Nullable
    public String getStringValue()
    {
        return stringValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The order here (type, int, string value, name) must match the Parcel constructor
        // exactly; swapping the two writeString calls would silently swap stringValue and name on
        // read.
        parcel.writeParcelable(graphqlObjectType, i);
        parcel.writeInt(intValue);
        parcel.writeString(stringValue);
        parcel.writeString(name);
    }


    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel()
    {
        // Takes every field from a freshly made Builder, so the values are whatever that Builder
        // starts with.
        this(new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel$Builder());
    }

    FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel(Parcel parcel)
    {
        hashCache = 0;
        // Uses GraphQLObjectType's class loader so Android can find that type's CREATOR; the
        // result is cast back to GraphQLObjectType.
        graphqlObjectType = (com.facebook.graphql.enums.GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        intValue = parcel.readInt();
        stringValue = parcel.readString();
        name = parcel.readString();
    }

    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel$Builder builder)
    {
        hashCache = 0;
        graphqlObjectType = builder.graphqlObjectType;
        intValue = builder.intValue;
        stringValue = builder.stringValue;
        name = builder.name;
    }

    /**
     * The cast targets the inferred type parameter, which erases to Throwable, so any throwable,
     * checked or not, leaves without a throws clause; the RuntimeException return type only lets
     * callers write throw rethrow$(...) so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
