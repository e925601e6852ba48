/*
 * Turns the top-level shortcuts fragment model into one JSON object through Jackson's
 * JsonSerializer contract. Initializing the class registers a shared instance with
 * FbSerializerProvider. serialize hands off to serializeModel, which writes a JSON null for a
 * missing model and otherwise places serializeFields between the start-object and end-object
 * tokens, so the single key "more_apps" sits inside that object.
 */
package com.facebook.messaging.composershortcuts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModelSerializer extends JsonSerializer<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel> {
    static {
        // Registration happens as a side effect of class initialization, so FbSerializerProvider
        // has no entry for this model type until this class has been loaded.
        FbSerializerProvider.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModelSerializer());
    }

    public final void serialize(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel composerShortcutsQueryFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs before the null check, so the provider is prepared even when only a null token
        // is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model produces the literal null, not an empty object {}.
        if (composerShortcutsQueryFragmentModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(composerShortcutsQueryFragmentModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel composerShortcutsQueryFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The nested more_apps value is passed on together with the provider, so how it is
        // rendered is decided inside writeField.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "more_apps", composerShortcutsQueryFragmentModel.getMoreApps());
    }
}
