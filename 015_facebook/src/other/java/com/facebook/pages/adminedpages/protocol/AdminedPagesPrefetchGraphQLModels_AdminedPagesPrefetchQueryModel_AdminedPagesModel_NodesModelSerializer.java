/*
 * Writes one admined Pages node as JSON with its id and name. Loading the class registers an
 * instance with FbObjectMapper. serialize prepares the provider before anything else. A null node
 * gets one g call and no fields, and a non-null node has serializeFields run between e and f.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel> {
    static {
        FbObjectMapper.registerSerializer(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelSerializer());
    }

    @Override
    public void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel value, JsonGenerator gen, SerializerProvider serializers) {
        AutoGenJsonHelper.prepareProvider(serializers);
        if (value == null) {
            gen.g();
            return;
        }
        gen.e();
        serializeFields(value, gen, serializers);
        gen.f();
    }

    protected void serializeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel value, JsonGenerator jgen, SerializerProvider serializerProvider) {
        // Fields are written in a fixed order, id then name, using the same JSON names that the
        // node deserializer maps.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "id", value.id);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "name", value.name);
    }
}
