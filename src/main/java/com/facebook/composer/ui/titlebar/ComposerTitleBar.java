/*
 * A caller builds a State with StateBuilder, or changes a copy through toBuilder, and passes it to
 * setState, which pushes the title, primary button, toolbar listener, back button and menu creator
 * to the bar each time. The menu creator is kept apart from the state and reaches the bar only
 * while the state enables the menu, so setMenuCreator and setState may be called in either order.
 * The state's enabled flag wins over the primary button spec's own.
 */
package com.facebook.composer.ui.titlebar;

import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * Drives a {@link ComposerBaseTitleBar} from an immutable {@link State}: a new state is applied to
 * the bar as a whole.
 */
public class ComposerTitleBar {

  /** What the title bar shows. */
  public static class State {
    @Nullable public final String title;
    @Nullable public final TitleBarButtonSpec primaryButtonSpec;
    public final boolean primaryButtonEnabled;
    @Nullable public final FbTitleBar.OnToolbarButtonListener toolbarButtonListener;
    public final HarrisonPlusIconType iconType;
    public final boolean hasBackButton;
    public final boolean menuEnabled;

    /**
     * Reached only through StateBuilder.build, which copies the builder's fields as they are then;
     * later changes to the builder leave this state as it is.
     */
    State(StateBuilder builder) {
      title = builder.title;
      primaryButtonSpec = builder.primaryButtonSpec;
      primaryButtonEnabled = builder.primaryButtonEnabled;
      toolbarButtonListener = builder.toolbarButtonListener;
      iconType = builder.iconType;
      hasBackButton = builder.hasBackButton;
      menuEnabled = builder.menuEnabled;
    }

    public StateBuilder toBuilder() {
      return new StateBuilder(this);
    }

    /**
     * Fields are compared by value, and the toolbar listener by its own equals, so two states
     * holding different listener objects are unequal even if the listeners behave alike.
     */
    @Override
    public boolean equals(Object other) {
      if (!(other instanceof State)) {
        return false;
      }
      State state = (State) other;
      return Objects.equal(title, state.title)
          && Objects.equal(primaryButtonSpec, state.primaryButtonSpec)
          && primaryButtonEnabled == state.primaryButtonEnabled
          && Objects.equal(toolbarButtonListener, state.toolbarButtonListener)
          && iconType == state.iconType
          && hasBackButton == state.hasBackButton
          && menuEnabled == state.menuEnabled;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal states hash alike.
     */
    @Override
    public int hashCode() {
      return Objects.hashCode(title, primaryButtonSpec, primaryButtonEnabled,
          toolbarButtonListener, iconType, hasBackButton, menuEnabled);
    }
  }

  /** Builds a {@link State}; a new builder has a back button and an enabled primary button. */
  public static class StateBuilder {
    @Nullable String title;
    @Nullable TitleBarButtonSpec primaryButtonSpec;
    /**
     * Enabled by default, so a primary button spec that is itself disabled is shown enabled unless
     * this is set to false.
     */
    boolean primaryButtonEnabled = true;
    @Nullable FbTitleBar.OnToolbarButtonListener toolbarButtonListener;
    HarrisonPlusIconType iconType = HarrisonPlusIconType.defaultIconType();
    boolean hasBackButton = true;
    /**
     * False until enableMenu; no builder call turns it off again, and a builder from toBuilder
     * keeps the state's value.
     */
    boolean menuEnabled;

    public StateBuilder() {
    }

    /**
     * Copies every field of the state, so toBuilder followed by build gives an equal state.
     */
    StateBuilder(State state) {
      title = state.title;
      primaryButtonSpec = state.primaryButtonSpec;
      primaryButtonEnabled = state.primaryButtonEnabled;
      toolbarButtonListener = state.toolbarButtonListener;
      iconType = state.iconType;
      hasBackButton = state.hasBackButton;
      menuEnabled = state.menuEnabled;
    }

    public StateBuilder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    public StateBuilder setPrimaryButton(@Nullable TitleBarButtonSpec primaryButtonSpec) {
      this.primaryButtonSpec = primaryButtonSpec;
      return this;
    }

    public StateBuilder setPrimaryButtonEnabled(boolean primaryButtonEnabled) {
      this.primaryButtonEnabled = primaryButtonEnabled;
      return this;
    }

    public StateBuilder setOnToolbarButtonListener(
        @Nullable FbTitleBar.OnToolbarButtonListener toolbarButtonListener) {
      this.toolbarButtonListener = toolbarButtonListener;
      return this;
    }

    public StateBuilder setIconType(HarrisonPlusIconType iconType) {
      this.iconType = iconType;
      return this;
    }

    public StateBuilder setHasBackButton(boolean hasBackButton) {
      this.hasBackButton = hasBackButton;
      return this;
    }

    /** Shows the overflow menu that the title bar's menu creator fills. */
    public StateBuilder enableMenu() {
      this.menuEnabled = true;
      return this;
    }

    public State build() {
      return new State(this);
    }
  }

  private final ComposerBaseTitleBar titleBar;
  /**
   * Held apart from the state so it survives states that turn the menu off and on again.
   */
  @Nullable private ComposerBaseTitleBar.MenuCreator menuCreator;
  private State state;

  public ComposerTitleBar(ComposerBaseTitleBar titleBar, State state) {
    this.titleBar = titleBar;
    // No menu creator is held yet here, so even a menu-enabled first state shows no menu until
    // setMenuCreator is called.
    setState(state);
  }

  public State getState() {
    return state;
  }

  public void setState(State state) {
    this.state = state;
    titleBar.setTitle(state.title);
    titleBar.setPrimaryButton(primaryButtonOf(state));
    titleBar.setOnToolbarButtonListener(state.toolbarButtonListener);
    titleBar.setHasBackButton(state.hasBackButton);
    // A state without the menu clears the bar's creator while this object keeps it; a later state
    // that enables the menu puts it back.
    titleBar.setMenuCreator(state.menuEnabled ? menuCreator : null);
  }

  public void setMenuCreator(@Nullable ComposerBaseTitleBar.MenuCreator menuCreator) {
    this.menuCreator = menuCreator;
    // While the menu is off, the creator is only kept for the next setState that enables it.
    if (state != null && state.menuEnabled) {
      titleBar.setMenuCreator(menuCreator);
    }
  }

  @Nullable
  private static TitleBarButtonSpec primaryButtonOf(State state) {
    TitleBarButtonSpec spec = state.primaryButtonSpec;
    // Example: an enabled spec with primaryButtonEnabled true comes back as it is; the same spec
    // with primaryButtonEnabled false falls through and becomes a disabled copy.
    if (spec == null || spec.isEnabled() == state.primaryButtonEnabled) {
      return spec;
    }
    // Rebuilds the spec from its id, text, drawable, drawable resource id and width, with the
    // state's enabled flag.
    return TitleBarButtonSpec.newBuilder()
        .setId(spec.getId())
        .setText(spec.getText())
        .setDrawable(spec.getDrawable())
        .setDrawableResId(spec.getDrawableResId())
        .setWidth(spec.getWidth())
        .setEnabled(state.primaryButtonEnabled)
        .build();
  }
}
