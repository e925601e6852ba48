/*
 * Writes an AddressModel as a JSON object with "country" and "city" entries. A static initializer
 * registers one shared instance with FbSerializerProvider. serialize writes null for a null
 * address, or else brackets the entries that serializeFields emits.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelSerializer extends JsonSerializer<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel> {
    static {
        FbSerializerProvider.register(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelSerializer());
    }

    @Override
    public void serialize(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel addressModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null address becomes a JSON null, so a page without an address still serializes
        // instead of failing on the field reads below.
        if (addressModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelSerializer.serializeFields(addressModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes no braces of its own. Entries come out country first, then city, matching the call
     * order.
     */
    public static void serializeFields(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel addressModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "country", addressModel.country);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "city", addressModel.city);
    }
}
