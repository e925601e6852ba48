/*
 * Adapts a group definition to an outer input type. The mapper turns each input into the
 * delegate's input, and every child the delegate returns is wrapped with that same mapper via
 * PartDefinitions.map.
 */
package com.facebook.feed.rows.core.parts;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

public class MappedGroupPartDefinition implements GroupPartDefinition {
  private final GroupPartDefinition delegate;
  private final Function mapper;

  public MappedGroupPartDefinition(Function mapper, GroupPartDefinition delegate) {
    this.mapper = mapper;
    this.delegate = delegate;
  }

  @Override
  public ImmutableList getChildren(Object input) {
    // Children are picked using the mapped value, but each child maps again itself, so a walker
    // can keep passing the unmapped input down.
    Object mapped = mapper.apply(input);
    ImmutableList defs = delegate.getChildren(mapped);
    ImmutableList.Builder builder = ImmutableList.builder();
    for (Object asdf : defs) {
      builder.add(PartDefinitions.map((PartDefinition) asdf, mapper));
    }
    return builder.build();
  }

  @Override
  public boolean isNeeded(Object t) {
    return delegate.isNeeded(mapper.apply(t));
  }

  @Override
  public String toString() {
    return "mapped " + delegate.toString();
  }
}
