/*
 * Writes the story privacy options model as a JSON object with one privacy_scope entry, the key
 * its deserializer maps, and the static block registers the serializer with FbObjectMapper.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModelSerializer extends JsonSerializer<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel> {
	static {
		FbObjectMapper.registerSerializer(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel.class, new FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModelSerializer());
	}

	@Override
	public void serialize(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// This is prepared before the null test, so even a null model goes through the provider
		// setup.
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		if (value == null) {
			jg.writeNull();
			return;
		}
		jg.writeStartObject();
		serializeFields(value, jg, serializerProvider);
		jg.writeEndObject();
	}

	protected void serializeFields(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// The privacyScope value goes to the helper unchanged, under the same key the deserializer
		// reads.
		AutoGenJsonHelper.writeField(jg, serializerProvider, "privacy_scope", value.privacyScope);
	}
}
