/*
 * A pair of doubles, x and y, that the GraphQL model layer can visit, clone and parcel; it has no
 * id and is not a persistable node. Instances come from the default constructor (both 0.0), from a
 * Parcel, or from the Builder, which supplies its xValue and yValue.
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

public abstract class GeneratedGraphQLVect2 implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Creator<GraphQLVect2> CREATOR = new GeneratedGraphQLVect2$1();
    @JsonProperty("x")
    public final double x;
    @JsonProperty("y")
    public final double y;

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLVect2Deserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Vect2;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            // Each coordinate goes to visitDoubleField; afterVisitModel is called whether or not
            // visitModel let the fields be visited.
            graphQLModelVisitor.visitDoubleField("x", "x", this.x, this);
            graphQLModelVisitor.visitDoubleField("y", "y", this.y, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GeneratedGraphQLVect2() {
        this.x = 0.0d;
        this.y = 0.0d;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    protected GeneratedGraphQLVect2(Parcel parcel) {
        // x is read before y, mirroring writeToParcel; both are raw doubles, so a mismatch in
        // order would not be detected.
        this.x = parcel.readDouble();
        this.y = parcel.readDouble();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.x);
        parcel.writeDouble(this.y);
    }

    protected GeneratedGraphQLVect2(GeneratedGraphQLVect2$Builder generatedGraphQLVect2$Builder) {
        // Copies the builder's current values; later setter calls on the builder don't affect this
        // instance.
        this.x = generatedGraphQLVect2$Builder.xValue;
        this.y = generatedGraphQLVect2$Builder.yValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
