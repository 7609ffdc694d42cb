/*
 * Draws a horizontal range selector with two thumbs and turns touches into a selected minimum and
 * maximum. The thumb positions are held as fractions from 0 to 1 in normalizedMin and
 * normalizedMax. The getters turn these back into the bounds' numeric type through
 * normalizedToValue, and the setters bring values in through valueToNormalized. onTouchEvent picks
 * the nearer thumb on down, trackTouch moves it on each event without letting it cross the other,
 * and onDraw repaints from the fractions. The listener hears the range when the finger lifts, and
 * on every move too once setNotifyWhileDragging(true) is called.
 */
package br.com.jalrelix.imoveis.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that selects a range between an absolute minimum and maximum. The values
 * are of the type of the bounds given (Integer for the filter screen).
 */
public class RangeSeekBar<T extends Number> extends View {

    /**
     * Receives the selected minimum and maximum, of the bar's value type.
     */
    public interface OnRangeChangedListener {
        /**
         * minValue and maxValue are typed Object but are the results of getSelectedMinValue and
         * getSelectedMaxValue, so a caller casts them to the bar's T.
         */
        void onRangeChanged(RangeSeekBar<?> bar, Object minValue, Object maxValue);
    }

    /**
     * The bounds are kept as given so that normalizedToValue can check which Number subclass to
     * build.
     */
    private final T absoluteMinValue;
    private final T absoluteMaxValue;
    /**
     * The bounds as doubles are the working form for every conversion to and from fractions.
     */
    private final double absoluteMin;
    private final double absoluteMax;
    /**
     * Pixels per dp of the display, used to size the thumb, the track and the measured height.
     */
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Normalized positions of the thumbs, 0 to 1.
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    /**
     * Off by default, so the listener hears only the final range when the finger lifts.
     */
    private boolean notifyWhileDragging = false;
    private OnRangeChangedListener listener;
    // 0 none, 1 min thumb, 2 max thumb
    private int pressedThumb = 0;

    /**
     * Both bounds must be non-null because their doubleValue is read at once. The selection starts
     * as the full range, fractions 0 and 1.
     */
    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        this.absoluteMin = absoluteMinValue.doubleValue();
        this.absoluteMax = absoluteMaxValue.doubleValue();
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMax);
    }

    public void setSelectedMinValue(T value) {
        // The new fraction is held at or below normalizedMax and inside 0 to 1, so a value out of
        // bounds or past the max thumb pins the min thumb there. With bounds 0 to 40 and max at
        // 0.5, a value of 30 gives 0.75, which is limited to 0.5.
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(valueToNormalized(value), normalizedMax)));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        // Mirrors the min setter: the fraction is held at or above normalizedMin and inside 0 to
        // 1.
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(valueToNormalized(value), normalizedMin)));
        invalidate();
    }

    private double valueToNormalized(T value) {
        // Equal bounds would divide by zero, so every value then maps to fraction 0.
        if (absoluteMax == absoluteMin) {
            return 0d;
        }
        return (value.doubleValue() - absoluteMin) / (absoluteMax - absoluteMin);
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        // This is the linear map back. With bounds 0 to 40, fraction 0.3 gives 12.0, which an
        // Integer bar returns as 12 after rounding.
        double v = absoluteMin + normalized * (absoluteMax - absoluteMin);
        // The result takes the Number subclass of the minimum bound. Integer and Long round to the
        // nearest whole number, Float narrows, and any other type gets a Double.
        if (absoluteMinValue instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(v));
        } else if (absoluteMinValue instanceof Long) {
            return (T) Long.valueOf(Math.round(v));
        } else if (absoluteMinValue instanceof Float) {
            return (T) Float.valueOf((float) v);
        }
        return (T) Double.valueOf(v);
    }

    private float thumbRadius() {
        // The radius is 12 dp in pixels. It is also the inset at each end, so a thumb at 0 or 1
        // stays wholly inside the view.
        return 12 * density;
    }

    private float normalizedToScreen(double normalized) {
        float padding = thumbRadius();
        // Width 424 px at density 2 gives a padding of 24, so fraction 0.5 lands at 24 + 0.5 * 376
        // = 212.
        return (float) (padding + normalized * (getWidth() - 2 * padding));
    }

    private double screenToNormalized(float x) {
        float padding = thumbRadius();
        float width = getWidth() - 2 * padding;
        // Before layout, or when the view is narrower than both insets, there is no track to map
        // to, so any touch reads as 0.
        if (width <= 0) {
            return 0d;
        }
        // Touches left or right of the track are clamped to its ends.
        return Math.max(0d, Math.min(1d, (x - padding) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width constraint the bar asks for 200 px. Otherwise it takes the offered size,
        // whatever the mode.
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthMeasureSpec) : 200;
        // The height is the thumb diameter plus 8 dp of margin, shrunk only when the parent caps
        // it.
        int height = (int) (thumbRadius() * 2 + 8 * density);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float radius = thumbRadius();
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        // The full track is drawn in light grey from inset to inset, then the selected span in
        // dark grey over it. The thumbs are drawn at half the radius used for the insets.
        canvas.drawLine(radius, centerY, getWidth() - radius, centerY, paint);
        paint.setColor(Color.DKGRAY);
        float minX = normalizedToScreen(normalizedMin);
        float maxX = normalizedToScreen(normalizedMax);
        canvas.drawLine(minX, centerY, maxX, centerY, paint);
        canvas.drawCircle(minX, centerY, radius / 2, paint);
        canvas.drawCircle(maxX, centerY, radius / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on a disabled bar refuses the down event, so the rest of that gesture is
        // not delivered here.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float toMin = Math.abs(x - normalizedToScreen(normalizedMin));
                float toMax = Math.abs(x - normalizedToScreen(normalizedMax));
                // The nearest thumb wins, and a tie goes to the min thumb.
                pressedThumb = toMin <= toMax ? 1 : 2;
                // Both thumbs at the right end: the min thumb is the one that can move.
                if (normalizedMin == normalizedMax && normalizedMax >= 1d) {
                    pressedThumb = 1;
                } else if (normalizedMin == normalizedMax && normalizedMin <= 0d) {
                    // Both thumbs at the left end: the max thumb is the one that can move.
                    pressedThumb = 2;
                }
                // Stops a scrolling parent from taking over the drag once a thumb is grabbed.
                getParent().requestDisallowInterceptTouchEvent(true);
                trackTouch(event);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != 0) {
                    trackTouch(event);
                    if (notifyWhileDragging) {
                        notifyListener();
                    }
                }
                // Move events with no thumb pressed are consumed but change nothing.
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != 0) {
                    // The lift position is applied before the thumb is released, so the value
                    // reported matches where the finger left.
                    trackTouch(event);
                    pressedThumb = 0;
                    notifyListener();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag keeps whatever position the thumb reached and tells no
                // listener.
                pressedThumb = 0;
                return true;
            default:
                return true;
        }
    }

    private void trackTouch(MotionEvent event) {
        double normalized = screenToNormalized(event.getX());
        if (pressedThumb == 1) {
            // The min thumb cannot pass the max thumb, so dragging past it leaves both at the same
            // fraction. The max thumb is held the same way against the min.
            normalizedMin = Math.min(normalized, normalizedMax);
        } else if (pressedThumb == 2) {
            normalizedMax = Math.max(normalized, normalizedMin);
        }
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
