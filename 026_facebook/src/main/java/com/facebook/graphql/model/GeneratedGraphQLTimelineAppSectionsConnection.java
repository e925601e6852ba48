/*
 * Holds one page of timeline app sections: a list of section nodes plus paging info. Values come
 * either from JSON, through the deserializer's field table, or from a Parcel. writeToParcel writes
 * them back in the same order the Parcel constructor reads them, and accept lets a
 * GraphQLModelVisitor walk both fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLTimelineAppSectionsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

    /**
     * The no-argument constructor sets this to an empty list rather than null.
     */
    @Nullable
    @JsonProperty("nodes")
    public final ImmutableList<GraphQLTimelineAppSection> nodes;

    @Nullable
    @JsonProperty("page_info")
    public final GraphQLPageInfo pageInfo;

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLTimelineAppSectionsConnectionDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TimelineAppSectionsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Fields are visited only when visitModel returns true, but afterVisitModel runs either
        // way, so a visitor's enter and exit calls stay paired.
        if (visitor.visitModel(this)) {
            visitor.visitListField("nodes", "nodes", this.nodes, this);
            visitor.visitModelField("page_info", "pageInfo", this.pageInfo, this);
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLTimelineAppSectionsConnection() {
        this.nodes = ImmutableList.of();
        this.pageInfo = null;
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy: the clone shares the same nodes list and pageInfo object.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads nodes, then pageInfo. This must stay in step with writeToParcel, or fields are read
     * from the wrong bytes.
     */
    protected GeneratedGraphQLTimelineAppSectionsConnection(Parcel in) {

        this.nodes =
            ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTimelineAppSection.class.getClassLoader()));
        this.pageInfo = (GraphQLPageInfo) in.readParcelable(GraphQLPageInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.nodes);
        dest.writeParcelable(this.pageInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Creator that Parcel uses to rebuild GraphQLTimelineAppSectionsConnection instances from
     * written data.
     */
    public static final Parcelable.Creator<GraphQLTimelineAppSectionsConnection> CREATOR = new GeneratedGraphQLTimelineAppSectionsConnection$1();

}
