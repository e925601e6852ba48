/*
 * Registers, when the class is first loaded, a deserializer for the edge's node model in the
 * global auto-gen cache, and maps two JSON keys to that model's fields. The entry for "title"
 * points at the title field. The entry for "item_links" points at the itemLinks field and names
 * ItemLinksModel as the item type. getField answers those two keys from the map and passes any
 * other key to the base class. getJsonFields merges both sets of keys into a new set.
 */
package com.facebook.entitycards.contextitems.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel.class, new ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put("title", FbJsonField.jsonField(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("title")));
      // The JSON key and the Java field name differ here (item_links versus itemLinks), so this
      // map entry is what links them. The extra class argument tells the field which model to
      // build for each item.
      map.put("item_links", FbJsonField.jsonField(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("itemLinks"), ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel.class));
      FIELDS = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // Any reflection failure aborts class initialization with an unchecked exception instead of
      // leaving FIELDS null.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String str) {
    FbJsonField fbJsonField = FIELDS.get(str);
    // For example, getField("title") returns the mapped entry, while a key outside the map, such
    // as "id", is resolved by FbJsonDeserializer.
    return fbJsonField != null ? fbJsonField : super.getField(str);
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELDS.keySet());
    Set<String> inherited = FbJsonDeserializer.getJsonFields();
    if (inherited != null) {
      names.addAll(inherited);
    }
    return names;
  }

  public ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModelDeserializer() {
    init(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel.class);
  }
}
