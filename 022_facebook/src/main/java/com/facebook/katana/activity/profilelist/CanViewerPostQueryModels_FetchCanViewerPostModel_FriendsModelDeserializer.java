/*
 * Maps the friends connection's JSON keys to its fields and registers itself in the global
 * deserializer cache when the class initializes. getField checks this map before the base class.
 * getJsonFields merges this map's keys with any keys the base class reports.
 */
package com.facebook.katana.activity.profilelist;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModelDeserializer extends FbJsonDeserializer
{

	public CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModelDeserializer()
	{
		init(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel.class);
	}

	@Override
	public FbJsonField getField(String s)
	{
		FbJsonField fbjsonfield = jsonFieldMap.get(s);
		if(fbjsonfield == null)
		{
			fbjsonfield = super.getField(s);
		}
		return fbjsonfield;
	}

	public static Set<String> getJsonFields()
	{
		Set set = Sets.newHashSet();
		set.addAll(jsonFieldMap.keySet());
		Set set1 = FbJsonDeserializer.getJsonFields();
		if(set1 != null)
		{
			set.addAll(set1);
		}
		return set;
	}

	public static final Map<String, FbJsonField> jsonFieldMap;

	static {
		GlobalAutoGenDeserializerCache.register(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel.class, new CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModelDeserializer());
		Map map;
		try {
			map = Maps.newHashMap();
			// Unlike the single-field maps of the other models, this entry also passes the
			// NodesModel class. That class is the element type of the nodes list, whose generic
			// argument is erased at run time.
			map.put("nodes", FbJsonField.jsonField(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel.class.getDeclaredField("nodes"), CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel.class));
		} catch(Exception exception) {
			// A failure in getDeclaredField is rethrown unchecked, so class initialization fails
			// instead of leaving jsonFieldMap unset.
			throw Throwables.propagate(exception);
		}
		jsonFieldMap = Collections.unmodifiableMap(map);
	}

}
