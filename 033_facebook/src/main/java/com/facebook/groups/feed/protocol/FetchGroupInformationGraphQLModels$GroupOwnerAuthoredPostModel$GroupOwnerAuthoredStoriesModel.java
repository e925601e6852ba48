/*
 * Wraps a single int count as an immutable model that reports the
 * GroupOwnerAuthoredStoriesConnection object type. The model can be parcelled, mapped to JSON
 * through the named generated classes, cloned and visited. It has no child models, so accept only
 * brackets this model with visitModel and afterVisitModel.
 */
package com.facebook.groups.feed.protocol;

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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModel_GroupOwnerAuthoredStoriesModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModel_GroupOwnerAuthoredStoriesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel
        implements FetchGroupInformationGraphQLInterfaces$GroupOwnerAuthoredPost$GroupOwnerAuthoredStories, Cloneable {
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel$1();
    public int cachedHashCode = 0;
    /**
     * A primitive int, so it always has a value. When none was supplied it holds whatever the
     * Builder or Parcel provided, not null.
     */
    @JsonProperty("count")
    final int count;

    /**
     * Takes count from a freshly made Builder, so the result holds that Builder's initial int.
     */
    private FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel() {
        this(new FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel$Builder());
    }

    /**
     * Reads the one int that writeToParcel writes. Any field added later must be written and read
     * at the same position in both methods.
     */
    FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel(Parcel source) {
        this.count = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
    }

    /**
     * Object.clone copies every field. Because count is a primitive, the copy shares nothing with
     * the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel$Builder builder) {
        this.count = builder.count;
    }

    /**
     * Returns the deserializer's static field map, which is the same object for every instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModel_GroupOwnerAuthoredStoriesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GroupOwnerAuthoredStoriesConnection;
    }

    /**
     * The boolean from visitModel is ignored because there is nothing below this model to skip.
     * afterVisitModel always follows it directly.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
