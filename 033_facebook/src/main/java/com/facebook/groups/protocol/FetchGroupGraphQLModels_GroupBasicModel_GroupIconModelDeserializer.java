/*
 * Maps the JSON property "dark_icon" onto the darkIcon field of GroupIconModel and registers an
 * instance in GlobalAutoGenDeserializerCache when the class loads. The map is built once and
 * frozen, getField checks it before falling back to FbJsonDeserializer, and getJsonFields returns
 * the local name together with the base class's names.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelDeserializer extends FbJsonDeserializer {
	public static final Map<String, FbJsonField> FIELDS_BY_NAME;

	static {
		// This registration runs before FIELDS_BY_NAME is assigned below.
		GlobalAutoGenDeserializerCache.register(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class, new FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelDeserializer());
		Map<String, FbJsonField> localFieldsByName;
		try {
			Class<?> c = FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class;
			localFieldsByName = Maps.newHashMap();

			localFieldsByName.put("dark_icon", FbJsonField.jsonField(c.getDeclaredField("darkIcon")));
		} catch (Exception e) {
			// A missing darkIcon field makes class initialization fail with an unchecked
			// exception, rather than leaving a partial map.
			throw Throwables.propagate(e);
		}

		FIELDS_BY_NAME = Collections.unmodifiableMap(localFieldsByName);
	}

	public FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelDeserializer() {
		init(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class);
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField result = FIELDS_BY_NAME.get(fieldName);
		// For example, "dark_icon" resolves here, and any other name is looked up by the base
		// class.
		return (result == null) ? super.getField(fieldName) : result;
	}

	public static Set<String> getJsonFields() {
		Set<String> jsonFields = Sets.newHashSet();
		jsonFields.addAll(FIELDS_BY_NAME.keySet());
		Set<String> superFields = FbJsonDeserializer.getJsonFields();
		// A null base set leaves only "dark_icon"; each call returns a new set.
		if (superFields != null) {
			jsonFields.addAll(superFields);
		}
		return jsonFields;
	}
}
