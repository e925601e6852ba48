/*
 * Supplies the deserializer for the reaction-story fetch model. It maps __type__ to
 * graphqlObjectType and reaction_attachments to reactionAttachments, registers with
 * GlobalAutoGenDeserializerCache at class initialization, and defers other names to
 * FbJsonDeserializer.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel.class, new MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    try {
      Map map = Maps.newHashMap();
      map.put("__type__", FbJsonField.jsonField(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel.class.getDeclaredField("graphqlObjectType")));
      // The JSON key reaction_attachments differs from the Java field name reactionAttachments, so
      // the table, not a name match, links them. This entry uses the one-argument jsonField.
      map.put("reaction_attachments", FbJsonField.jsonField(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel.class.getDeclaredField("reactionAttachments")));
      fieldsByName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field =  fieldsByName.get(fieldName);
    // For example, reaction_attachments comes from the local table, while reactionAttachments is
    // not a key here and goes to the parent.
    return field == null ? super.getField(fieldName) : field;
  }
  public static Set<String> getJsonFields() {
    Set allJsonFieldNames = Sets.newHashSet();
    allJsonFieldNames.addAll(fieldsByName.keySet());
    Set parentJsonFieldNames = FbJsonDeserializer.getJsonFields();
    // Parent names are added after the local ones, and because this is a set, a name present in
    // both appears once.
    if (parentJsonFieldNames != null) {
      allJsonFieldNames.addAll(parentJsonFieldNames);
    }
    return allJsonFieldNames;
  }

  public MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer() {
    init(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel.class);
  }
}
