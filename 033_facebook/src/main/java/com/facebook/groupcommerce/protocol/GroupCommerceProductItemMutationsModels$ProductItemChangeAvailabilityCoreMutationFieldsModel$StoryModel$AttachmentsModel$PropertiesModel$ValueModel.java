/*
 * Immutable GraphQL model of type TextWithEntities that holds one optional text string and can
 * move through JSON, an Android Parcel or a visitor walk. Instances come from a builder, whose
 * text the private constructors copy, or from a Parcel, where the package-private constructor
 * reads back the one string that writeToParcel writes. Every constructor resets cachedHash to 0.
 * clone gives a shallow copy, and accept reports this model to the visitor with no children to
 * walk into.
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
 * Jackson reads and writes this type through the named deserializer and serializer classes instead
 * of its default bean handling.
 */
@JsonDeserialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModel_ValueModelDeserializer.class)
@JsonSerialize(using = GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModel_ValueModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel implements GroupCommerceProductItemMutationsInterfaces$ProductItemChangeAvailabilityCoreMutationFields$Story$Attachments$Properties$Value, Cloneable {
    /**
     * Android finds the Parcelable.Creator through a public static field with exactly this name,
     * so renaming it breaks rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel> CREATOR = new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel$1();
    /**
     * Every constructor sets this to 0, and clone copies whatever value it holds at that moment.
     */
    public int cachedHash;
    /**
     * Stays null when the builder or Parcel supplies no text; Parcel.writeString writes a null as
     * a null marker and readString returns it as null.
     */
    @JsonProperty("text")
    @Nullable
    final String text;

    /**
     * Delegates to the builder constructor with a fresh builder, so text starts as whatever that
     * builder's field holds.
     */
    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel() {
        this(new GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel$Builder());
    }

    private GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel$Builder builder) {
        this.cachedHash = 0;
        this.text = builder.text;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, so every instance shares one map object.
        return GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModel_ValueModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    @Override
    public int describeContents() {
        // The parcel holds only a string and no file descriptors, so there are no special contents
        // to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel layout is this one string; the Parcel constructor must read the same fields
        // in the same order, so a new field has to be added to both.
        parcel.writeString(this.text);
    }

    GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel(Parcel parcel) {
        this.cachedHash = 0;
        this.text = parcel.readString();
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy: the copy shares the same text string and keeps
        // cachedHash. The class implements Cloneable, so Object.clone does not throw
        // CloneNotSupportedException here.
        try {
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so the result of visitModel is ignored and afterVisitModel
        // runs directly after it.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows the throwable as is, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type exists only so callers can write
        // throw rethrow(e); the method never returns.
        throw (T) thrown;
    }
}
