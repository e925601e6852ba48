/*
 * Adapts a single-part definition to another input type. Binding and need checks run the mapper
 * first and hand the result to the delegate, while the row type comes straight from the delegate.
 */
package com.facebook.feed.rows.core.parts;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.google.common.base.Function;

public class MappedSinglePartDefinition implements SinglePartDefinition {

  private final Function mapper;
  private final SinglePartDefinition delegate;

  public MappedSinglePartDefinition(SinglePartDefinition delegate, Function mapper) {
    this.delegate = delegate;
    this.mapper = mapper;
  }

  public SinglePartDefinition getDelegate(){
    return delegate;
  }

  @Override
  public FeedRowType getRowType() {
    return delegate.getRowType();
  }
  @Override
  public Binder getBinder(Object input) {
    // The mapper is applied anew on each call with no caching, so getBinder and isNeeded each run
    // it separately.
    return delegate.getBinder(mapper.apply(input));

  }

  @Override
  public boolean isNeeded(Object t) {
    return delegate.isNeeded(mapper.apply(t));
  }

  @Override
  public String toString() {
    return "mapped " + delegate.toString();
  }

  public Function getMapper() {
    return mapper;
  }
}
