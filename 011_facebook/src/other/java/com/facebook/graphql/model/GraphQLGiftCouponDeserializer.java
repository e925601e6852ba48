/*
 * Deserializer for a gift coupon. It binds id, description, ineligibility_reason and url to
 * reflected fields of the generated coupon class and names GraphQLGiftCoupon as the model to
 * build. Field lookups check this table before the base class, and getJsonFields merges both key
 * sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLGiftCouponDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			// Runs once at class load; a missing field aborts loading through the propagated
			// exception.
			Map<String, FbJsonField> builder = Maps.newHashMap();
			builder.put("id", FbJsonField.jsonField(GeneratedGraphQLGiftCoupon.class.getDeclaredField("id")));
			builder.put("description", FbJsonField.jsonField(GeneratedGraphQLGiftCoupon.class.getDeclaredField("description")));
			// "ineligibility_reason" fills the field ineligibilityReason.
			builder.put("ineligibility_reason", FbJsonField.jsonField(GeneratedGraphQLGiftCoupon.class.getDeclaredField("ineligibilityReason")));
			// The JSON key "url" fills a field named urlString, not url.
			builder.put("url", FbJsonField.jsonField(GeneratedGraphQLGiftCoupon.class.getDeclaredField("urlString")));

			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// A key outside the four goes to the base class.
		return field == null ? super.getField(fieldName) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> allFields = Sets.newHashSet();

		allFields.addAll(jsonFieldMap.keySet());

		Set<String> superFields = FbJsonDeserializer.getJsonFields();

		if (superFields != null) {
			allFields.addAll(superFields);
		}

		return allFields;
	}

	@SuppressWarnings("unchecked")
    public GraphQLGiftCouponDeserializer() {
		super();

		setModelClass(GraphQLGiftCoupon.class);
	}
}
