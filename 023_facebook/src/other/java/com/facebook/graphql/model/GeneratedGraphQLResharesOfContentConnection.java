/*
 * Holds a connection model with one int count, set from JSON, from a Parcel or from a builder.
 * writeToParcel writes the count with writeInt and the Parcel constructor reads it back with
 * readInt, so a count of 5 survives the round trip as 5.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;

public abstract class GeneratedGraphQLResharesOfContentConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

    public static final Parcelable.Creator<GraphQLResharesOfContentConnection> CREATOR;

    /**
     * A primitive int, so it is never null, and the no-argument constructor sets it to 0.
     */
    @JsonProperty("count")
    public final int count;

    static {
        CREATOR = new GeneratedGraphQLResharesOfContentConnection$1();
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLResharesOfContentConnectionDeserializer.FIELDS;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.ResharesOfContentConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // afterVisitModel is called even when visitModel returns false and count is skipped.
            visitor.visitIntField("count", "count", this.count, this);
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLResharesOfContentConnection() {
        this.count = 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    protected GeneratedGraphQLResharesOfContentConnection(Parcel parcel) {
        this.count = parcel.readInt();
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
     * Copies only count from the builder, so the value the builder holds at this moment becomes
     * fixed in the model.
     */
    protected GeneratedGraphQLResharesOfContentConnection(GeneratedGraphQLResharesOfContentConnection$Builder builder) {
        this.count = builder.count;
    }
}
