/*
 * Adds three story attachment styles (share, photo and sticker) to the AttachmentStyleUtil it is
 * given, and provides one lazily created shared instance through getInstance. The instance is
 * built at most once, under the class lock, while the scope set and the injector's singleton scope
 * are entered.
 */
package com.facebook.ufiservices.ui;

import com.facebook.attachments.AttachmentStyleSupportDeclaration;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UfiAttachmentStyleSupportDeclaration implements AttachmentStyleSupportDeclaration {
  private static UfiAttachmentStyleSupportDeclaration instance;

  @Override
  public void declareSupportedStyles(AttachmentStyleUtil styleUtil) {
    // All three styles are added in one call, as a single immutable list.
    styleUtil.addSupportedStyles(ImmutableList.of(
        GraphQLStoryAttachmentStyle.SHARE,
        GraphQLStoryAttachmentStyle.PHOTO,
        GraphQLStoryAttachmentStyle.STICKER));
  }

  private static UfiAttachmentStyleSupportDeclaration create(InjectorLike injector) {
    return new UfiAttachmentStyleSupportDeclaration();
  }

  @Inject
  public UfiAttachmentStyleSupportDeclaration() {
  }

  public static UfiAttachmentStyleSupportDeclaration getInstance(@Nullable InjectorLike injector) {
    // Holding the class lock makes the null check and creation atomic, so concurrent first calls
    // build only one instance.
    synchronized (UfiAttachmentStyleSupportDeclaration.class) {
      // With a null injector and no instance yet, this returns null without creating one.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        final byte token = scopeSet.enterSingletonScope();
        try {
          final SingletonScope singletonScope =
                  injector.getInstance(SingletonScope.class);
          InjectorThreadStack scopeStack = singletonScope.enterScope();
          try {
            // Created inside both the scope-set singleton token and the injector's singleton
            // scope. The nested finally blocks exit them innermost first, even if creation throws.
            instance = create(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(scopeStack);
          }
        } finally {
          scopeSet.exitScope(token);
        }
      }
      return instance;
    }
  }
}
