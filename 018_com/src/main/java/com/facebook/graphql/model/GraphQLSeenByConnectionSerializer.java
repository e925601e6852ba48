/*
 * Writes a seen-by connection as a JSON object with count, nodes and page_info, and registers
 * itself with FbSerializerProvider when loaded. A null connection becomes a JSON null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLSeenByConnectionSerializer extends JsonSerializer<GraphQLSeenByConnection> {

	static {
    	FbSerializerProvider.register(GraphQLSeenByConnection.class, new GraphQLSeenByConnectionSerializer());
    }

	public GraphQLSeenByConnectionSerializer() {
	}

	@Override
	public void serialize(GraphQLSeenByConnection value, JsonGenerator jgen, SerializerProvider provider) throws IOException {

		// Prepared before the null check, so this also happens for null input.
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
	 * Uses the plain getters, not getNodes2 or getPageInfo2, so absent values reach the helper as
	 * null rather than as empty defaults.
	 */
	public static void writeFields(GraphQLSeenByConnection value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(jgen, provider, "count", value.getCount());
		AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.getNodes());
		AutoGenJsonHelper.writeField(jgen, provider, "page_info", value.getPageInfo());
	}
}
