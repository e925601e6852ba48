/*
 * Immutable GraphQL model of type ProductItemChangeAvailabilityResponsePayload that sits at the
 * top of a tree. The tree runs from this payload to a story, its attachments, their properties and
 * each property's value text. The payload holds one optional StoryModel and can move through JSON,
 * an Android Parcel or a visitor walk. writeToParcel writes the story as a nested Parcelable,
 * which recursively writes the whole tree, and the Parcel constructor reads it back with the
 * StoryModel class loader. accept starts a depth-first walk: visitModel on each model before its
 * children and afterVisitModel after them.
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
 * Jackson reads and writes this payload through the named deserializer and serializer classes.
 */
@JsonDeserialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModelDeserializer.class)
@JsonSerialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel implements GroupCommerceProductItemMutationsInterfaces$ProductItemChangeAvailabilityCoreMutationFields, Cloneable {
    /**
     * Android finds the Parcelable.Creator only through a public static field named CREATOR.
     */
    public static final Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel> CREATOR = new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$1();
    /**
     * Every constructor starts it at 0, and clone copies its current value.
     */
    public int cachedHash;
    /**
     * May be null; the builder constructor keeps the builder's StoryModel reference as is.
     */
    @JsonProperty("story")
    @Nullable
    final GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel story;

    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel() {
        this(new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$Builder());
    }

    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$Builder builder) {
        this.cachedHash = 0;
        this.story = builder.story;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, the same object for every instance.
        return GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ProductItemChangeAvailabilityResponsePayload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable writes the StoryModel class name and contents, or a null marker when
        // there is no story, passing the flags i down the tree.
        parcel.writeParcelable(this.story, i);
    }

    GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel(Parcel parcel) {
        this.cachedHash = 0;
        // The StoryModel class loader resolves the class name written above; a null story comes
        // back as null.
        this.story = (GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel) parcel.readParcelable(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel.class.getClassLoader());
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share one StoryModel and everything below
            // it.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The story subtree is walked only when visitModel returns true and a story exists;
        // otherwise the walk covers this payload alone.
        if (graphQLModelVisitor.visitModel(this) && this.story != null) {
            this.story.accept(graphQLModelVisitor);
        }
        // Always the final visitor call for this payload, after any descent into the story.
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows the throwable as is, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The original throwable leaves unchanged because the cast to T is erased; the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
