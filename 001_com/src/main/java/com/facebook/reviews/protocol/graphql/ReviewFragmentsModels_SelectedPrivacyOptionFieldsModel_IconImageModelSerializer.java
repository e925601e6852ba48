/*
 * Writes an icon image model to Jackson as a JSON object with a single "name" field, or as JSON
 * null when the instance is null. When the class is initialized, the static block registers one
 * instance with FbSerializerProvider. serialize writes the braces and hands the body to
 * serializeFields.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_IconImageModelSerializer extends JsonSerializer<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel> {

	static {
FbSerializerProvider.register(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel.class, new
ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_IconImageModelSerializer());
}

	/**
	 * Writes only the field entries and no braces, so it must run inside an object the caller has
	 * already opened, as serialize does.
	 */
	public static void serializeFields(
			ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel instance, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		AutoGenJsonHelper.writeField(jg, serializerProvider, "name", instance.name);
	}

	@Override
	public void serialize(
			ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel instance, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// prepareProvider runs before the null check, so it runs even when the output is just
		// null.
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		if (instance == null) {
			// A null model becomes a JSON null rather than an empty object.
			jg.writeNull();
			return;
		}
		jg.writeStartObject();
		ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_IconImageModelSerializer.serializeFields(instance, jg, serializerProvider);
		jg.writeEndObject();
	}
}
