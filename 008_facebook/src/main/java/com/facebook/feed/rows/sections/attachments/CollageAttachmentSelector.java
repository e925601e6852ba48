/*
 * Decides whether an album attachment is drawn as a collage, using the photo grid properties'
 * grid-layout test. The constructor registers the variant with warnings first and the plain
 * collage part as the fallback, so the selector base chooses between them. It declares the ALBUM
 * attachment style. getInstance builds the instance inside the injector's context scope and caches
 * it under a shared lock object.
 */
package com.facebook.feed.rows.sections.attachments;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.feed.rows.sections.MultiRowAttachmentStyleDeclaration;
import com.facebook.feed.ui.attachments.PhotoGridProperties;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class CollageAttachmentSelector extends SelectorPartDefinition<GraphQLStoryAttachment>
  implements MultiRowAttachmentStyleDeclaration
{
  /**
   * Used only when the context has no property bag.
   */
  private static CollageAttachmentSelector instance;
  /**
   * Created once with double-checked locking; it also serves as the key under which the instance
   * is stored in each property bag.
   */
  private static volatile Object lock;
  private final PhotoGridProperties photoGridProperties;

  private static CollageAttachmentSelector buildFromInjector(InjectorLike paramInjectorLike)
  {
    // Builds new instances of both candidate parts and the grid properties from the given
    // injector.
    return new CollageAttachmentSelector((CollageAttachmentPartDefinition)CollageAttachmentPartDefinition.getInstance(paramInjectorLike), (CollageAttachmentWithWarningsPartDefinition)CollageAttachmentWithWarningsPartDefinition.getInstance(paramInjectorLike), PhotoGridProperties.getInstance(paramInjectorLike));
  }

  @Override
  public final boolean isNeeded(GraphQLStoryAttachment paramObject)
  {
    return shouldUseCollage((GraphQLStoryAttachment)paramObject);
  }

  @Inject
  public CollageAttachmentSelector(CollageAttachmentPartDefinition paramCollageAttachmentPartDefinition, CollageAttachmentWithWarningsPartDefinition paramCollageAttachmentWithWarningsPartDefinition, PhotoGridProperties paramPhotoGridProperties)
  {
    // Order matters: the part with warnings comes first and the plain collage is the fallback.
    add(paramCollageAttachmentWithWarningsPartDefinition).addFallback(paramCollageAttachmentPartDefinition);
    this.photoGridProperties = paramPhotoGridProperties;
  }

  private boolean shouldUseCollage(GraphQLStoryAttachment paramGraphQLStoryAttachment)
  {
    return this.photoGridProperties.isGridLayout(paramGraphQLStoryAttachment);
  }

  // one instance per context, kept in the context's property bag; without a bag a static instance is used
  public static CollageAttachmentSelector getInstance(InjectorLike paramInjectorLike)
  {
    if (lock == null)
    {
      synchronized (CollageAttachmentSelector.class)
      {
        if (lock == null)
          lock = new Object();
      }
    }
    ScopeSet localScopeSet = ScopeSet.get();
    // Scope 8 is entered here and restored in the finally block, even when provisioning throws.
    byte previousScope = localScopeSet.enterScope((byte)8);
    CollageAttachmentSelector localCollageAttachmentSelector;
    try
    {
      Context localContext = paramInjectorLike.getInjector().getContext();
      // Context-scoped instances cannot be made without a context.
      if (localContext == null)
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      ContextScope localContextScope = (ContextScope)paramInjectorLike.getInstance(ContextScope.class);
      PropertyBag localPropertyBag = ContextScope.getPropertyBag(localContext);
      // The lock covers both the lookup and the creation, so two threads cannot build two
      // instances for the same bag.
      synchronized (lock)
      {
        if (localPropertyBag != null)
          localCollageAttachmentSelector = (CollageAttachmentSelector)localPropertyBag.getProperty(lock);
        else
          localCollageAttachmentSelector = instance;
        if (localCollageAttachmentSelector == null)
        {
          InjectorThreadStack localInjectorThreadStack = paramInjectorLike.getInjector().getInjectorThreadStack();
          // Building runs inside this context's scope so the dependencies are provided for it; the
          // scope is exited in finally even if building fails.
          localContextScope.enterScope(localContext, localInjectorThreadStack);
          try
          {
            localCollageAttachmentSelector = buildFromInjector(localInjectorThreadStack.getCurrentInjector());
          }
          finally
          {
            ContextScope.exitScope(localInjectorThreadStack);
          }
          if (localPropertyBag != null)
            localPropertyBag.setProperty(lock, localCollageAttachmentSelector);
          else
            instance = localCollageAttachmentSelector;
        }
      }
    }
    finally
    {
      localScopeSet.exitScope(previousScope);
    }
    return localCollageAttachmentSelector;
  }

  @Override
  public final ImmutableList<GraphQLStoryAttachmentStyle> getAttachmentStyles()
  {
    // ALBUM is the only style declared.
    return ImmutableList.of(GraphQLStoryAttachmentStyle.ALBUM);
  }
}
