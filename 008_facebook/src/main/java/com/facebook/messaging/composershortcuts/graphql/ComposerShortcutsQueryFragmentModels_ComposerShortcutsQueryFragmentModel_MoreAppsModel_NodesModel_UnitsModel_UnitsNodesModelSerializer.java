/*
 * Writes a units-nodes model as a JSON object with a single "digital_goods" entry, or as JSON null
 * when the model is null. Loading the class registers one instance of this serializer for the
 * model class. serialize passes straight to serializeObject, which wraps serializeFields between
 * writeStartObject and writeEndObject. Because of that wrapping, the field always lands inside one
 * balanced pair of braces.
 */
package com.facebook.messaging.composershortcuts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModelSerializer extends JsonSerializer<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel> {
    static {
        // Runs once, when the class is initialized, and hands the model class and a fresh
        // serializer instance to FbSerializerProvider.register.
        FbSerializerProvider.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModelSerializer());
    }

    public final void serialize(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Delegates so that the null handling and the brace writing live in one static path shared
        // by every call.
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModelSerializer.serializeObject(model, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a bare JSON null and no braces are written, so the output is always
        // exactly one JSON value.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Writes only one key, and the key is fixed as digital_goods whatever the getter is named.
        // The getter's value is passed together with the provider, using the overload that accepts
        // it.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "digital_goods", model.getDigitalGoods());
    }
}
