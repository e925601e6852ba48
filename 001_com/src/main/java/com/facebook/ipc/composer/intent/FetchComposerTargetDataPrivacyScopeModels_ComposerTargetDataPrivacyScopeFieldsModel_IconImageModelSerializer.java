/*
 * Writes the icon image model as a JSON object holding its name. Loading the class registers an
 * instance with FbSerializerProvider.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModel_IconImageModelSerializer extends JsonSerializer<FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel> {
    static {
        FbSerializerProvider.register(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel.class, new FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModel_IconImageModelSerializer());
    }

    @Override
    public void serialize(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel iconImageModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepares the provider first, even for a null model, which is written as a JSON null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (iconImageModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The braces are written here, so serializeFields emits only the inner name field.
        jsonGenerator.writeStartObject();
        serializeFields(iconImageModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Public and static so callers can write the name into an object they already opened; the
     * model must not be null, because its field is read directly.
     */
    public static void serializeFields(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel iconImageModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", iconImageModel.name);
    }
}
