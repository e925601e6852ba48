/*
 * Maps five snake_case JSON properties onto the camelCase fields of GroupBasicModel by reflection,
 * and registers an instance in GlobalAutoGenDeserializerCache when the class loads. The map is
 * built once in the static block and frozen. getField answers from it and otherwise defers to
 * FbJsonDeserializer, and getJsonFields merges the local names with those of the base class.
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

public class FetchGroupGraphQLModels_GroupBasicModelDeserializer extends FbJsonDeserializer {
	public static final Map<String, FbJsonField> FIELDS_BY_NAME;

	static {
		// Registration runs before FIELDS_BY_NAME is assigned at the end of this block.
		GlobalAutoGenDeserializerCache.register(FetchGroupGraphQLModels$GroupBasicModel.class, new FetchGroupGraphQLModels_GroupBasicModelDeserializer());
		Map<String, FbJsonField> localFieldsByName;
		try {
			Class<?> c = FetchGroupGraphQLModels$GroupBasicModel.class;
			localFieldsByName = Maps.newHashMap();

			// The JSON names differ from the Java names, for example "full_name" reads into
			// fullName, so both sides must change together.
			localFieldsByName.put("id", FbJsonField.jsonField(c.getDeclaredField("id")));
			localFieldsByName.put("full_name", FbJsonField.jsonField(c.getDeclaredField("fullName")));
			localFieldsByName.put("visibility", FbJsonField.jsonField(c.getDeclaredField("visibility")));
			localFieldsByName.put("parent_group", FbJsonField.jsonField(c.getDeclaredField("parentGroup")));
			localFieldsByName.put("group_icon", FbJsonField.jsonField(c.getDeclaredField("groupIcon")));
		} catch (Exception e) {
			// Any missing field out of the five makes class initialization fail with an unchecked
			// exception, rather than leaving a partial map.
			throw Throwables.propagate(e);
		}

		FIELDS_BY_NAME = Collections.unmodifiableMap(localFieldsByName);
	}

	public FetchGroupGraphQLModels_GroupBasicModelDeserializer() {
		init(FetchGroupGraphQLModels$GroupBasicModel.class);
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField result = FIELDS_BY_NAME.get(fieldName);
		// For example, "group_icon" resolves here, and a name outside the five goes to the base
		// class.
		return (result == null) ? super.getField(fieldName) : result;
	}

	public static Set<String> getJsonFields() {
		Set<String> jsonFields = Sets.newHashSet();
		jsonFields.addAll(FIELDS_BY_NAME.keySet());
		Set<String> localFields = FbJsonDeserializer.getJsonFields();
		// A null base set leaves just the five local names; each call returns a new set.
		if (localFields != null) {
			jsonFields.addAll(localFields);
		}
		return jsonFields;
	}
}
