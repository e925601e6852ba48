/*
 * Writes the admined Pages prefetch query model as JSON. Loading the class registers an instance
 * with FbObjectMapper. serialize then prepares the provider, handles a null value by calling g and
 * returning, and otherwise brackets serializeFields between e and f.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel> {
    static {
        FbObjectMapper.registerSerializer(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelSerializer());
    }

    @Override
    public void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel value, JsonGenerator gen, SerializerProvider serializers) {
        AutoGenJsonHelper.prepareProvider(serializers);
        if (value == null) {
            gen.g();
            return;
        }
        gen.e();
        serializeFields(value, gen, serializers);
        gen.f();
    }

    protected void serializeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel value, JsonGenerator jgen, SerializerProvider serializerProvider) {
        // adminedPages is the only field written, under the JSON name admined_pages, which matches
        // the name the deserializer maps.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "admined_pages", value.adminedPages);
    }
}
