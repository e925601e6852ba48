/*
 * Writes a digital-goods model as a JSON object holding one "nodes" entry, or as JSON null for a
 * null model. The static block registers one serializer instance for the model class when the
 * class loads. serialize delegates to serializeObject, which opens the object, lets
 * serializeFields write the entry and then closes it. As a result, writeStartObject and
 * writeEndObject always come in pairs.
 */
package com.facebook.messaging.composershortcuts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModelSerializer extends JsonSerializer<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel> {
    static {
        // Runs once at class initialization and passes the model class and a new serializer to
        // FbSerializerProvider.register.
        FbSerializerProvider.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModelSerializer());
    }

    public final void serialize(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModelSerializer.serializeObject(model, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // prepareProvider has already run by this point, even when the model is null, because it
        // comes before the check.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The braces are written here and not in serializeFields, so serializeFields only ever
        // adds entries to an object that is already open.
        jsonGenerator.writeStartObject();
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Uses the same provider-taking overload that the units-nodes serializer uses for
        // digital_goods. The key nodes matches the key the digital-goods deserializer maps.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.getNodes());
    }
}
