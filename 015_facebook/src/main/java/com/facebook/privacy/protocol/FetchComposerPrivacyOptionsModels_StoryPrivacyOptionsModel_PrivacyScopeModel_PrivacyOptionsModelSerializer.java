/*
 * Writes the privacy options model as a JSON object with a single edges entry, the key its
 * deserializer maps. The static block registers an instance with FbObjectMapper. serialize writes
 * either null or the object braces and leaves the entry to serializeFields.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModel_PrivacyOptionsModelSerializer extends JsonSerializer<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel> {
	static {
		FbObjectMapper.registerSerializer(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel.class, new FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModel_PrivacyOptionsModelSerializer());
	}

	@Override
	public void serialize(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// This runs before the null check, so preparation happens for null and non-null models
		// alike.
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		if (value == null) {
			jg.writeNull();
			return;
		}
		jg.writeStartObject();
		serializeFields(value, jg, serializerProvider);
		jg.writeEndObject();
	}

	protected void serializeFields(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel$PrivacyOptionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// Whatever edges holds is passed unchanged to the helper under the key edges.
		AutoGenJsonHelper.writeField(jg, serializerProvider, "edges", value.edges);
	}
}
