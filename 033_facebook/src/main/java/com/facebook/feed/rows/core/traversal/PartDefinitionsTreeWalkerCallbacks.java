/*
 * Receives the events of a part-tree walk. Before and after bracket the root group, enter and exit
 * bracket each group walked into, and every child is reported as skipped or as a single part.
 */
package com.facebook.feed.rows.core.traversal;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;

public interface PartDefinitionsTreeWalkerCallbacks<T> {

  void onBeforeGroup(T component, GroupPartDefinition part);

  void onPartSkipped(T component, PartDefinition part);
  void onSinglePart(T component, SinglePartDefinition part);

  /**
   * It's guaranteed that onAfterGroup will always be called after onBeforeGroup.
   */
  void onAfterGroup(T component, GroupPartDefinition part);
  void onEnterGroup(T component, GroupPartDefinition part);
  void onExitGroup(T component, GroupPartDefinition part);
}
