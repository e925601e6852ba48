/*
 * Writes the top-level change-availability model as a JSON object holding one "story" entry, or as
 * JSON null when the model is null. It registers itself with FbSerializerProvider for that model
 * class when the class loads.
 */
package com.facebook.groupcommerce.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel
 */
public class GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModelSerializer extends JsonSerializer<GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel> {

    static {
        FbSerializerProvider.register(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel.class, new GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModelSerializer());
    }

    @Override
    public void serialize(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The start and end calls bracket the single field, giving output of the form {"story":
        // ...}.
        jsonGenerator.writeStartObject();
        GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModelSerializer.writeStoryField(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeStoryField(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Reads the field directly rather than through a getter and hands the nested story value
        // to AutoGenJsonHelper with its key.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "story", model.story);
    }
}
