/*
 * Provides the member picker's back navigation and title bar setup as one application-wide object
 * built from the injector's Resources. navigateBack hands control to the fragment itself when it
 * is a GenericFriendsSelectorFragment, and otherwise to its activity's back press.
 * configureTitleBar shows the host's title bar, sets the picker title and a send-invites primary
 * button, and routes that button's clicks to the caller's listener.
 */
package com.facebook.groups.memberpicker;

import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.widget.friendselector.GenericFriendsSelectorFragment;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.HasTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultMemberPickerNavigationHandler implements MemberPickerNavigationHandler {

  /**
   * Volatile so a thread that skips the lock in getInstance sees the fully assigned instance.
   */
  private static volatile DefaultMemberPickerNavigationHandler instance;
  private final Resources resources;

  private static DefaultMemberPickerNavigationHandler createInstance(InjectorLike injector) {
    return new DefaultMemberPickerNavigationHandler(ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public DefaultMemberPickerNavigationHandler(Resources resources) {
    this.resources = resources;
  }

  public static DefaultMemberPickerNavigationHandler getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DefaultMemberPickerNavigationHandler.class) {
        if (instance == null) {
          // With a null injector and no instance yet, nothing is built and null is returned.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte scopeSetState = scopeSet.getScope();
            try {
              SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
              // Scopes are entered before construction and left in finally blocks, in reverse
              // order, so a throwing constructor still restores the thread's scope state.
              InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
              try {
                // The object is built from the application injector rather than the injector
                // passed in.
                InjectorLike applicationInjector = injector.getApplicationInjector();
                instance = createInstance(applicationInjector);
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(scopeSetState);
            }
          }
        }
      }
    }
    return DefaultMemberPickerNavigationHandler.instance;
  }

  @Override
  public final void navigateBack(FbFragment fragment) {
    if (fragment instanceof GenericFriendsSelectorFragment) {
      ((GenericFriendsSelectorFragment)fragment).handleBackNavigation();
    } else {
      fragment.getActivity().onBackPressed();
    }
  }

  @Override
  public final void configureTitleBar(
      FbFragment fragment,
      final View.OnClickListener listener) {
    HasTitleBar titleBarSupplier = fragment.getHostInterface(HasTitleBar.class);
    // Without a HasTitleBar host the call does nothing, so no button or listener is set.
    if (titleBarSupplier != null) {
      titleBarSupplier.showTitleBar();
      titleBarSupplier.setTitleRes(R.string.member_picker_title);
      titleBarSupplier.setPrimaryButton(
          TitleBarButtonSpec.newBuilder()
              .setText(resources.getString(R.string.member_picker_send_invites_button_text))
              .setWidth(-2)
              .build());
      // The listener fires for any toolbar button click, whatever spec is passed; the spec is
      // ignored.
      titleBarSupplier.setOnToolbarButtonListener(
          new FbTitleBar.OnToolbarButtonListener() {
            @Override
            public final void onToolbarButtonClicked(View v, TitleBarButtonSpec titleBarButtonSpec) {
              listener.onClick(v);
            }
          });
    }
  }
}
