/*
 * Immutable GraphQL model of type Story that holds an ordered list of AttachmentsModel items and
 * can move through JSON, an Android Parcel or a visitor walk. A builder that has no attachments
 * yields an empty ImmutableList, while a Parcel yields the list that writeToParcel wrote,
 * converted to an ImmutableList. accept first calls visitModel on this model. If that returns
 * true, it walks each attachment, and with it that attachment's properties, before calling
 * afterVisitModel on this model.
 */
package com.facebook.groupcommerce.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Jackson uses the named serializer and deserializer classes for this type instead of its default
 * bean handling.
 */
@JsonDeserialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModelDeserializer.class)
@JsonSerialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel implements GroupCommerceProductItemMutationsInterfaces$ProductItemChangeAvailabilityCoreMutationFields$Story, Cloneable {
    /**
     * Android locates the Parcelable.Creator through this public static field name, so the name
     * cannot change.
     */
    public static final Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel> CREATOR = new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$1();
    /**
     * Set to 0 by every constructor; clone copies the current value.
     */
    public int cachedHash;
    /**
     * The builder path never leaves this null; the list order is the order of the attachments.
     */
    @JsonProperty("attachments")
    @Nullable
    final ImmutableList<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel> attachments;

    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel() {
        this(new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$Builder());
    }

    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$Builder builder) {
        this.cachedHash = 0;
        // Defaulting to an empty list means a story built without attachments can still be
        // iterated and parceled without a null check.
        if (builder.attachments == null) {
            this.attachments = ImmutableList.of();
        } else {
            this.attachments = builder.attachments;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The deserializer's static map is returned directly and shared across instances.
        return GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Story;
    }

    @Override
    public int describeContents() {
        // Only Parcelable list elements are written and no file descriptors, so no special
        // contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The layout is the element count and then each AttachmentsModel written as a Parcelable
        // value. Each attachment in turn writes its own property list, so the whole subtree goes
        // into the parcel.
        parcel.writeList(this.attachments);
    }

    GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel(Parcel parcel) {
        this.cachedHash = 0;
        // The AttachmentsModel class loader resolves the element classes recorded by writeList,
        // and the helper turns the ArrayList into an ImmutableList in the same order.
        this.attachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel.class.getClassLoader()));
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares this story's attachment list and all
            // models beneath it.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Attachments are walked in list order only if visitModel returns true; a false return
        // skips the whole subtree below this story.
        if (graphQLModelVisitor.visitModel(this) && this.attachments != null) {
            Iterator it = this.attachments.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        // Called after any child walk, and also when the children were skipped.
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows the throwable as is, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased generic cast lets checked throwables pass through without wrapping; the
        // method never returns normally.
        throw (T) thrown;
    }
}
