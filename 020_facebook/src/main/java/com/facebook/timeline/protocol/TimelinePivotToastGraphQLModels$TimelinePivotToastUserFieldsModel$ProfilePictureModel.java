/*
 * Carries the profile picture of a user entry as a single optional URI string. It is the leaf
 * below the user-fields model. It can be written to and read from a Parcel, or handled by the JSON
 * classes named in the annotations, which share the map from getJsonFields. In a visitor walk it
 * has no children.
 */
package com.facebook.timeline.protocol;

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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel implements TimelinePivotToastGraphQLInterfaces$TimelinePivotToastUserFields$ProfilePicture, Cloneable {
    /**
     * Android's Parcel finds this static field by name to rebuild the picture model.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel> CREATOR = new TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel$1();
    public int state = 0;
    /**
     * Image address from the "uri" key; it may be null, and Parcel's string methods can store and
     * restore null.
     */
    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Delegates to a fresh Builder, so uri takes the Builder's default.
     */
    private TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel() {
        this(new TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel$Builder());
    }

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel(Parcel parcel) {
        // Reads the single string written by writeToParcel; the two must stay in step.
        this.uri = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uri);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; strings are immutable, so sharing the uri is harmless. Any Throwable
            // is rethrown unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Shared static map from the deserializer class.
        return TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModel_ProfilePictureModelDeserializer.fieldsMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always Image.
        return GraphQLObjectType.ObjectType.Image;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The result of visitModel is ignored because there are no children; afterVisitModel
        // always follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
