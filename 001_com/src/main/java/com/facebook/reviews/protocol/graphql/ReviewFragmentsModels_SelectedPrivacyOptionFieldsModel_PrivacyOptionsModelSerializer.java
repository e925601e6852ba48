/*
 * Writes a privacy options model as a JSON object with a single "edges" entry, or as JSON null for
 * a null instance. When the class is initialized, the static block registers one instance with
 * FbSerializerProvider. serialize writes the surrounding braces and delegates the body to
 * serializeFields.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModelSerializer extends JsonSerializer<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel> {

	static {
FbSerializerProvider.register(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel.class, new
ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModelSerializer());
}

	public static void serializeFields(
			ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel instance, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// The edges value goes to AutoGenJsonHelper unchanged, so that helper decides how its
		// contents and a null value are written.
		AutoGenJsonHelper.writeField(jg, serializerProvider, "edges", instance.edges);
	}

	@Override
	public void serialize(
			ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$PrivacyOptionsModel instance, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
		// This runs before the null check, so it runs for every call.
		AutoGenJsonHelper.prepareProvider(serializerProvider);
		if (instance == null) {
			// A null model becomes a JSON null, not an empty object.
			jg.writeNull();
			return;
		}
		jg.writeStartObject();
		ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_PrivacyOptionsModelSerializer.serializeFields(instance, jg, serializerProvider);
		jg.writeEndObject();
	}
}
