/*
 * Supplies the news feed's fragment factories: getFragmentFactories returns a one-element list
 * holding a NewsFeedFragmentFactory that receives this initializer's lazy set of FeedTypeDataItem
 * entries. The set is handed over unresolved, so nothing in it is built until the factory first
 * calls get on it.
 */
package com.facebook.feed.fragment;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.feed.data.FeedTypeDataItem;
import com.facebook.feed.data.STATICDI_MULTIBIND_PROVIDER$FeedTypeDataItem;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import java.util.Set;

import javax.inject.Inject;

public final class NewsFeedFragmentFactoryInitializer
  implements IFragmentFactoryInitializer
{
  private final Lazy<Set<FeedTypeDataItem>> feedTypeDataItems;
  
  private static NewsFeedFragmentFactoryInitializer createInstance(InjectorLike injector)
  {
    // Each getInstance call builds a new initializer from the injector rather than reusing one.
    return new NewsFeedFragmentFactoryInitializer(STATICDI_MULTIBIND_PROVIDER$FeedTypeDataItem.newLazy(injector));
  }
  
  public static NewsFeedFragmentFactoryInitializer getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }
  
  @Inject
  public NewsFeedFragmentFactoryInitializer(Lazy<Set<FeedTypeDataItem>> feedTypeDataItems)
  {
    this.feedTypeDataItems = feedTypeDataItems;
  }
  
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories()
  {
    return ImmutableList.of(new NewsFeedFragmentFactoryInitializer$NewsFeedFragmentFactory(feedTypeDataItems));
  }
}
