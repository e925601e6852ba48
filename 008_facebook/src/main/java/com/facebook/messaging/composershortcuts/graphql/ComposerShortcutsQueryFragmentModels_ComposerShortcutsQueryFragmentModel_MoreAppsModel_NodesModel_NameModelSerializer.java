/*
 * Writes the name model as a JSON object with a single "text" key. Initializing the class
 * registers one instance with FbSerializerProvider. serialize delegates to serializeModel, which
 * writes null for a missing model. Otherwise it opens an object, lets serializeText add the text
 * value, and closes the object. Unlike the other serializers here, the text value is written
 * through an overload that receives no SerializerProvider.
 */
package com.facebook.messaging.composershortcuts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_NameModelSerializer extends JsonSerializer<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel> {
    static {
        // This registration depends on the class being initialized before FbSerializerProvider
        // looks up this model type.
        FbSerializerProvider.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_NameModelSerializer());
    }

    public final void serialize(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel nameModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This is called before the null check, so it also runs for a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes the literal null rather than {}.
        if (nameModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeText(nameModel, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void serializeText(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$NameModel nameModel, JsonGenerator jsonGenerator) throws IOException {
        // Only the generator is passed here, not the provider, because this writeField overload
        // takes just the key and the text value.
        AutoGenJsonHelper.writeField(jsonGenerator, "text", nameModel.getText());
    }
}
