/*
 * Writes the privacy scope model as a JSON object with label and icon_image keys. Loading the
 * class registers an instance with FbSerializerProvider; serialize handles the surrounding object
 * and null, and serializeFields writes the two fields.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelSerializer extends JsonSerializer<FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel> {
    static {
        FbSerializerProvider.register(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class, new FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel composerTargetDataPrivacyScopeFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepares the provider even when the model is null and only a JSON null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (composerTargetDataPrivacyScopeFieldsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        // A model whose fields are both null still yields an object; what appears inside it
        // depends on how writeField treats null values.
        jsonGenerator.writeStartObject();
        serializeFields(composerTargetDataPrivacyScopeFieldsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the fields, without braces, so a caller can place them inside an object it has
     * already started; the nested icon is passed to writeField as a whole.
     */
    public static void serializeFields(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel composerTargetDataPrivacyScopeFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "label", composerTargetDataPrivacyScopeFieldsModel.label);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon_image", composerTargetDataPrivacyScopeFieldsModel.iconImage);
    }
}
