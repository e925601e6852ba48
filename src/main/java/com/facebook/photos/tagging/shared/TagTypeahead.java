/*
 * The owner sets a data source, which builds the adapter, plus a listener and tag suggestions,
 * then drives the view through show, hide and moveTo. The open flag is shared by all the input
 * handlers: text filters and the back key act only while open. Between show and hide the adapter
 * publishes results; typing feeds its filter, done on an empty field cancels, back dismisses and a
 * list click selects. Suggestions may be set before or after the data source, as both paths push
 * them into the adapter.
 */
package com.facebook.photos.tagging.shared;

import android.content.Context;
import android.graphics.PointF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.FbInjector;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The typeahead shown over a photo while tagging: a text field and the list of matching people.
 * An empty field lists the tag suggestions given for the target. It sits with its top centre at
 * the point given to moveTo.
 */
public class TagTypeahead extends LinearLayout {
  private static final long ANIMATION_DURATION_MS = 300L;

  private final EditText input;
  private final ListView list;
  @Nullable private TagTypeaheadAdapter adapter;
  @Nullable private TagTypeahead$TagTypeaheadListener listener;
  @Nullable private List<TaggingProfile> tagSuggestions;
  private boolean open;

  public TagTypeahead(Context context) {
    this(context, null);
  }

  public TagTypeahead(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    input = new EditText(context);
    input.setSingleLine(true);
    input.setImeOptions(EditorInfo.IME_ACTION_DONE);
    addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    list = new ListView(context);
    addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // Starts hidden; only show makes it visible.
    setVisibility(View.GONE);

    input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Filtering only while open, so resetInput on a closed typeahead starts no query.
        if (adapter != null && open) {
          adapter.getFilter().filter(s.toString());
        }
      }
    });
    input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done with text typed is not consumed and returns false, leaving it to the editor's
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && input.getText().length() == 0
            && listener != null) {
          listener.onCancelled();
          return true;
        }
        return false;
      }
    });
    input.setOnKeyListener(new OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP makes one back press report once instead of once for the key
        // down and again for the key up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
            && open && listener != null) {
          listener.onDismissed();
          return true;
        }
        return false;
      }
    });
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null && listener != null) {
          // The position indexes the adapter's current, filtered list.
          listener.onSuggestionSelected(adapter.getItem(position), position);
        }
      }
    });
  }

  public void setDataSource(TagTypeaheadDataSource dataSource) {
    // Each call replaces the adapter, so the callback given to an earlier show is gone until show
    // runs again.
    adapter = new TagTypeaheadAdapter(getContext(), dataSource,
        DefaultAndroidThreadUtil.getInstance(FbInjector.get(getContext())));
    adapter.setProfiles(tagSuggestions);
    list.setAdapter(adapter);
  }

  public void setListener(@Nullable TagTypeahead$TagTypeaheadListener listener) {
    this.listener = listener;
  }

  /** The people offered while nothing is typed, for targets without suggestions of their own. */
  public void setTagSuggestions(@Nullable List<TaggingProfile> tagSuggestions) {
    this.tagSuggestions = tagSuggestions;
    if (adapter != null) {
      adapter.setProfiles(tagSuggestions);
    }
  }

  public boolean isOpen() {
    return open;
  }

  public void resetInput() {
    input.setText("");
  }

  /** Puts the typeahead's top centre at the point, over the given time in ms (0: at once). */
  public void moveTo(PointF point, float duration) {
    // Centres the view on the point: with a width of 200 and point.x of 500, the left edge goes to
    // 400. Before layout getWidth() is 0, so the left edge lands on the point.
    float x = point.x - getWidth() / 2f;
    if (duration <= 0) {
      setX(x);
      setY(point.y);
    } else {
      // The duration is cast to long, so any fraction of a millisecond is dropped.
      animate().x(x).y(point.y).setDuration((long) duration).start();
    }
  }

  /**
   * Opens the typeahead. Without suggestions of the target's own, the tag suggestions are listed;
   * the callback leaves out people and text already tagged. Animated, it grows from the photo's
   * bottom point.
   */
  public void show(boolean animate,
                   TagTypeaheadAdapter$TagTypeaheadAdapterCallback callback,
                   @Nullable List<TaggingProfile> suggestions,
                   PointF photoBottom,
                   PointF toolTipPoint) {
    open = true;
    if (adapter != null) {
      adapter.setCallback(callback);
      // An empty list counts as none, so the shared tag suggestions are offered instead.
      adapter.setProfiles(
          suggestions != null && !suggestions.isEmpty() ? suggestions : tagSuggestions);
      adapter.enablePublishing();
      // Refilters with the text already in the field so the list matches it at once.
      adapter.getFilter().filter(input.getText().toString());
    }
    setVisibility(View.VISIBLE);
    if (animate) {
      // The pivot is in the view's own coordinates, whose top centre sits at toolTipPoint. With
      // width 200, toolTipPoint (500, 300) and photoBottom (520, 700), the pivot is (120, 400),
      // which is the screen point (520, 700).
      setPivotX(photoBottom.x - toolTipPoint.x + getWidth() / 2f);
      setPivotY(photoBottom.y - toolTipPoint.y);
      setScaleX(0f);
      setScaleY(0f);
      animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION_MS).start();
    }
    input.requestFocus();
  }

  /** Closes the typeahead; animated, it shrinks into the collapse point. */
  public void hide(boolean animate, @Nullable PointF collapsePoint) {
    // Cleared first so the end action below can tell whether show ran again during the shrink.
    open = false;
    if (adapter != null) {
      adapter.disablePublishing();
    }
    if (animate && collapsePoint != null) {
      // The collapse point is made relative to the view's current position.
      setPivotX(collapsePoint.x - getX());
      setPivotY(collapsePoint.y - getY());
      animate().scaleX(0f).scaleY(0f).setDuration(ANIMATION_DURATION_MS)
          .withEndAction(new Runnable() {
            @Override
            public void run() {
              // A show that arrives mid-shrink sets open again, and this check keeps that view
              // from being hidden.
              if (!open) {
                setVisibility(View.GONE);
                setScaleX(1f);
                setScaleY(1f);
              }
            }
          }).start();
    } else {
      // Without animation or a collapse point, hides at once and leaves the scale as it is.
      setVisibility(View.GONE);
    }
  }
}
