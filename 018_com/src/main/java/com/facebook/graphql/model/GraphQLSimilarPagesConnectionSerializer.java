package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLSimilarPagesConnectionSerializer extends JsonSerializer<GraphQLSimilarPagesConnection> {

	static {
    	FbSerializerProvider.registerSerializer(GraphQLSimilarPagesConnection.class, new GraphQLSimilarPagesConnectionSerializer());
    }

	public GraphQLSimilarPagesConnectionSerializer() {
	}

	@Override
	public void serialize(GraphQLSimilarPagesConnection value, JsonGenerator jgen, SerializerProvider provider) {

		AutoGenJsonHelper.initProvider(provider);
		// A null value returns early, and writeFields is never called with it.
		if (value == null) {
        	jgen.h();
        	return;
		}
			jgen.f();
        	writeFields(value, jgen, provider);

        	jgen.g();
	}
	
	/**
	 * The nodes key must match the deserializer's fieldMap key. The raw list is written, so a null
	 * list is passed through as null.
	 */
	public static void writeFields(GraphQLSimilarPagesConnection value, JsonGenerator jgen, SerializerProvider provider) {
		AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.getNodes());
	}
}
