/*
 * Holds a header value made of two nullable child models, name and photo, as an object whose
 * fields are final once built. It can be built from a Builder, read and written as JSON through
 * the generated deserializer and serializer named in the annotations, sent through an Android
 * Parcel, cloned, and walked by a GraphQL model visitor. The Parcel path depends on order:
 * writeToParcel writes name then photo, and the parcel constructor must read them back in that
 * same order.
 */
package com.facebook.crowdsourcing.protocol.graphql;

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

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsHeaderModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsHeaderModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsHeaderModel implements SuggestEditsInterfaces$SuggestEditsHeader, Cloneable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; createFromParcel
     * hands off to the private parcel constructor, and newArray only allocates a typed array whose
     * slots start as null.
     */
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsHeaderModel> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final SuggestEditsModels$SuggestEditsHeaderModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsHeaderModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SuggestEditsModels$SuggestEditsHeaderModel[] newArray(int i) {
            return new SuggestEditsModels$SuggestEditsHeaderModel[i];
        }
    };
    /**
     * Both constructors set this to 0, and clone copies whatever value it holds at the time.
     */
    public int cachedHash;
    @JsonProperty("name")
    @Nullable
    final SuggestEditsModels$CrowdsourcedFieldModel name;
    @JsonProperty("photo")
    @Nullable
    final SuggestEditsModels$CrowdsourcedFieldModel photo;

    /**
     * Returns the same object as getNameModel, typed as the interface, so callers coded against
     * the interface see the concrete child model.
     */
    @Override // com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader
    @Nullable
    public final SuggestEditsInterfaces$CrowdsourcedField getNameField() {
        return getNameModel();
    }

    @Override // com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader
    @Nullable
    public final SuggestEditsInterfaces$CrowdsourcedField getPhotoField() {
        return getPhotoModel();
    }

    /**
     * Builds through the Builder constructor with a fresh Builder, so each field takes whatever a
     * new Builder holds.
     */
    private SuggestEditsModels$SuggestEditsHeaderModel() {
        this(new SuggestEditsModels$SuggestEditsHeaderModel$Builder());
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedFieldModel getNameModel() {
        return this.name;
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedFieldModel getPhotoModel() {
        return this.photo;
    }

    private SuggestEditsModels$SuggestEditsHeaderModel(Parcel parcel) {
        this.cachedHash = 0;
        // Passing the child model's class loader lets the Parcel resolve that nested Parcelable
        // type; a null written by writeToParcel comes back as null.
        this.name = (SuggestEditsModels$CrowdsourcedFieldModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedFieldModel.class.getClassLoader());
        this.photo = (SuggestEditsModels$CrowdsourcedFieldModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedFieldModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.name, i);
        parcel.writeParcelable(this.photo, i);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            // Object.clone declares CloneNotSupportedException, and this catch satisfies that
            // declaration without adding a throws clause to clone.
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies the Builder's references as they are, with no defaults, so either field may end up
     * null.
     */
    SuggestEditsModels$SuggestEditsHeaderModel(SuggestEditsModels$SuggestEditsHeaderModel$Builder builder) {
        this.cachedHash = 0;
        this.name = builder.name;
        this.photo = builder.photo;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns one static map that every instance shares, not a map built for this object.
        return SuggestEditsModels_SuggestEditsHeaderModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always reports Page, whatever the fields hold.
        return GraphQLObjectType.ObjectType.Page;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel's return value decides whether the visitor goes down into the children;
        // afterVisitModel below runs in both cases. Null children are skipped, and name is visited
        // before photo.
        if (graphQLModelVisitor.visitModel(this)) {
            if (getNameModel() != null) {
                getNameModel().accept(graphQLModelVisitor);
            }
            if (getPhotoModel() != null) {
                getPhotoModel().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the compiler needs no catch or
        // throws clause, while the original throwable still propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
