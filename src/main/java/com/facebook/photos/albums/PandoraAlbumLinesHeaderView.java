package com.facebook.photos.albums;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;

/**
 * The lines over an album cover that make it look like a stack of photos: two lines, each a little
 * narrower than the one below it. The row hides it where no album is.
 */
public class PandoraAlbumLinesHeaderView extends View {
  private static final int LINE_COUNT = 2;

  private final Paint paint = new Paint();
  private final int lineHeight;

  public PandoraAlbumLinesHeaderView(Context context) {
    this(context, null);
  }

  public PandoraAlbumLinesHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(getResources().getColor(R.color.pandora_album_cover_placeholder));
    lineHeight = getResources().getDimensionPixelSize(R.dimen.pandora_album_spacing);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(
        getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        lineHeight * LINE_COUNT * 2);
  }

  /**
   * Line i (0 at the top) is inset (LINE_COUNT - i) line heights on each side, within the padding.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    int left = getPaddingLeft();
    int right = getWidth() - getPaddingRight();
    for (int i = 0; i < LINE_COUNT; i++) {
      int inset = (LINE_COUNT - i) * lineHeight;
      int top = i * lineHeight * 2;
      canvas.drawRect(left + inset, top, right - inset, top + lineHeight, paint);
    }
  }
}
