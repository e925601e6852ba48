/*
 * Maps JSON keys of a friends-who-recently-used-app connection onto reflected fields of the
 * generated connection class, so the base deserializer knows where each value goes. getField
 * consults this class's fixed table first and falls back to the base class. getJsonFields reports
 * the union of both key sets.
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

public class GraphQLFriendsWhoRecentlyUsedAppConnectionDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			// Runs once at class load; a renamed or removed field makes getDeclaredField throw,
			// and the propagated exception stops the class from loading.
			Map<String, FbJsonField> builder = Maps.newHashMap();
			builder.put("count", FbJsonField.jsonField(GeneratedGraphQLFriendsWhoRecentlyUsedAppConnection.class.getDeclaredField("count")));
			builder.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFriendsWhoRecentlyUsedAppConnection.class.getDeclaredField("nodes")));
			// JSON key and Java field differ here: "page_info" fills pageInfo.
			builder.put("page_info", FbJsonField.jsonField(GeneratedGraphQLFriendsWhoRecentlyUsedAppConnection.class.getDeclaredField("pageInfo")));

			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		return field == null ? super.getField(fieldName) : field;
	}

	public static Set<String> getJsonFields() {
		// A new set on each call, so callers may change it without touching the table.
		Set<String> allFields = Sets.newHashSet();

		allFields.addAll(jsonFieldMap.keySet());

		Set<String> superFields = FbJsonDeserializer.getJsonFields();

		if (superFields != null) {
			allFields.addAll(superFields);
		}

		return allFields;
	}

	@SuppressWarnings("unchecked")
    public GraphQLFriendsWhoRecentlyUsedAppConnectionDeserializer() {
		super();

		init(GraphQLFriendsWhoRecentlyUsedAppConnection.class);
	}
}
