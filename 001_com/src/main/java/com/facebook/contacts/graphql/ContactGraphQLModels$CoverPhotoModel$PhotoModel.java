/*
 * Immutable holder for three nullable image-field models, named low, mid and high res, that the
 * cover photo model keeps as its photo. The overridden getters return only the low and high
 * images, typed as the common image interface. The mid image is reachable only through the public
 * getImageMidresModel, and the high model's concrete getter is private. All three are parceled as
 * nested Parcelables in mid, low, high order, and the visitor descends into them in that same
 * order.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ContactGraphQLModels_CoverPhotoModel_PhotoModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_CoverPhotoModel_PhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$CoverPhotoModel$PhotoModel implements ContactGraphQLInterfaces$CoverPhoto$Photo, Cloneable {
    /**
     * Parcelable factory the Android runtime uses to recreate instances through the byte overload.
     */
    public static final Parcelable.Creator<ContactGraphQLModels$CoverPhotoModel$PhotoModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$CoverPhotoModel$PhotoModel>() {
        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$CoverPhotoModel$PhotoModel createFromParcel(Parcel parcel) {
            return new ContactGraphQLModels$CoverPhotoModel$PhotoModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$CoverPhotoModel$PhotoModel[] newArray(int i) {
            return new ContactGraphQLModels$CoverPhotoModel$PhotoModel[i];
        }
    };
    public int hashCodeCache;
    @Nullable
    @JsonProperty("imageHighres")
    final CommonGraphQLModels$DefaultImageFieldsModel imageHighres;
    @Nullable
    @JsonProperty("imageLowres")
    final CommonGraphQLModels$DefaultImageFieldsModel imageLowres;
    @Nullable
    @JsonProperty("imageMidres")
    final CommonGraphQLModels$DefaultImageFieldsModel imageMidres;

    /**
     * The byte argument is ignored; it only separates this overload from the private Parcel
     * constructor.
     */
    ContactGraphQLModels$CoverPhotoModel$PhotoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private ContactGraphQLModels$CoverPhotoModel$PhotoModel() {
        // Starts from a fresh builder, so all three image fields take that builder's initial
        // values.
        this(new ContactGraphQLModels$CoverPhotoModel$PhotoModel$Builder());
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$CoverPhoto$Photo
    @Nullable
    public final CommonGraphQLInterfaces$DefaultImageFields getImageLowres() {
        // Returns the concrete low-res model typed as the shared image interface; null when that
        // field is null.
        return getImageLowresModel();
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$CoverPhoto$Photo
    @Nullable
    public final CommonGraphQLInterfaces$DefaultImageFields getImageHighres() {
        // Reads the high-res field through the private model getter, because no public concrete
        // getter exists for it.
        return getImageHighresModel();
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getImageMidresModel() {
        // Only accessor in this class for the mid-res image; unlike the low and high getters it
        // does not override an interface method.
        return this.imageMidres;
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getImageLowresModel() {
        // Public concrete-type view of the same field that getImageLowres returns as an interface.
        return this.imageLowres;
    }

    @Nullable
    private CommonGraphQLModels$DefaultImageFieldsModel getImageHighresModel() {
        return this.imageHighres;
    }

    private ContactGraphQLModels$CoverPhotoModel$PhotoModel(Parcel parcel) {
        this.hashCodeCache = 0;
        // Reads mid, low, high in the order writeToParcel wrote them. All three share one type, so
        // any mismatch would swap images silently. Each uses the image model's class loader, and a
        // null written by writeParcelable comes back as null.
        this.imageMidres = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.imageLowres = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.imageHighres = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order mid, low, high must match the Parcel constructor's read order.
        parcel.writeParcelable(this.imageMidres, i);
        parcel.writeParcelable(this.imageLowres, i);
        parcel.writeParcelable(this.imageHighres, i);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same three nested image models. Failures are
            // rethrown unchanged via sneakyThrow.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private ContactGraphQLModels$CoverPhotoModel$PhotoModel(ContactGraphQLModels$CoverPhotoModel$PhotoModel$Builder builder) {
        this.hashCodeCache = 0;
        this.imageMidres = builder.imageMidres;
        this.imageLowres = builder.imageLowres;
        this.imageHighres = builder.imageHighres;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, one map for all instances.
        return ContactGraphQLModels_CoverPhotoModel_PhotoModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model.
        return 650;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Nested images are visited only when visitModel returns true, in mid, low, high order,
        // skipping any that are null.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.imageMidres != null) {
                this.imageMidres.accept(graphQLModelVisitor);
            }
            if (this.imageLowres != null) {
                this.imageLowres.accept(graphQLModelVisitor);
            }
            if (this.imageHighres != null) {
                this.imageHighres.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
