/*
 * Deserializer for a gift product. A table of seventeen JSON keys, built once by reflection on the
 * generated product class, tells the base deserializer which field each key fills, and the
 * constructor names GraphQLGiftProduct as the model to build. The bound fields include
 * renderModes, images, minPrice and maxPrice, which GraphQLGiftProduct's getters and
 * getPreferredRenderMode read. getField prefers this table and falls back to the base class;
 * getJsonFields returns both key sets merged.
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

public class GraphQLGiftProductDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			// Each put reflects one declared field. If any of the seventeen is missing, the
			// propagated exception stops the class from loading, so a rename on the generated
			// class must be mirrored here.
			Map<String, FbJsonField> builder = Maps.newHashMap();
			builder.put("sender_must_prepay", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("senderMustPrepay")));
			builder.put("choose_sku_line", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("chooseSkuLine")));
			// render_modes feeds getPreferredRenderMode, which picks "itunes", "gift_card" or
			// "grabbag" from it.
			builder.put("render_modes", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("renderModes")));
			// As in the coupon deserializer, "url" fills urlString.
			builder.put("url", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("urlString")));
			builder.put("thumb_images", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("thumbImages")));
			builder.put("choose_sku_sentence", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("chooseSkuSentence")));
			builder.put("id", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("id")));
			builder.put("display_name", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("displayName")));
			// min_price and max_price fill minPrice and maxPrice, the values returned by
			// getMinPrice and getMaxPrice.
			builder.put("min_price", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("minPrice")));
			builder.put("description", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("description")));
			builder.put("full_images", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("fullImages")));
			builder.put("name", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("name")));
			builder.put("images", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("images")));
			builder.put("brand", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("brand")));
			builder.put("must_pick_sku", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("mustPickSku")));
			builder.put("skus", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("skus")));
			builder.put("max_price", FbJsonField.jsonField(GeneratedGraphQLGiftProduct.class.getDeclaredField("maxPrice")));

			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// A key outside the seventeen, such as "price", is resolved by the base class.
		return field == null ? super.getField(fieldName) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> allFields = Sets.newHashSet();

		allFields.addAll(jsonFieldMap.keySet());

		Set<String> superFields = FbJsonDeserializer.getJsonFields();

		if (superFields != null) {
			allFields.addAll(superFields);
		}

		// A fresh set per call; keys present in both sets appear once.
		return allFields;
	}

	@SuppressWarnings("unchecked")
    public GraphQLGiftProductDeserializer() {
		super();

		setModelClass(GraphQLGiftProduct.class);
	}
}
