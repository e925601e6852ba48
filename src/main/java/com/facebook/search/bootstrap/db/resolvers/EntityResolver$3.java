package com.facebook.search.bootstrap.db.resolvers;

import com.facebook.search.bootstrap.db.iterator.EntityIterator;
import com.facebook.search.bootstrap.db.model.EntityDbModel;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Drains an entity iterator into a list, in the cursor's order. Closing the iterator is left to
 * the caller.
 */
class EntityResolver$3 {
  final EntityResolver resolver;

  EntityResolver$3(EntityResolver resolver) {
    this.resolver = resolver;
  }

  static List<EntityDbModel> collect(EntityIterator iterator) {
    List<EntityDbModel> entities = Lists.newArrayList();
    while (iterator.hasNext()) {
      entities.add((EntityDbModel) iterator.next());
    }
    return entities;
  }
}
