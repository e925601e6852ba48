package com.facebook.feed.ui;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/**
 * The buttons of the publisher bar's three slots, in order; slots not given are NONE.
 */
public class PublisherBar$ButtonsSpec {
  private static final int SLOTS = 3;

  public final ImmutableList<PublisherBar$Button> buttons;

  public PublisherBar$ButtonsSpec(PublisherBar$Button... buttons) {
    ImmutableList.Builder<PublisherBar$Button> slots = ImmutableList.builder();
    slots.addAll(Arrays.asList(buttons));
    for (int i = buttons.length; i < SLOTS; i++) {
      slots.add(PublisherBar$Button.NONE);
    }
    this.buttons = slots.build();
  }
}
