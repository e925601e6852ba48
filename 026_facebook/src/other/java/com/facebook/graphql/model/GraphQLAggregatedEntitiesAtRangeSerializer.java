/*
 * Turns a GraphQLAggregatedEntitiesAtRange into JSON using the same four keys its deserializer
 * maps, and passes a new instance to FbObjectMapper.registerSerializer at class load. serialize
 * prepares the provider and deals with a null value by one generator call and an early return.
 * Otherwise it surrounds writeFields with two generator calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLAggregatedEntitiesAtRangeSerializer extends JsonSerializer<GraphQLAggregatedEntitiesAtRange> {
    static {
        FbObjectMapper.registerSerializer(GraphQLAggregatedEntitiesAtRange.class, new GraphQLAggregatedEntitiesAtRangeSerializer());
    }

    @Override
    public void serialize(GraphQLAggregatedEntitiesAtRange graphQLAggregatedEntitiesAtRange, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLAggregatedEntitiesAtRange == null) {
            jsonGenerator.g();
            return;
        }
        jsonGenerator.e();
        writeFields(graphQLAggregatedEntitiesAtRange, jsonGenerator, serializerProvider);
        jsonGenerator.f();
    }

    protected void writeFields(GraphQLAggregatedEntitiesAtRange graphQLAggregatedEntitiesAtRange, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // count, length and offset are primitive ints boxed for writeField; for example, offset 5
        // and length 10 are passed as Integer 5 and Integer 10.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(graphQLAggregatedEntitiesAtRange.count));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "length", Integer.valueOf(graphQLAggregatedEntitiesAtRange.length));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "offset", Integer.valueOf(graphQLAggregatedEntitiesAtRange.offset));
        // sampleEntities goes out under sample_entities, the key the deserializer maps back to
        // this field.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sample_entities", graphQLAggregatedEntitiesAtRange.sampleEntities);
    }
}
