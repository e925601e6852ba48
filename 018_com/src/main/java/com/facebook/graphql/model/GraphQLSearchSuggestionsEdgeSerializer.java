/*
 * Writes an edge as a JSON object with the keys category, node and subtext, in that order. The
 * serializer registers itself with FbSerializerProvider when the class loads. serialize writes a
 * JSON null for a null value; otherwise it wraps writeFields in start-object and end-object calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLSearchSuggestionsEdgeSerializer extends JsonSerializer<GraphQLSearchSuggestionsEdge> {

	static {
    	FbSerializerProvider.register(GraphQLSearchSuggestionsEdge.class, new GraphQLSearchSuggestionsEdgeSerializer());
    }

	public GraphQLSearchSuggestionsEdgeSerializer() {
	}

	@Override
	public void serialize(GraphQLSearchSuggestionsEdge value, JsonGenerator jgen, SerializerProvider provider) throws IOException {

		// Runs before the null check, so the provider is prepared even when only null is written.
		AutoGenJsonHelper.prepareProvider(provider);
		if (value == null) {
        	jgen.writeNull();
        	return;
		}
			jgen.writeStartObject();
        	writeFields(value, jgen, provider);

        	jgen.writeEndObject();
	}
	
	/**
	 * Writes no braces, so a caller that has already opened an object can embed these fields in
	 * it.
	 */
	public static void writeFields(GraphQLSearchSuggestionsEdge value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(jgen, provider, "category", value.getCategory());
		AutoGenJsonHelper.writeField(jgen, provider, "node", value.getNode());
		AutoGenJsonHelper.writeField(jgen, provider, "subtext", value.getSubtext());
	}
}
