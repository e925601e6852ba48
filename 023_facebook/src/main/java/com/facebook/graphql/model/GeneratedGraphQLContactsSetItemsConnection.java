/*
 * Holds one page of contacts-set items: a list of item nodes and a paging-info model, both in
 * final fields. Instances come from the no-argument constructor's defaults or from a parcel.
 * writeToParcel and the Parcel constructor form a pair that must move the two fields in the same
 * order. accept walks both fields for a visitor, and CREATOR lets Android rebuild the concrete
 * GraphQLContactsSetItemsConnection type from a parcel.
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

public abstract class GeneratedGraphQLContactsSetItemsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLContactsSetItemsConnection> CREATOR;
    @JsonProperty(value="nodes")
    @Nullable
    public final ImmutableList<GraphQLContactsSetItem> nodes;
    @JsonProperty(value="page_info")
    @Nullable
    public final GraphQLPageInfo pageInfo;

    static {
        // Android looks up this public static CREATOR when unparcelling; it builds
        // GraphQLContactsSetItemsConnection objects, not this abstract type.
        CREATOR = new GeneratedGraphQLContactsSetItemsConnection$1();
    }

    public GeneratedGraphQLContactsSetItemsConnection() {
        super();
        // The default is an empty list rather than null, so code that iterates nodes on a fresh
        // instance sees zero items.
        this.nodes = ImmutableList.of();
        this.pageInfo = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same nodes list and pageInfo
        // object.
        return super.clone();
    }

    public int describeContents() {
        return 0;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLContactsSetItemsConnectionDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.ContactsSetItemsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Fields are visited only when visitModel returns true, but afterVisitModel runs in both
        // cases, so each visitModel call is matched by exactly one afterVisitModel call.
        if(visitor.visitModel(this)) {
            visitor.visitListField("nodes", "nodes", this.nodes, this);
            visitor.visitModelField("page_info", "pageInfo", this.pageInfo, this);
        }

        visitor.afterVisitModel(this);
    }

    protected GeneratedGraphQLContactsSetItemsConnection(Parcel src) {
        super();
        // Reads in the order writeToParcel writes, nodes first and then pageInfo; changing the
        // order on only one side would misread both fields.
        this.nodes = ImmutableListHelper.toImmutableList(src.readArrayList(GraphQLContactsSetItem.class.getClassLoader()));
        this.pageInfo = src.readParcelable(GraphQLPageInfo.class.getClassLoader());
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeList(this.nodes);
        out.writeParcelable(this.pageInfo, flags);
    }
}
