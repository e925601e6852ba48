/*
 * Wraps one optional nested model that carries an owner-authored stories count, under a parent
 * model that reports the Group object type. The parent writes the child into a Parcel and reads it
 * back, maps it to JSON through the named generated classes, and passes a visitor down to it. Its
 * shape follows the other models in this package: a Builder constructor, a Parcel constructor, a
 * shallow clone and a shared JSON field map.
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
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel
        implements FetchGroupInformationGraphQLInterfaces$GroupOwnerAuthoredPost, Cloneable {
    /**
     * Android reads this public static final field by name when rebuilding the model from a
     * Parcel.
     */
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("group_owner_authored_stories")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel groupOwnerAuthoredStories;

    /**
     * Builds from a fresh Builder, so groupOwnerAuthoredStories holds that Builder's initial
     * value.
     */
    private FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel() {
        this(new FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$Builder());
    }

    /**
     * Reads the one nested model with its own class's loader. If writeToParcel wrote a null child,
     * the field comes back null.
     */
    FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel(Parcel source) {
        this.groupOwnerAuthoredStories = (FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel) source.readParcelable(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel.class
                .getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the child's class name before the child's data, or a null marker
     * when the child is null. The read in the Parcel constructor depends on that pairing.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.groupOwnerAuthoredStories, flags);
    }

    /**
     * Shallow copy: the clone and the original share the same nested model object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies the Builder's child reference as is, so a null child stays null.
     */
    private FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$Builder builder) {
        this.groupOwnerAuthoredStories = builder.groupOwnerAuthoredStories;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModelDeserializer.jsonFieldMap;
    }

    /**
     * Reports Group, the same type GroupHeaderInformationModel reports, so this value alone does
     * not tell those two models apart.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
    }

    /**
     * The child is visited only when visitModel returns true and the field is not null.
     * afterVisitModel runs in every case. For example, a null groupOwnerAuthoredStories gives just
     * visitModel(this) and then afterVisitModel(this).
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.groupOwnerAuthoredStories != null) {
            this.groupOwnerAuthoredStories.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
