/* Stand-in for the WheelView library (com.contrarywind.view.WheelView): a vertical wheel that
 * shows a list of strings, five rows high, and selects the row in the middle band. Drag or fling
 * to scroll (it snaps to a row), or tap a row above/below the middle to move to it.
 *
 * API (all the stand-in has):
 *   new WheelView(Context) / WheelView(Context, AttributeSet)   (usable in layouts, android:* attrs only)
 *   void setItems(List<String> items)        the rows; keeps the current index when still in range
 *   void setCurrentItem(int index)           selects a row at once; does not call the listener
 *   int getCurrentItem()                     index of the selected row (0 when empty)
 *   void setOnItemSelectedListener(OnItemSelectedListener l)
 *                                            l.onItemSelected(int index) once a scroll settles
 *                                            on a different row (main thread)
 *   void setCyclic(boolean cyclic)           wrap around at both ends (default false)
 *   void setTextSize(float sp)               row text size in sp (default 18)
 *   void setLabel(String label)              text drawn after the middle row, e.g. "年" (default none)
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the whole wheel state in one pixel offset. A drag moves the offset directly, clamped to
 * the first and last row unless the wheel is cyclic. A fast release flings it with an
 * OverScroller, while a slow release, a cancel or a tap snaps it to the nearest or tapped row over
 * 200 ms. The tick runnable re-posts itself each animation frame until the scroller stops. Then
 * step snaps again if the offset sits between rows, and settle folds the row into the list range,
 * resets the offset to it and calls the listener only when the index changed. onDraw derives the
 * visible rows, from three above to four below the middle, from the offset, and paints the row
 * within half a row of the centre dark and with the label. Row height is 2.4 times the text size,
 * so setTextSize recomputes the offset from the selected index.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private String label;
    private int itemHeight;
    // Scroll position in pixels: row i is in the middle when offset == i * itemHeight.
    private int offset;
    private int selected;
    private float lastY;
    private float downY;
    private boolean dragging;
    private boolean settling;
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(18);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        scroller.forceFinished(true);
        settling = false;
        setCurrentItem(Math.min(selected, Math.max(0, this.items.size() - 1)));
        requestLayout();
    }

    public void setCurrentItem(int index) {
        int size = items.size();
        selected = size == 0 ? 0 : Math.max(0, Math.min(index, size - 1));
        scroller.forceFinished(true);
        settling = false;
        offset = selected * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        itemHeight = Math.max(1, (int) (textPaint.getTextSize() * 2.4f));
        offset = selected * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String s : items) {
            textWidth = Math.max(textWidth, textPaint.measureText(s));
        }
        if (label != null) {
            textWidth += textPaint.measureText(label) * 2;
        }
        int w = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int h = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (size == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int first = Math.floorDiv(offset, itemHeight);
        int shift = offset - first * itemHeight;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int row = -half; row <= half + 1; row++) {
            int index = first + row;
            if (cyclic) {
                index = Math.floorMod(index, size);
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + row * itemHeight - shift;
            float distance = Math.abs(y - centerY) / itemHeight;
            boolean middle = distance < 0.5f;
            textPaint.setColor(middle ? 0xFF222222 : 0xFFAAAAAA);
            String text = items.get(index);
            if (middle && label != null) {
                text = text + label;
            }
            canvas.drawText(text, centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = clamp(offset + (int) (lastY - event.getY()));
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int vy = (int) velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (items.size() - 1) * itemHeight;
                        scroller.fling(0, offset, 0, -vy, 0, 0, min, max);
                        settling = true;
                        animateWheel();
                    } else {
                        snapTo(Math.round(offset / (float) itemHeight));
                    }
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    snapTo(Math.round(offset / (float) itemHeight) + rows);
                    performClick();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round(offset / (float) itemHeight));
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    // Runs once a frame while the wheel moves on its own (fling, snap).
    private final Runnable tick = this::step;

    private void step() {
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            invalidate();
            animateWheel();
            return;
        }
        if (settling) {
            int row = Math.round(offset / (float) itemHeight);
            if (offset != row * itemHeight) {
                snapTo(row);
            } else {
                settling = false;
                settle(row);
            }
        }
    }

    private void snapTo(int row) {
        if (!cyclic) {
            row = Math.max(0, Math.min(row, items.size() - 1));
        }
        scroller.forceFinished(true);
        scroller.startScroll(0, offset, 0, row * itemHeight - offset, 200);
        settling = true;
        animateWheel();
    }

    private void animateWheel() {
        removeCallbacks(tick);
        postOnAnimation(tick);
    }

    private void settle(int row) {
        int index = Math.floorMod(row, items.size());
        // Keeps the offset small on a cyclic wheel, showing the same rows.
        offset = index * itemHeight;
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
        invalidate();
    }

    private int clamp(int value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, (items.size() - 1) * itemHeight));
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
