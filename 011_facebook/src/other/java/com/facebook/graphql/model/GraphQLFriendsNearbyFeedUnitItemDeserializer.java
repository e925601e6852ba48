/*
 * Deserializer for a Friends Nearby feed unit item. The keys nearby_context, tracking and profile
 * are bound to reflected fields of the generated item class, and the constructor sets
 * GraphQLFriendsNearbyFeedUnitItem as the model. Lookups check this table before the base class,
 * and getJsonFields unions both key sets.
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

public class GraphQLFriendsNearbyFeedUnitItemDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			Map<String, FbJsonField> builder = Maps.newHashMap();
			// The snake-case key "nearby_context" fills the camel-case field nearbyContext.
			builder.put("nearby_context", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("nearbyContext")));
			builder.put("tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("tracking")));
			builder.put("profile", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("profile")));

			// Wrapped as unmodifiable so the shared static table cannot change after the class
			// loads.
			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// A key missing from the table goes to the base class instead of being rejected.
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
    public GraphQLFriendsNearbyFeedUnitItemDeserializer() {
		super();

		setModelClass(GraphQLFriendsNearbyFeedUnitItem.class);
	}
}
