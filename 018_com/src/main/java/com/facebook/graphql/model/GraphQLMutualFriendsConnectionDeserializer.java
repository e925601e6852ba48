/*
 * Tells the shared reflective JSON reader which declared field of a mutual-friends connection each
 * JSON key fills. The static block registers one instance in the global deserializer cache and
 * builds an immutable key-to-field table. getField looks a key up in that table before falling
 * back to the base class, and getJsonFields returns the union of both key sets.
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

public class GraphQLMutualFriendsConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLMutualFriendsConnection.class, new GraphQLMutualFriendsConnectionDeserializer());
    Map<String, FbJsonField> jsonFields;
    try {
      jsonFields = Maps.newHashMap();
      jsonFields.put("count", FbJsonField.jsonField(GraphQLMutualFriendsConnection.class.getDeclaredField("count")));
      // The extra GraphQLUser.class names the element type used for each entry of the nodes list;
      // the other two keys pass no element class.
      jsonFields.put("nodes", FbJsonField.jsonField(GraphQLMutualFriendsConnection.class.getDeclaredField("nodes"), GraphQLUser.class));
      jsonFields.put("page_info", FbJsonField.jsonField(GraphQLMutualFriendsConnection.class.getDeclaredField("pageInfo")));
      } catch (Exception e) {
      // A renamed or removed field makes getDeclaredField throw here, and the exception is
      // rethrown unchecked, so loading this class fails rather than leaving a partial table.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFields);
  }

  @Override
  public FbJsonField getField(final String fieldName) {
    FbJsonField kfld = jsonFieldMap.get(fieldName);
    if (kfld == null) {
      kfld = super.getField(fieldName);
    }
    return kfld;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superfields = FbJsonDeserializer.getJsonFields();
    if (superfields != null)
    jsonFields.addAll(superfields);
    return jsonFields;
  }

  public GraphQLMutualFriendsConnectionDeserializer() {
    init(GraphQLMutualFriendsConnection.class);
  }
}
