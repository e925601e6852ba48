/*
 * Writes the more-apps model as a JSON object for Jackson. Loading the class registers a single
 * instance with FbSerializerProvider. serialize delegates to serializeModel, which emits null for
 * a missing model. Otherwise it opens an object, lets serializeFields write the "nodes" key, and
 * closes the object, so the nested nodes always appear under that one key.
 */
package com.facebook.messaging.composershortcuts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModelSerializer extends JsonSerializer<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel> {
    static {
        // This registration runs once, when the class is initialized. Before then,
        // FbSerializerProvider has no serializer for this model type.
        FbSerializerProvider.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModelSerializer());
    }

    public final void serialize(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel moreAppsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs ahead of the null check, so it also happens on the null path.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // null in gives null out, not {}, so readers can tell a missing model from an empty one.
        if (moreAppsModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(moreAppsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel moreAppsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // getNodes is passed to writeField along with the provider, so the nested values are
        // rendered there rather than in this class.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", moreAppsModel.getNodes());
    }
}
