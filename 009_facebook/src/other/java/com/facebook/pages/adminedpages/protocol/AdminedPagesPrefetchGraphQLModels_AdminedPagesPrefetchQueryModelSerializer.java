/*
 * Writes the prefetch query model as JSON, emitting its admined pages under the key admined_pages.
 * The static block registers an instance with FbSerializerProvider when the class loads. serialize
 * delegates to serializeModel, which writes either null or a wrapping object whose single field
 * comes from serializeFields.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel> {
    static {
        FbSerializerProvider.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelSerializer());
    }

    public final void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel obj, JsonGenerator jg, SerializerProvider ser) throws IOException {
        serializeModel((AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel) obj, jg, ser);
    }

    private static void serializeModel(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void serializeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel model, JsonGenerator jg, SerializerProvider serializerProvider) {
        // The nested model is handed to writeField together with the provider, under the same key
        // the deserializer maps to adminedPages.
        AutoGenJsonHelper.writeField(jg, serializerProvider, "admined_pages", model.getAdminedPages());
    }
}
