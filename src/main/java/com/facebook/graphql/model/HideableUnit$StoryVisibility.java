package com.facebook.graphql.model;

/**
 * How far a hidden feed unit has gone: VISIBLE, then CONTRACTING while its row shrinks,
 * DISAPPEARING while it fades, and GONE once it no longer takes space.
 */
public enum HideableUnit$StoryVisibility {
  VISIBLE,
  CONTRACTING,
  DISAPPEARING,
  GONE
}
