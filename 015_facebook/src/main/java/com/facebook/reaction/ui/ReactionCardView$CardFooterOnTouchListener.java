/*
 * Gives the card footer a pressed look while touched. The same color is applied to the footer view
 * and to the bottom view's gradient background so both match. A down event switches both to the
 * pressed wash color. An up or cancel event restores the idle base wash. Both colors are resolved
 * once in the constructor.
 */
package com.facebook.reaction.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.R;

class ReactionCardView$CardFooterOnTouchListener implements View.OnTouchListener {
	final ReactionCardView cardView;
	int idleColor;
	int pressedColor;
	
	ReactionCardView$CardFooterOnTouchListener(ReactionCardView reactionCardView) {
		cardView = reactionCardView;
		idleColor = reactionCardView.getResources().getColor(R.color.reaction_base_wash);
        pressedColor = reactionCardView.getResources().getColor(R.color.fbui_wash_mobile);
	}

	  public boolean onTouch(View v, MotionEvent event) {
	      // Touches on any other view are ignored, though false is still returned.
	      if (v.getId() == R.id.reaction_card_footer) {
	    	  // mutate lets setColor change only this card's bottom background, not other views
	    	  // that share the same drawable state.
	    	  GradientDrawable bottomBg = (GradientDrawable)cardView.bottomView.getBackground().mutate();
	        if (event.getAction() == MotionEvent.ACTION_DOWN) {
	          v.setBackgroundDrawable(new ColorDrawable(pressedColor));
	          bottomBg.setColor(pressedColor);
	        }
	        
	        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
	          v.setBackgroundDrawable(new ColorDrawable(idleColor));
	          bottomBg.setColor(idleColor);
	        }
	      }
	      // Returning false leaves the event unconsumed, so the footer's click listener still
	      // receives the tap.
	      return false;
	   }
}
