/*
 * Writes a node's icon as a JSON object with a single "uri" entry, or as JSON null when the icon
 * is null. A serializer instance is registered for the icon model class at class load. serialize
 * delegates to serializeObject, which opens the object, has serializeFields write the entry and
 * then closes it.
 */
package com.facebook.messaging.composershortcuts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelSerializer extends JsonSerializer<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel> {
    static {
        // Runs once at class initialization and passes the icon model class and a new serializer
        // to FbSerializerProvider.register.
        FbSerializerProvider.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelSerializer());
    }

    public final void serialize(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelSerializer.serializeObject(model, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null icon produces JSON null without braces, although prepareProvider has still run
        // before this check.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Unlike the other serializers shown, serializeFields takes no provider here, because its
        // only field goes through the provider-free overload.
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelSerializer.serializeFields(model, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel model, JsonGenerator jsonGenerator) throws IOException {
        // Writes the key uri in the same provider-free way the node serializer writes name and
        // store_id.
        AutoGenJsonHelper.writeField(jsonGenerator, "uri", model.getUri());
    }
}
