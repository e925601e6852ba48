/*
 * Deserializer for a friends-who-visited connection. Its own table covers only count and nodes,
 * each bound by reflection to a field of the generated connection class.
 * GraphQLFriendsWhoVisitedConnection is registered as the model type. Keys not in the table are
 * resolved through the base class.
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

public class GraphQLFriendsWhoVisitedConnectionDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			// Filled once at class load; a field missing on the generated class makes the
			// propagated exception abort loading.
			Map<String, FbJsonField> builder = Maps.newHashMap();
			builder.put("count", FbJsonField.jsonField(GeneratedGraphQLFriendsWhoVisitedConnection.class.getDeclaredField("count")));
			builder.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFriendsWhoVisitedConnection.class.getDeclaredField("nodes")));

			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// For example, "count" resolves here, while any other key is left to the base class.
		return field == null ? super.getField(fieldName) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> allFields = Sets.newHashSet();

		allFields.addAll(jsonFieldMap.keySet());

		Set<String> superFields = FbJsonDeserializer.getJsonFields();

		if (superFields != null) {
			allFields.addAll(superFields);
		}

		// A fresh set per call; a key present in both sets appears once.
		return allFields;
	}

	@SuppressWarnings("unchecked")
    public GraphQLFriendsWhoVisitedConnectionDeserializer() {
		super();

		setModelClass(GraphQLFriendsWhoVisitedConnection.class);
	}
}
