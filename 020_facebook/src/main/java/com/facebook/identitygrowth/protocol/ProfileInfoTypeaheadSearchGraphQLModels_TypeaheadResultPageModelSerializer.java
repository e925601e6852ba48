/*
 * Writes a TypeaheadResultPageModel as a JSON object with five entries. The static initializer
 * registers one shared instance with FbSerializerProvider. serialize handles null and the object
 * brackets, and serializeFields writes the entries in a fixed order. Each value, including the
 * nested picture and address models, goes through AutoGenJsonHelper.writeField together with the
 * provider.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelSerializer extends JsonSerializer<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel> {
    static {
        FbSerializerProvider.register(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelSerializer());
    }

    @Override
    public void serialize(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel typeaheadResultPageModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null page produces a JSON null and returns before any object brackets are written.
        if (typeaheadResultPageModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelSerializer.serializeFields(typeaheadResultPageModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Output key order follows the call order: id, name, category_names, profile_picture, address.
     * The Java field categoryNames is written under the key "category_names", the same key the
     * matching deserializer maps back to that field, so renaming it on only one side breaks the
     * round trip.
     */
    public static void serializeFields(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel typeaheadResultPageModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", typeaheadResultPageModel.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", typeaheadResultPageModel.name);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "category_names", typeaheadResultPageModel.categoryNames);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", typeaheadResultPageModel.profilePicture);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "address", typeaheadResultPageModel.address);
    }
}
