/*
 * Writes a GraphQLAggregatedEntitiesAtRange as a JSON object with count, length, offset and
 * sample_entities. When the class loads, it registers its serializer with FbSerializerProvider.
 * serialize writes null for a null model; otherwise it wraps writeFields in a JSON object.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAggregatedEntitiesAtRangeSerializer extends JsonSerializer<GraphQLAggregatedEntitiesAtRange> {

	static {
		FbSerializerProvider.register(GraphQLAggregatedEntitiesAtRange.class, new GraphQLAggregatedEntitiesAtRangeSerializer());
	}

	@Override
	public void serialize(GraphQLAggregatedEntitiesAtRange aggregatedentitiesatrange, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		if (aggregatedentitiesatrange == null) {
			jsonGenerator.writeNull();
			return;
		}
		jsonGenerator.writeStartObject();
		writeFields(aggregatedentitiesatrange, jsonGenerator, serializerProvider);
		jsonGenerator.writeEndObject();
	}

	public static void writeFields(GraphQLAggregatedEntitiesAtRange aggregatedentitiesatrange, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		// Each of the three int getters is boxed with Integer.valueOf before the helper call, so a
		// count of 3 reaches the helper as the Integer 3.
		AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(aggregatedentitiesatrange.getCount()));
		AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "length", Integer.valueOf(aggregatedentitiesatrange.getLength()));
		AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "offset", Integer.valueOf(aggregatedentitiesatrange.getOffset()));
		// The list is passed exactly as getSampleEntities returns it, with no boxing or
		// conversion.
		AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sample_entities", aggregatedentitiesatrange.getSampleEntities());
	}

}
