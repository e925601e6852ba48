/*
 * Serializes a node's admin info as a JSON object holding the single key can_viewer_promote. The
 * static block registers an instance with FbSerializerProvider. serialize forwards to
 * serializeModel, which prepares the provider and writes null for a null model. Otherwise it
 * brackets the one field written by serializeFields.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_AdminInfoModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel> {
    static {
        FbSerializerProvider.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_AdminInfoModelSerializer());
    }

    public final void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel obj, JsonGenerator jg, SerializerProvider ser) throws IOException {
        serializeModel((AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel) obj, jg, ser);
    }

    /**
     * Example: a null model produces null, while a non-null one produces an object whose only key
     * is can_viewer_promote.
     */
    private static void serializeModel(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        // Unlike the other serializers here, serializeFields takes no provider; its only value is
        // boxed with Boolean.valueOf and written without one.
        serializeFields(model, jg);
        jg.writeEndObject();
    }

    private static void serializeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel model, JsonGenerator jg) {
        // Uses the same key that the admin info deserializer maps onto the canViewerPromote field.
        AutoGenJsonHelper.writeField(jg, "can_viewer_promote", Boolean.valueOf(model.getCanViewerPromote()));
    }
}
