/*
 * Writes a similar-pages connection as a JSON object with a single nodes key, and registers itself
 * with FbSerializerProvider when loaded. A null connection is written as a JSON null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLSimilarPagesConnectionSerializer extends JsonSerializer<GraphQLSimilarPagesConnection> {

	static {
    	FbSerializerProvider.register(GraphQLSimilarPagesConnection.class, new GraphQLSimilarPagesConnectionSerializer());
    }

	public GraphQLSimilarPagesConnectionSerializer() {
	}

	@Override
	public void serialize(GraphQLSimilarPagesConnection value, JsonGenerator jgen, SerializerProvider provider) throws IOException {

		// Runs before the null check, so it happens for null input too.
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
	 * Writes no braces, so it can add nodes to an object the caller has already opened.
	 */
	public static void writeFields(GraphQLSimilarPagesConnection value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.getNodes());
	}
}
