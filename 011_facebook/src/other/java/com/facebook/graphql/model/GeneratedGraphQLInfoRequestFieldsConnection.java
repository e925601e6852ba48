/*
 * Holds a list of info-request fields under the JSON key nodes. It passes the list through an
 * Android Parcel as one generic list. The constructor rebuilds it as an ImmutableList.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLInfoRequestFieldsConnection implements Parcelable {
    public static final Parcelable.Creator<GraphQLInfoRequestFieldsConnection> CREATOR = new GeneratedGraphQLInfoRequestFieldsConnection$1();

    @JsonProperty("nodes")
    public final ImmutableList<GraphQLInfoRequestField> nodes;

    public GeneratedGraphQLInfoRequestFieldsConnection() {
        this.nodes = null;
    }

    protected GeneratedGraphQLInfoRequestFieldsConnection(Parcel parcel) {
        // GraphQLInfoRequestField's loader resolves the elements, and this read must stay in step
        // with writeList below.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInfoRequestField.class.getClassLoader()));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A null list travels as a null marker.
        parcel.writeList(this.nodes);
    }
}
