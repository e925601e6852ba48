package com.facebook.feed.rows.core.traversal;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;

/**
 * No-op implementations, so subclasses override only the events they need.
 */
public abstract class BasePartDefinitionsTreeWalkerCallbacks<T> implements PartDefinitionsTreeWalkerCallbacks<T> {

  /**
   * Gives a chance to know if there is a group defined on the render tree.
   * @param component the object on which the render tree was built and is being walked
   * @param part the current part.
   */
  @Override
  public void onBeforeGroup(T component, GroupPartDefinition part) {

  }

  @Override
  public void onAfterGroup(T component, GroupPartDefinition part) {

  }

  @Override
  public void onEnterGroup(T component, GroupPartDefinition part) {

  }

  @Override
  public void onExitGroup(T component, GroupPartDefinition part) {

  }

  @Override
  public void onPartSkipped(T node, PartDefinition part) {

  }

  @Override
  public void onSinglePart(T component, SinglePartDefinition part) {

  }
}
