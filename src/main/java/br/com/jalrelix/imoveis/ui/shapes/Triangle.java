/*
 * Custom view that fills one triangle across its whole bounds, with the shape picked by the
 * triangleType attribute and the fill taken from a colour resource. The constructor reads the
 * attributes once. onDraw rebuilds the path from the current width and height on every pass and
 * resolves the colour resource each time, so a setFillColor change shows on the next draw.
 */
package br.com.jalrelix.imoveis.ui.shapes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;

import br.com.jalrelix.aluguel.R;

/**
 * Triangle Custom View.
 */
public class Triangle extends View {

    public Path path = new Path();
    public Paint paint = new Paint();
    /**
     * A colour resource id, not a colour value. It stays white unless the color attribute is set.
     */
    @ColorRes public int fillColorRes = android.R.color.white;
    /**
     * Shape selector read from the triangleType attribute, 0 when the attribute is absent. Values
     * 1 to 4 pick a shape, and any other value falls to the default.
     */
    public int triangleType;

    public Triangle(Context context, AttributeSet attributeSet){
        super(context, attributeSet);

        int[] systemAttrs = {
                android.R.attr.layout_width,
                android.R.attr.layout_height
        };

        TypedArray a = context.obtainStyledAttributes(attributeSet, systemAttrs);

        int layoutWidth = a.getDimensionPixelSize(0, -1);

        a.recycle();

        int[] attrs = {
                R.attr.triangleType,
                R.attr.color
        };

        // Indexes 0 and 1 below follow the order of this attrs array.
        a = context.obtainStyledAttributes(attributeSet, attrs);

        triangleType = a.getInt(0, 0);
        // Keeps the white default when the attribute is missing.
        fillColorRes = a.getResourceId(1, fillColorRes);

        a.recycle();
    }

    public int getFillColor() {
        return getResources().getColor(fillColorRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset first because the same Path is reused on every draw. Without the reset, each pass
        // would add another triangle to the old outline.
        path.reset();
        // triangleType comes from the triangleType attribute; unknown values draw an upward triangle
        switch (triangleType){
            // Right angle at bottom-left. For a 100x50 view the corners are (0,0), (0,50) and
            // (100,50).
            case 1:
                path.moveTo(0, 0);
                path.lineTo(0, getHeight());
                path.lineTo(getWidth(), getHeight());
                path.close();
                break;

            // Right angle at bottom-right, with corners (0,h), (w,h) and (w,0).
            case 2:
                path.moveTo(0, getHeight());
                path.lineTo(getWidth(), getHeight());
                path.lineTo(getWidth(), 0);
                path.close();
                break;

            // Points down, with the apex at (w/2, h). Integer division puts the apex at 50 for a
            // width of 101.
            case 3:
                path.moveTo(0, 0);
                path.lineTo(getWidth()/2, getHeight());
                path.lineTo(getWidth(), 0);
                path.close();
                break;

            // Points right, with the apex at (w, h/2).
            case 4:
                path.moveTo(0, 0);
                path.lineTo(0, getHeight());
                path.lineTo(getWidth(), getHeight()/2);
                break;

                default:
                    path.moveTo(0, getHeight());
                    path.lineTo(getWidth()/2, 0);
                    path.lineTo(getWidth(), getHeight());
                    path.close();
                    break;
        }

        paint.setStrokeJoin(Paint.Join.ROUND); // round joins
        paint.setAntiAlias(true);
        paint.setColor(getFillColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }

    /**
     * Only stores the id and does not request a redraw, so a caller that needs the new colour at
     * once must call invalidate.
     */
    public void setFillColor(@ColorRes int res){
        fillColorRes = res;
    }
}
