/*
 * Holds a GraphQL query result as two nullable fields, an object-type tag and a nested
 * taggable-objects model. It moves between three forms: JSON through the deserializer and
 * serializer named in the annotations, an Android Parcel through writeToParcel and the Parcel
 * constructor reached via CREATOR, and a visitor walk through accept. Only the nested model has a
 * public getter. clone gives a shallow copy, so the copy and the original share one nested model.
 */
package com.facebook.composer.minutiae.graphql;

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

@JsonDeserialize(using = FetchTaggableObjectGraphQLModels_FetchTaggableObjectsQueryModelDeserializer.class)
@JsonSerialize(using = FetchTaggableObjectGraphQLModels_FetchTaggableObjectsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel implements Cloneable, FetchTaggableObjectGraphQLInterfaces$FetchTaggableObjectsQuery {
    /**
     * The platform finds this static field by name when it unparcels the model, so it must stay
     * public, static and called CREATOR.
     */
    public static final Parcelable.Creator<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel> CREATOR = new FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel$1();
    /**
     * Stored under the JSON key "__type__", which is also the name accept passes to the visitor.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("taggable_activity_suggestions")
    @Nullable
    FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel taggableActivitySuggestions;

    public FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel() {
    }

    @Nullable
    public FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel getTaggableActivitySuggestions() {
        return this.taggableActivitySuggestions;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Reordering either side would
     * hand each field the other's data.
     */
    protected FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel(Parcel in) {
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.taggableActivitySuggestions = (FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel) in.readParcelable(FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing but the two fields, so a parcel round trip keeps both values, null ones
     * included.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.taggableActivitySuggestions, flags);
    }

    /**
     * Object.clone copies the field references, not the objects they point to.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // Sends any throwable on unchanged, with no wrapper, while the method still declares
            // no checked exception.
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns a static map owned by the deserializer class, so every instance hands back the
        // same map object.
        return FetchTaggableObjectGraphQLModels_FetchTaggableObjectsQueryModelDeserializer.fieldMap;
    }

    /**
     * Gives Node for every instance, whatever graphqlObjectType holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Node;
    }

    /**
     * Fields are reported only when visitModel returns true, but afterVisitModel runs in both
     * cases, so the visitor's before and after calls always pair up.
     */
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            visitor.visitModelField("taggable_activity_suggestions", "taggableActivitySuggestions", this.taggableActivitySuggestions, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and does nothing, so the original throwable comes
        // through. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
