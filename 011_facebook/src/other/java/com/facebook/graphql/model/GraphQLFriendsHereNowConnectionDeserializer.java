/*
 * Deserializer for a friends-here-now connection whose only own JSON key is nodes; every other key
 * is resolved by the base class. The table is filled once by reflection on the generated class,
 * and the constructor names GraphQLFriendsHereNowConnection as the model to build.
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

public class GraphQLFriendsHereNowConnectionDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			Map<String, FbJsonField> builder = Maps.newHashMap();
			builder.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFriendsHereNowConnection.class.getDeclaredField("nodes")));

			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// With a single entry, a lookup of "count", for example, returns whatever the base class
		// gives.
		return field == null ? super.getField(fieldName) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> allFields = Sets.newHashSet();

		allFields.addAll(jsonFieldMap.keySet());

		Set<String> superFields = FbJsonDeserializer.getJsonFields();

		// When the base set is null, only "nodes" is returned.
		if (superFields != null) {
			allFields.addAll(superFields);
		}

		return allFields;
	}

	@SuppressWarnings("unchecked")
    public GraphQLFriendsHereNowConnectionDeserializer() {
		super();

		setModelClass(GraphQLFriendsHereNowConnection.class);
	}
}
