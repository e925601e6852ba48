/*
 * Immutable GraphQL model of type StoryAttachment that holds an ordered list of PropertiesModel
 * items and can move through JSON, an Android Parcel or a visitor walk. The builder constructor
 * replaces a missing list with an empty ImmutableList. The Parcel constructor reads the list
 * written by writeToParcel and turns it into an ImmutableList through ImmutableListHelper. accept
 * visits this model, then each property in list order when the visitor allows, and always ends
 * with afterVisitModel, so visitors see a pre-order call and a post-order call for every model.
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
 * Jackson handles this type through the named deserializer and serializer classes, not by
 * reflecting over its fields.
 */
@JsonDeserialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModelDeserializer.class)
@JsonSerialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel implements GroupCommerceProductItemMutationsInterfaces$ProductItemChangeAvailabilityCoreMutationFields$Story$Attachments, Cloneable {
    /**
     * Android requires the Parcelable.Creator in a public static field named exactly CREATOR.
     */
    public static final Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel> CREATOR = new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$1();
    /**
     * Starts at 0 in every constructor; clone carries over its current value.
     */
    public int cachedHash;
    /**
     * Items keep the order they were given. The builder path never leaves this null because of the
     * empty-list default below.
     */
    @JsonProperty("properties")
    @Nullable
    final ImmutableList<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel> properties;

    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel() {
        this(new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$Builder());
    }

    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$Builder builder) {
        this.cachedHash = 0;
        // A missing list becomes an empty ImmutableList, so code that iterates properties sees
        // zero items instead of hitting a NullPointerException.
        if (builder.properties == null) {
            this.properties = ImmutableList.of();
        } else {
            this.properties = builder.properties;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the static map owned by the deserializer, shared by every instance.
        return GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StoryAttachment;
    }

    @Override
    public int describeContents() {
        // Only list elements that are Parcelables are written and no file descriptors, so no
        // special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList stores the element count and then each PropertiesModel as a Parcelable value.
        // For two properties, that is a count of 2 followed by both elements in list order.
        parcel.writeList(this.properties);
    }

    GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel(Parcel parcel) {
        this.cachedHash = 0;
        // readArrayList needs the PropertiesModel class loader to resolve the element classes
        // written above. The resulting ArrayList is then turned into an ImmutableList, keeping the
        // written order.
        this.properties = ImmutableListHelper.toImmutableList(parcel.readArrayList(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel.class.getClassLoader()));
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same ImmutableList and therefore the same
            // PropertiesModel objects.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Properties are walked in list order only when visitModel returns true for this model.
        // Each element is cast to GraphQLVisitableModel, so an element of another type would throw
        // ClassCastException.
        if (graphQLModelVisitor.visitModel(this) && this.properties != null) {
            Iterator it = this.properties.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        // Runs whether or not the children were visited, and always after them.
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows the throwable as is, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; no value is ever returned.
        throw (T) thrown;
    }
}
