/*
 * Immutable GraphQL model of type AttachmentProperty that wraps one optional nested ValueModel and
 * can move through JSON, an Android Parcel or a visitor walk. It is built either from a builder,
 * whose value reference it keeps, or from a Parcel, where the nested ValueModel is read back as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same single field in the same
 * order. accept visits this model first and, when the visitor allows, walks into the value before
 * the closing afterVisitModel call.
 */
package com.facebook.groupcommerce.protocol;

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

/**
 * Jackson uses the named deserializer and serializer classes for this type instead of its default
 * bean handling.
 */
@JsonDeserialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModelDeserializer.class)
@JsonSerialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel implements GroupCommerceProductItemMutationsInterfaces$ProductItemChangeAvailabilityCoreMutationFields$Story$Attachments$Properties, Cloneable {
    /**
     * Android looks up the Parcelable.Creator through a public static field with this exact name,
     * so the field must keep this name.
     */
    public static final Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel> CREATOR = new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$1();
    /**
     * Reset to 0 by every constructor; clone copies its current value.
     */
    public int cachedHash;
    /**
     * May be null. The builder constructor copies the reference, so this model and the builder
     * point at the same ValueModel object.
     */
    @JsonProperty("value")
    @Nullable
    final GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel value;

    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel() {
        this(new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$Builder());
    }

    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$Builder builder) {
        this.cachedHash = 0;
        this.value = builder.value;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Hands out the deserializer's static map, so all instances share one map object.
        return GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.AttachmentProperty;
    }

    @Override
    public int describeContents() {
        // Only a nested Parcelable is written and no file descriptors, so no special contents are
        // flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the nested value's class name before its fields, or a null
        // marker when value is null, and passes the flags i through to the nested write.
        parcel.writeParcelable(this.value, i);
    }

    GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel(Parcel parcel) {
        this.cachedHash = 0;
        // The ValueModel class loader lets readParcelable resolve the class name written above. A
        // null written by writeToParcel comes back as null, so value stays nullable after a Parcel
        // round trip.
        this.value = (GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel) parcel.readParcelable(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel.class.getClassLoader());
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy through Object.clone: the copy shares the same ValueModel instance
            // rather than a cloned one.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The nested value is walked only when visitModel returns true and value is present. For
        // example, when visitModel returns false the ValueModel is skipped, but afterVisitModel
        // below still runs for this model.
        if (graphQLModelVisitor.visitModel(this) && this.value != null) {
            this.value.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows the throwable as is, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable escape without wrapping. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
