/*
 * Serializes the admined pages model as a JSON object carrying count and nodes. An instance is
 * registered with FbSerializerProvider in the static block. serialize passes through
 * serializeModel, which prepares the provider. It then writes null for a null model, or else opens
 * an object, writes the fields and closes it.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel> {
    static {
        FbSerializerProvider.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelSerializer());
    }

    public final void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel obj, JsonGenerator jg, SerializerProvider ser) throws IOException {
        serializeModel((AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel) obj, jg, ser);
    }

    private static void serializeModel(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model yields the JSON literal null rather than an empty object.
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void serializeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel model, JsonGenerator jg, SerializerProvider serializerProvider) {
        // count is boxed with Integer.valueOf and written without the provider, unlike nodes
        // below, which is passed it.
        AutoGenJsonHelper.writeField(jg, "count", Integer.valueOf(model.getCount()));
        // Keys are written in call order, so the output reads count then nodes, the same keys the
        // admined pages deserializer accepts.
        AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", model.getNodes());
    }
}
