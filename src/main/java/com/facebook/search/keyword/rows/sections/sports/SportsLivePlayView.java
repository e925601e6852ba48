package com.facebook.search.keyword.rows.sections.sports;

import android.content.Context;

import com.facebook.search.keyword.model.SportsLivePlay;
import com.facebook.widget.text.BetterTextView;

/**
 * One line of a sports module's live plays section: the play's text.
 */
public class SportsLivePlayView extends BetterTextView {
  private final SportsLivePlay livePlay;

  public SportsLivePlayView(Context context, SportsLivePlay livePlay) {
    super(context);
    this.livePlay = livePlay;
    setText(livePlay.getText());
  }

  public SportsLivePlay getLivePlay() {
    return livePlay;
  }
}
