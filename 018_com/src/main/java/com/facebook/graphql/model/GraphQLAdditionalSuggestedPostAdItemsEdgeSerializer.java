/*
 * Writes a GraphQLAdditionalSuggestedPostAdItemsEdge to JSON through Jackson. A static block
 * registers one serializer instance with FbSerializerProvider when the class loads. serialize
 * writes null for a null edge; otherwise it wraps writeFields, which emits only the "node" field,
 * in a JSON object.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAdditionalSuggestedPostAdItemsEdgeSerializer extends JsonSerializer<GraphQLAdditionalSuggestedPostAdItemsEdge> {

	static {
		FbSerializerProvider.register(GraphQLAdditionalSuggestedPostAdItemsEdge.class, new GraphQLAdditionalSuggestedPostAdItemsEdgeSerializer());
	}

	@Override
	public void serialize(GraphQLAdditionalSuggestedPostAdItemsEdge additionalsuggestedpostadItemsEdge, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		// This runs before the null check, so the provider is prepared even when only null is
		// written.
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		if (additionalsuggestedpostadItemsEdge == null) {
			jsonGenerator.writeNull();
			return;
		}
		// writeFields writes no braces itself, so serialize must bracket it with the start and end
		// object calls to produce valid JSON.
		jsonGenerator.writeStartObject();
		writeFields(additionalsuggestedpostadItemsEdge, jsonGenerator, serializerProvider);
		jsonGenerator.writeEndObject();
	}

	public static void writeFields(GraphQLAdditionalSuggestedPostAdItemsEdge additionalsuggestedpostadItemsEdge, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		// The value of getNode is passed to the helper unchanged, including when it is null.
		AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", additionalsuggestedpostadItemsEdge.getNode());
	}

}
