/*
 * Maps the six friend list JSON keys onto the private fields of GraphQLFriendList by reflection.
 * When the class loads, a static block registers an instance in GlobalAutoGenDeserializerCache,
 * and another builds the unmodifiable jsonFieldMap. getField prefers that map and falls back to
 * the superclass, and getJsonFields returns the union of both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLFriendListDeserializer extends FbJsonDeserializer {
  static {
    // Static blocks run top to bottom, so this registration happens before jsonFieldMap is
    // assigned.
    GlobalAutoGenDeserializerCache.register(GraphQLFriendList.class, new GraphQLFriendListDeserializer());
  }

  public GraphQLFriendListDeserializer() {
    init(GraphQLFriendList.class);
  }

  @Override
  public FbJsonField getField(String s) {
    FbJsonField f = jsonFieldMap.get(s);
    // For example, "name" resolves here, while a key not among these six is passed to
    // super.getField.
    return f == null ? super.getField(s) : f;
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    try {
      Map<String, FbJsonField> m = Maps.newHashMap();
      m.put("can_viewer_post", FbJsonField.jsonField(GraphQLFriendList.class.getDeclaredField("canViewerPost")));
      m.put("icon_image", FbJsonField.jsonField(GraphQLFriendList.class.getDeclaredField("iconImage")));
      m.put("id", FbJsonField.jsonField(GraphQLFriendList.class.getDeclaredField("id")));
      m.put("name", FbJsonField.jsonField(GraphQLFriendList.class.getDeclaredField("name")));
      m.put("privacy_option", FbJsonField.jsonField(GraphQLFriendList.class.getDeclaredField("privacyOption")));
      // The JSON key and the field name differ only here: url is stored in urlString.
      m.put("url", FbJsonField.jsonField(GraphQLFriendList.class.getDeclaredField("urlString")));
      jsonFieldMap = Collections.unmodifiableMap(m);
    } catch (Exception e) {
      // Reflection failures, such as a renamed field, are rethrown unchecked and abort
      // initialization of this class.
      throw Throwables.propagate(e);
    }
  }

  /**
   * A new HashSet is returned on every call, so changing it does not affect jsonFieldMap.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());

    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }
}
