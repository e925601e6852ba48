/*
 * Holds the list of composer privacy option entries for the viewer, stored under the edges key.
 * Unlike the sibling models, its one field is a never-null ImmutableList. The default constructor
 * starts it empty, the parcel constructor rebuilds it from a list written by writeList, and accept
 * passes the whole list to the visitor as a list field.
 */
package com.facebook.privacy.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModel_ComposerPrivacyOptionsModelDeserializer.class)
@JsonSerialize(using = FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModel_ComposerPrivacyOptionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel implements FetchComposerPrivacyOptionsInterfaces$ViewerPrivacyOptions$ComposerPrivacyOptions, Cloneable {
    /**
     * createFromParcel goes through the protected constructor, which reads the edges list.
     * newArray allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel> CREATOR = new Parcelable.Creator<FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel>() {
        @Override
        public FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel createFromParcel(Parcel parcel) {
            return new FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel(parcel);
        }

        @Override
        public FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel[] newArray(int size) {
            return new FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel[size];
        }
    };

    /**
     * Marked Nonnull and mapped to the JSON key edges. Each element is one option entry model.
     */
    @Nonnull
    @JsonProperty("edges")
    ImmutableList<FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel> edges;

    public FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel() {
        // Starting with an empty list means callers see zero edges rather than null when no JSON
        // or parcel data has been applied.
        this.edges = ImmutableList.of();
    }

    protected FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel(Parcel parcel) {
        // readArrayList uses the entry model's class loader to rebuild each element. The result is
        // then turned into an ImmutableList so the field keeps its immutable type, for example two
        // parceled entries become a two-element list.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeList records the size and then each entry in order. That order is the one
        // readArrayList in the parcel constructor expects.
        parcel.writeList(this.edges);
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy shares the edges list, which is harmless here because an
            // ImmutableList cannot be changed through either object.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The field map comes from the deserializer's static FIELDS table, so every instance
        // returns the same map.
        return FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModel_ComposerPrivacyOptionsModelDeserializer.FIELDS;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PrivacyOptionsComposerConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // visitListField receives the list as a whole, leaving traversal of the individual
            // entries to the visitor. afterVisitModel still runs when visitModel returns false.
            visitor.visitListField("edges", "edges", this.edges, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
