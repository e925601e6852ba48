package com.facebook.messaging.composershortcuts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes an IconModel as a JSON object with the single member "uri".
 */
public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelSerializer extends JsonSerializer<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel> {
    static {
        // Registration runs once when the class loads, keyed by the IconModel class.
        FbSerializerProvider.registerSerializer(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelSerializer());
    }

    public final void serialize(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelSerializer.serializeObject(model, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.i();
        }
        jsonGenerator.g();
        // Unlike the other serializers, serializeFields takes no provider here, because "uri" is
        // the only field and it is written as a simple value.
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModel_IconModelSerializer.serializeFields(model, jsonGenerator);
        jsonGenerator.h();
    }

    private static void serializeFields(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel$IconModel model, JsonGenerator jsonGenerator) {
        // The key must stay "uri" to match the IconModel deserializer map.
        AutoGenJsonHelper.writeSimpleField(jsonGenerator, "uri", model.getUri());
    }
}
