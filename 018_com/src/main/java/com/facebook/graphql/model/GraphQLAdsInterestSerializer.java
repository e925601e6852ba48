/*
 * Writes a GraphQLAdsInterest as a JSON object with id, name and url fields. Loading the class
 * registers one shared instance with FbSerializerProvider. serialize writes null for a null model;
 * otherwise it brackets writeFields with start and end object calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAdsInterestSerializer extends JsonSerializer<GraphQLAdsInterest> {

	static {
		FbSerializerProvider.register(GraphQLAdsInterest.class, new GraphQLAdsInterestSerializer());
	}

	@Override
	public void serialize(GraphQLAdsInterest adsinterest, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		if (adsinterest == null) {
			jsonGenerator.writeNull();
			return;
		}
		jsonGenerator.writeStartObject();
		writeFields(adsinterest, jsonGenerator, serializerProvider);
		jsonGenerator.writeEndObject();
	}

	public static void writeFields(GraphQLAdsInterest adsinterest, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", adsinterest.getId());
		AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", adsinterest.getName());
		// The url key takes its value from getUrlString, and the deserializer maps that same JSON
		// name to the urlString field.
		AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", adsinterest.getUrlString());
	}

}
