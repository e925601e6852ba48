/*
 * Shows a list of profiles either standalone or inside a parent UFIContainerFragment, which it
 * reports to when its view is created and when an enter or exit animation ends. onCreate injects a
 * FlyoutUtil and reads the standalone, title and showHeader arguments. onViewCreated uses those
 * arguments to set up the header row. onCreateAnimation uses FlyoutUtil to choose between a
 * zero-length animation and the one passed in. handleDrag accepts an upward drag only when the
 * list is at its bottom and a downward drag only when it is at its top.
 */
package com.facebook.ufiservices.flyout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbui.draggable.Direction;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ufiservices.ui.ProfileListFragment;
import com.facebook.widget.listeners.BaseAnimationListener;
import com.facebook.widget.listview.BetterListView;

import javax.inject.Inject;

/**
 * A flyout fragment that shows a list of profiles, such as the likers of a
 * comment. It runs either standalone or inside a flyout container.
 */
public class UFIProfileListFragment
    extends ProfileListFragment
    implements UFIContentFragment {
  /**
   * Set through setFlyoutUtil by injectFragment in onCreate; onCreateAnimation dereferences it, so
   * injection has to happen before any transition animation is created.
   */
  private FlyoutUtil flyoutUtil;

  @Inject
  public final void setFlyoutUtil(FlyoutUtil flyoutUtil) {
    this.flyoutUtil = flyoutUtil;
  }

  private String title;
  private boolean standalone;
  private boolean showHeader;

  /**
   * Taken from getParentFragment in onCreate and used by onViewCreated, the scroll listener and
   * animation callbacks; the parent must be a UFIContainerFragment or the cast throws
   * ClassCastException.
   */
  UFIContainerFragment containerFragment;

  @Override protected int getLayoutResId() {
    return R.layout.fragment_ufi_profile_list;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection runs after super.onCreate and before the arguments are read, so flyoutUtil is
    // ready for the animation and view callbacks that follow.
    injectFragment(UFIProfileListFragment.class, this);

    Bundle args = getArguments();
    // Missing keys fall back to Bundle defaults: standalone and showHeader become false and title
    // becomes null, so a fragment without arguments for these keys behaves as contained.
    standalone = args.getBoolean("standalone");
    title = args.getString("title");

    showHeader = args.getBoolean("showHeader");
    containerFragment = (UFIContainerFragment) getParentFragment();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    View viewHolder = findViewById(R.id.likers_switch_view_holder);
    View separator = findViewById(R.id.likers_separator);
    TextView headerText = (TextView) findViewById(R.id.likers_header_text);

    // Outside standalone mode, the header navigates back in the container.
    if (!standalone) {
      // In contained mode the arrow is shown and made focusable along with the header text, so the
      // header works as a back control.
      View arrowHolder = findViewById(R.id.likers_arrow);
      viewHolder.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          containerFragment.navigateBack();
        }
      });

      arrowHolder.setFocusable(true);
      arrowHolder.setVisibility(View.VISIBLE);
      headerText.setFocusable(true);
    } else {
      // A null title leaves whatever text the layout gives the header.
      if (title != null) {
        headerText.setText(title);
      }
      // showHeader is only consulted in standalone mode; the holder collapses with GONE while the
      // separator uses INVISIBLE and so keeps its space.
      if (!showHeader) {
        viewHolder.setVisibility(View.GONE);
        separator.setVisibility(View.INVISIBLE);
      }
    }

    // Setup scroll listener.
    setScrollListener(containerFragment);

    // Called on every view creation; the matching onFlyoutHidden comes from the animation listener
    // in onCreateAnimation.
    containerFragment.onFlyoutShown();
  }

  /**
   * With flyouts disabled an empty Animation of duration 0 is returned, so the end listener still
   * runs. With flyouts enabled and nextAnimation 0 it returns null, and onFlyoutHidden is not
   * triggered from here. The listener runs on both enter and exit, since enter is not checked.
   */
  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnimation) {
    Animation animation = null;
    if (!flyoutUtil.isEnabled()) {
      animation = new Animation() {};
      animation.setDuration(0);
    } else if ((nextAnimation != 0)) {
      animation = AnimationUtils.loadAnimation(getContext(), nextAnimation);
    }

    if (animation != null) {
      animation.setAnimationListener(new BaseAnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
          containerFragment.onFlyoutHidden();
        }
      });
    }

    return animation;
  }

  @Override
  public View getContentView() {
    return super.getContentView();
  }

  @Override
  public boolean isAtTop() {
    return false;
  }

  @Override
  public void onDismissStart() {
  }

  @Override
  public void onDismissEnd() {
  }

  /**
   * Example: for UP with the list scrolled to its last item this returns true, and for UP in
   * mid-list it returns false. Any direction other than UP or DOWN returns false.
   */
  @Override
  public boolean handleDrag(float startX, float startY, Direction direction) {
    BetterListView listView = getBetterListView();
    switch (direction) {
      case UP:
        return listView.isAtBottom();
      case DOWN:
        return listView.isAtTop();
      default:
        return false;
    }
  }

  @Override
  public void setLoadingIndicator(View loadingIndicator) {
  }

  @Override
  public void setHeaderView(View view) {
    // The profile list shows no header of the flyout's.
  }

  /**
   * Always null, so getHeaderView also returns null.
   */
  public ViewGroup getFlyoutView() {
    return null;
  }

  @Override
  public View getHeaderView() {
    return getFlyoutView();
  }

  @SuppressWarnings("rawtypes")
  private static <T extends InjectableComponentWithContext> void injectFragment(Class<T> cls, T target) {
    injectFragmentFields(cls, target, target.getContext());
  }

  /**
   * Gets the injector from the fragment's context, casts the object to this class, and supplies
   * the FlyoutUtil singleton through the same setter marked for injection.
   */
  private static void injectFragmentFields(Class cls, Object fragment, Context context) {
    FbInjector injector = FbInjector.get(context);
    UFIProfileListFragment typedFragment = (UFIProfileListFragment) fragment;
    typedFragment.setFlyoutUtil(FlyoutUtil.getInstance(injector));
  }

}
