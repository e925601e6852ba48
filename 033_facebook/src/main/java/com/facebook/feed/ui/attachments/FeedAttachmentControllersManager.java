/*
 * Registry that maps each attachment style to the controller that picks its view type.
 * Construction asks every injected rendering declaration to register its controllers into this
 * map, so the map is filled before getInstance returns the instance. Lookups then go through
 * getController, and declareSupportedStyles reports every registered style as supported.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.attachments.AttachmentStyleSupportDeclaration;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedAttachmentControllersManager implements AttachmentStyleSupportDeclaration {
  private static FeedAttachmentControllersManager INSTANCE;
  private final Map<GraphQLStoryAttachmentStyle, FeedAttachmentController> mControllersByStyle =
      Maps.newHashMap();

  @Inject
  public FeedAttachmentControllersManager(
      Set<FeedAttachmentRenderingDeclaration> attachmentRenderingDeclarations) {
    for (FeedAttachmentRenderingDeclaration declaration : attachmentRenderingDeclarations) {
      declaration.registerAttachmentControllers(this);
    }
  }

  public void registerController(
      GraphQLStoryAttachmentStyle style,
      FeedAttachmentController controller) {
    // Plain HashMap put: registering a style twice keeps the last controller, so across
    // declarations the winner depends on the set's iteration order.
    mControllersByStyle.put(style, controller);
  }

  /**
   * Unregistered styles yield an absent Optional rather than null.
   */
  public Optional<FeedAttachmentController> getController(GraphQLStoryAttachmentStyle style) {
    return Optional.fromNullable(mControllersByStyle.get(style));
  }

  @Override
  /**
   * Add declared styles into an {@link AttachmentStyleUtil}
   */
  public void declareSupportedStyles(AttachmentStyleUtil attachmentStyleUtil) {
    // Reads the live key set, so only styles registered so far are declared.
    attachmentStyleUtil.addSupportedStyles(mControllersByStyle.keySet());
  }

  /**
   * Builds the single instance once under the class lock, inside the singleton scope; both scopes
   * are exited in reverse order even if creation throws. With a null injector before first
   * creation this returns null.
   */
  public static FeedAttachmentControllersManager getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedAttachmentControllersManager.class) {
      if (INSTANCE == null) {
        if (injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.getScope();
          try {
            SingletonScope singletonScope =
                injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = singletonScope.enterScope();
            try {
              INSTANCE = createInstance(injector.getScopeAwareInjector());
            } finally {
              singletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
      return INSTANCE;
    }
  }

  private static FeedAttachmentControllersManager createInstance(InjectorLike injector) {
    return new FeedAttachmentControllersManager(
        STATICDI_MULTIBIND_PROVIDER$FeedAttachmentRenderingDeclaration.getSet(injector));
  }
}
