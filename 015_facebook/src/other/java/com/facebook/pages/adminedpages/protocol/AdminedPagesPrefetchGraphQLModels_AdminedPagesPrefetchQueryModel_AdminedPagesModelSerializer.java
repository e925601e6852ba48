/*
 * Writes the admined Pages sub-model as JSON with the fields count and nodes. Loading the class
 * registers an instance with FbObjectMapper. serialize prepares the provider first. A null value
 * gets a single g call and no fields, while a non-null value has serializeFields called between e
 * and f.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel> {
    static {
        FbObjectMapper.registerSerializer(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelSerializer());
    }

    @Override
    public void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel value, JsonGenerator gen, SerializerProvider serializers) {
        AutoGenJsonHelper.prepareProvider(serializers);
        if (value == null) {
            gen.g();
            return;
        }
        gen.e();
        serializeFields(value, gen, serializers);
        gen.f();
    }

    protected void serializeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel value, JsonGenerator jgen, SerializerProvider serializerProvider) {
        // count goes through Integer.valueOf, so writeField receives an Integer object. nodes is
        // passed as is and is written after count.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "count", Integer.valueOf(value.count));
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "nodes", value.nodes);
    }
}
