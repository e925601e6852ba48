/*
 * Holds one reorder-view state, starting at INVISIBLE, with no rule on which state may follow
 * which; isInState and isNotInState compare by identity, which is enough for enum constants.
 */
package com.facebook.widget.mediareorderview;

/**
 * The state of the reorder view; it starts hidden.
 */
public class ImagesReorderViewStateManager {
  private ImagesReorderViewStateManager$State state = ImagesReorderViewStateManager$State.INVISIBLE;

  public void setState(ImagesReorderViewStateManager$State state) {
    this.state = state;
  }

  public ImagesReorderViewStateManager$State getState() {
    return state;
  }

  public boolean isInState(ImagesReorderViewStateManager$State state) {
    return this.state == state;
  }

  public boolean isNotInState(ImagesReorderViewStateManager$State state) {
    return this.state != state;
  }
}
