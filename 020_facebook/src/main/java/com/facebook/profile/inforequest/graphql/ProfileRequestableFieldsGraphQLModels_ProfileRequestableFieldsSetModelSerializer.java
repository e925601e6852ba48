/*
 * Writes the requestable-fields set model as a JSON object with the same two keys the matching
 * deserializer reads, "__type__" and "requestable_fields". Loading the class registers one
 * instance with FbSerializerProvider for the model class. serialize prepares the provider, writes
 * null for a null model, and otherwise wraps serializeFields between start-object and end-object
 * markers.
 */
package com.facebook.profile.inforequest.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsSetModelSerializer extends JsonSerializer<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel> {
    static {
        FbSerializerProvider.register(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel.class, new ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsSetModelSerializer());
    }

    @Override
    public void serialize(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // This runs before the null check, so the provider is prepared even when the output is
        // just null.
        AutoGenJsonHelper.prepareProvider(provider);
        if (model == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        serializeFields(model, generator, provider);
        generator.writeEndObject();
    }

    /**
     * Emits only the two key/value pairs, without braces, so a caller can add them to an object it
     * has already opened; model is read directly and must not be null.
     */
    public static void serializeFields(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel model, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(generator, provider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(generator, provider, "requestable_fields", model.requestableFields);
    }
}
