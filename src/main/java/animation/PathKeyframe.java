/*
 * Keyframe for a point that moves along a path instead of jumping between values. The constructor
 * copies the source keyframe's values and timing, keeps the source for its control points, and
 * builds the path straight away. The path is a cubic curve when the source has at least one
 * non-zero control point, and a straight line otherwise. No path is built when the end value is
 * missing or equals the start.
 */
package animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import composition.Composition;
import keyframes.Keyframe;
import utils.PathUtils;

public class PathKeyframe extends Keyframe<PointF> {
    @Nullable
    public Path path;
    public final Keyframe<PointF> keyframe;

    /**
     * Control points are read from the source keyframe, not from this object, so source must stay
     * reachable through the keyframe field.
     */
    public PathKeyframe(final Composition composition, final Keyframe<PointF> source) {
        super(composition, source.startValue, source.endValue, source.interpolator, source.startFrame, source.endFrame);
        keyframe = source;
        this.buildPath();
    }

    // Builds a straight or cubic path from the start point to a different end point.
    public void buildPath() {
        final PointF endValue = this.endValue;
        // Compares coordinates only, so a start and end at the same spot count as equal even if
        // they are different PointF objects.
        final boolean samePoint = endValue != null && this.startValue != null && ((PointF)this.startValue).equals(((PointF)endValue).x, ((PointF)endValue).y);
        // Returning early leaves path null. PathKeyframeAnimation treats a null path as "hold the
        // start value".
        if (this.endValue == null || samePoint) {
            return;
        }
        final PointF start = (PointF)this.startValue;
        final PointF end = (PointF)this.endValue;
        final PointF controlPoint1 = this.keyframe.controlPoint1;
        final PointF controlPoint2 = this.keyframe.controlPoint2;
        final PathMeasure pathMeasure = PathUtils.pathMeasure;
        final Path path = new Path();
        path.moveTo(start.x, start.y);
        // Two zero-length control points would give a curve with the same shape as the line, so
        // the simpler lineTo is used instead.
        if (controlPoint1 != null && controlPoint2 != null && (controlPoint1.length() != 0.0f || controlPoint2.length() != 0.0f)) {
            // Control points are offsets. The first is relative to the start and the second to the
            // end. For example, start (0,0), end (10,0), cp1 (2,3) and cp2 (-2,3) give absolute
            // controls (2,3) and (8,3).
            path.cubicTo(start.x + controlPoint1.x, start.y + controlPoint1.y, end.x + controlPoint2.x, end.y + controlPoint2.y, end.x, end.y);
        }
        else {
            path.lineTo(end.x, end.y);
        }
        this.path = path;
    }
}
