/*
 * Writes the privacy scope model as a JSON object with one privacy_options entry, matching its
 * deserializer's key. The static block registers the serializer with FbObjectMapper, and serialize
 * wraps serializeFields in object braces.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModelSerializer extends JsonSerializer<FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel> {
	static {
		FbObjectMapper.registerSerializer(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel.class, new FetchComposerPrivacyOptionsModels_StoryPrivacyOptionsModel_PrivacyScopeModelSerializer());
	}

	@Override
	public void serialize(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		// A null model yields the JSON literal null, and no braces are written.
		if (value == null) {
			jg.writeNull();
			return;
		}
		jg.writeStartObject();
		// serializeFields writes only entries, so it must run between the start and end calls.
		serializeFields(value, jg, serializerProvider);
		jg.writeEndObject();
	}

	protected void serializeFields(FetchComposerPrivacyOptionsModels$StoryPrivacyOptionsModel$PrivacyScopeModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.writeField(jg, serializerProvider, "privacy_options", value.privacyOptions);
	}
}
