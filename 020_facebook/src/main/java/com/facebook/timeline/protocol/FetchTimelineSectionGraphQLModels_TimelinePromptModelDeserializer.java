/*
 * Maps the JSON key timeline_prompt onto the timelinePrompt field of the prompt model, building
 * the lookup once when the class loads. getField answers from this map first and falls back to the
 * superclass. getJsonFields reports this key plus any key the superclass reports.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTimelineSectionGraphQLModels_TimelinePromptModelDeserializer extends FbJsonDeserializer {
	static {
		GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelinePromptModel.class, new FetchTimelineSectionGraphQLModels_TimelinePromptModelDeserializer());
	}
	public static final Map<String, FbJsonField> fieldMap;

	static {
		Map<String, FbJsonField> map;
		try {
			map = Maps.newHashMap();
			// getDeclaredField throws if the field is renamed or removed, and propagate rethrows
			// that unchecked. Class initialization then fails instead of leaving a partial map.
			map.put("timeline_prompt", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelinePromptModel.class.getDeclaredField("timelinePrompt")));
		} catch (Exception e) {
			throw Throwables.propagate(e);
		}
		// Only this read-only view escapes the block, so the mapping cannot change after load.
		fieldMap = Collections.unmodifiableMap(map);
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField result = fieldMap.get(fieldName);
		if (result != null) {
			return result;
		} else {
			return super.getField(fieldName);
		}
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(fieldMap.keySet());
		Set<String> superFields = FbJsonDeserializer.getJsonFields();
		if (superFields != null) {
			fields.addAll(superFields);
		}
		return fields;
	}

	public FetchTimelineSectionGraphQLModels_TimelinePromptModelDeserializer() {
		init(FetchTimelineSectionGraphQLModels$TimelinePromptModel.class);
	}
}
