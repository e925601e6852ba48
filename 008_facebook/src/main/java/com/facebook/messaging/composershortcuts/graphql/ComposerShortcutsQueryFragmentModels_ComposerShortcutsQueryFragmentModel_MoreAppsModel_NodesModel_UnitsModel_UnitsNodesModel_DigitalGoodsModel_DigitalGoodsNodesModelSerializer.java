/*
 * Writes a digital-goods node as a JSON object with the keys name, store_id, target and icon, or
 * as JSON null for a null model. A serializer instance is registered for the node model class when
 * the class loads. serialize goes through serializeObject, which brackets serializeFields with
 * start and end object calls, so the four keys are always written inside one object.
 */
package com.facebook.messaging.composershortcuts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelSerializer extends JsonSerializer<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel> {
    static {
        // Executes once during class initialization, passing the node model class and a new
        // serializer to FbSerializerProvider.register.
        FbSerializerProvider.register(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel.class, new ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelSerializer());
    }

    public final void serialize(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelSerializer.serializeObject(model, jsonGenerator, serializerProvider);
    }

    private static void serializeObject(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null node yields JSON null and no braces, so a caller always receives a single value.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The object is opened before the fields are written and closed after them. Writing a
        // field outside this pair would break the generator's output.
        jsonGenerator.writeStartObject();
        ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModel_MoreAppsModel_NodesModel_UnitsModel_UnitsNodesModel_DigitalGoodsModel_DigitalGoodsNodesModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel$NodesModel$UnitsModel$UnitsNodesModel$DigitalGoodsModel$DigitalGoodsNodesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // name and store_id go through the overload without the provider, while target and icon go
        // through the one that takes it. Java picks each overload from the getter's declared
        // return type at compile time.
        AutoGenJsonHelper.writeField(jsonGenerator, "name", model.getName());
        // The key written is store_id, not the getter's name, which matches the key the node
        // deserializer maps to storeId.
        AutoGenJsonHelper.writeField(jsonGenerator, "store_id", model.getStoreId());
        // Keys come out in this order: name, store_id, target, icon.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "target", model.getTarget());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon", model.getIcon());
    }
}
