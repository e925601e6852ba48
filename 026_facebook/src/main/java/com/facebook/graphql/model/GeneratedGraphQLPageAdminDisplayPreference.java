/*
 * A page-admin display preference model holding one final boolean, showPostsByOthers, with JSON
 * field lookup, visitor traversal, cloning and Parcel transfer. Its Parcel form is a single byte
 * written by writeToParcel and read back by the protected Parcel constructor.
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

public abstract class GeneratedGraphQLPageAdminDisplayPreference implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLPageAdminDisplayPreference> CREATOR = new GeneratedGraphQLPageAdminDisplayPreference$1();
    @JsonProperty("show_posts_by_others")
    public final boolean showPostsByOthers;

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPageAdminDisplayPreferenceDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PageAdminDisplayPreference;
    }

    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The field is reported only when visitModel returns true, but afterVisitModel runs in
        // both cases, so each visit gets a matching end call.
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitBooleanField("show_posts_by_others", "showPostsByOthers", this.showPostsByOthers, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GeneratedGraphQLPageAdminDisplayPreference() {
        this.showPostsByOthers = false;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow field copy, and any throwable is rethrown unchecked
            // through sneakyThrow.
            return super.clone();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected GeneratedGraphQLPageAdminDisplayPreference(Parcel parcel) {
        // Any byte other than 1 reads as false, so both 0 and 2 give false.
        this.showPostsByOthers = parcel.readByte() == (byte) 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (this.showPostsByOthers ? 1 : 0));
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
