package com.facebook.groupcommerce.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for GroupCommerceProductItemMutationsModels.ProductItemChangeAvailabilityCoreMutationFieldsModel.StoryModel
 */
public class GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModelSerializer extends JsonSerializer<GroupCommerceProductItemMutationsModels.ProductItemChangeAvailabilityCoreMutationFieldsModel.StoryModel> {

    static {
        FbSerializerProvider.register(GroupCommerceProductItemMutationsModels.ProductItemChangeAvailabilityCoreMutationFieldsModel.StoryModel.class, new GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModelSerializer());
    }

    @Override
    public void serialize(GroupCommerceProductItemMutationsModels.ProductItemChangeAvailabilityCoreMutationFieldsModel.StoryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // The provider is prepared first, whether or not model is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // The null case exits before any field is written.
        if (model == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        // This call must stay between f() and g(). It writes the key "attachments", the same key
        // the deserializer maps.
        GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModelSerializer.writeAttachmentsField(model, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    /**
     * Public and unguarded: passing a null model throws NullPointerException when
     * model.attachments is read.
     */
    public static void writeAttachmentsField(GroupCommerceProductItemMutationsModels.ProductItemChangeAvailabilityCoreMutationFieldsModel.StoryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "attachments", model.attachments);
    }
}
