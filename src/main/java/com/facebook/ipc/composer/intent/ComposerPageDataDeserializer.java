/*
 * Registers itself in the global deserializer cache when the class loads. It then looks each JSON
 * name up in a fixed two-entry map, falling back to the parent's lookup for any other name, and
 * getJsonFields reports the union of both name sets.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps JSON names to the declared fields of ComposerPageData for the shared deserializer
 * machinery.
 */
public class ComposerPageDataDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldsByName;

  static {
    // Registration happens in the static block, so it takes effect only once something loads this
    // class.
    GlobalAutoGenDeserializerCache.register(
        ComposerPageData.class,
        new ComposerPageDataDeserializer());
    Map map;
    try {
      map = Maps.newHashMap();
      map.put(
          "can_viewer_promote_for_page",
          FbJsonField.jsonField(
              ComposerPageData.class.getDeclaredField("canViewerPromoteForPage")));
      map.put(
          "admin_info",
          FbJsonField.jsonField(ComposerPageData.class.getDeclaredField("pageAdminInfo")));
    } catch (Exception ex) {
      // A renamed or removed field fails the reflection lookup, so the class fails to load instead
      // of silently skipping that name.
      throw Throwables.propagate(ex);
    }
    jsonFieldsByName = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldsByName.get(fieldName);
    // A name outside the two mapped ones goes to the parent lookup.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(jsonFieldsByName.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      set.addAll(parentFields);
    }
    return set;
  }

  public ComposerPageDataDeserializer() {
    init(ComposerPageData.class);
  }
}
