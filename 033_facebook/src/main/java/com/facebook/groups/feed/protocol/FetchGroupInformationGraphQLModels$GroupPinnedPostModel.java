/*
 * Holds a group's pinned stories as one nullable nested model, which Jackson, Android Parcels and
 * a GraphQL visitor walk can all carry. Both constructors fill the single final field, one from a
 * Builder and one from a Parcel. writeToParcel must write exactly what the Parcel constructor
 * reads back. accept visits this model, then visits the nested stories model if the visitor allows
 * descent, and ends with afterVisitModel in every case.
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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupPinnedPostModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupPinnedPostModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupPinnedPostModel implements FetchGroupInformationGraphQLInterfaces$GroupPinnedPost, Cloneable {
    /**
     * Static creator that Parcelable requires; Android looks it up by this exact field name when
     * unparcelling.
     */
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPinnedPostModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$Creator();
    public int flags = 0;
    @JsonProperty("group_pinned_stories")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel groupPinnedStories;

    private FetchGroupInformationGraphQLModels$GroupPinnedPostModel() {
        this(new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$Builder());
    }

    /**
     * Reads back the one value that writeToParcel writes. The nested model's class loader is
     * passed so Android can find that class's CREATOR, and a null written for the field comes back
     * as null.
     */
    FetchGroupInformationGraphQLModels$GroupPinnedPostModel(Parcel parcel) {
        this.groupPinnedStories = (FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.groupPinnedStories, i);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same nested stories instance.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            // The throw keyword lets the compiler see that this branch ends, since rethrow never
            // returns normally.
            throw rethrow(undeclared);
        }
    }

    private FetchGroupInformationGraphQLModels$GroupPinnedPostModel(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$Builder builder) {
        this.groupPinnedStories = builder.groupPinnedStories;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupPinnedPostModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Short-circuit order matters here: visitModel runs first and is called even when the
        // field is null. Descent into the child happens only if visitModel returns true.
        if (graphQLModelVisitor.visitModel(this) && this.groupPinnedStories != null) {
            this.groupPinnedStories.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
