/*
 * Holds a taggable activity's all-icons connection as an integer count plus an immutable list of
 * icon models, built from a Builder, decoded from JSON by the annotated deserializer, or restored
 * from a Parcel. The Parcel writer and reader move the count first and the list second, so the two
 * must change together. A null node list is turned into an empty list by the Builder constructor
 * and by getNodes. A visitor walk enters this model, then each node, and ends with afterVisitModel
 * here.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconsModel_AllIconsModelDeserializer.class)
@JsonSerialize(using = MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconsModel_AllIconsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel implements Cloneable, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIcons$AllIcons {
    /**
     * Android rebuilds instances through this creator: createFromParcel hands off to the private
     * Parcel constructor, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel> CREATOR = new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel>() {
        @Override
        public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel createFromParcel(Parcel parcel) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel(parcel);
        }

        @Override
        public final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel[] newArray(int size) {
            return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel[size];
        }
    };
    /**
     * Set to zero by every constructor; a clone copies whatever value it holds at that moment.
     */
    public int cachedHash;
    @JsonProperty("count")
    final int count;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> nodes;

    /**
     * Delegates to the Builder constructor with a fresh Builder, so fields take the Builder's
     * starting values and a null list becomes empty.
     */
    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel() {
        this(new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel$Builder());
    }

    @Nonnull
    public final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> getNodes() {
        ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> nodes;
        // A null list reads as empty, so a model whose nodes were never set returns a list of size
        // zero instead of null.
        if (this.nodes == null) {
            nodes = ImmutableList.of();
        } else {
            nodes = this.nodes;
        }
        return nodes;
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel(Parcel p) {
        this.cachedHash = 0;
        // Reads must follow writeToParcel's order, int count first and then the list, which is
        // loaded with the icon model's class loader so its elements can be recreated.
        this.count = p.readInt();
        this.nodes = ImmutableListHelper.toImmutableList(p.readArrayList(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
        parcel.writeList(this.nodes);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy, so the clone shares the same immutable nodes
            // list; any Throwable from it is rethrown unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel$Builder builder) {
        this.cachedHash = 0;
        this.count = builder.count;
        // The Builder path replaces a null list with an empty one, so models built here hold a
        // non-null list.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, the same instance for every model of this
        // class.
        return MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityIconsModel_AllIconsModelDeserializer.FIELDS;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TaggableActivityAllIconsConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Nodes are visited only when visitModel returns true and a list exists, while
        // afterVisitModel runs in every case; each element must be a GraphQLVisitableModel for the
        // cast to succeed.
        if (visitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
