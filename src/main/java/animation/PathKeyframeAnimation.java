/*
 * Keyframe animation whose value is a point taken along each PathKeyframe's path at the current
 * fraction. It returns the start value when a keyframe has no path. A non-null value from a value
 * callback takes priority over the path. The PathMeasure, position buffer and returned PointF are
 * reused across calls, so callers must copy the point if they keep it.
 */
package animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

import keyframes.Keyframe;
import keyframes.ValueCallback;

public class PathKeyframeAnimation extends KeyframeAnimation {
    public final PointF point;
    public final float[] position;
    public PathMeasure pathMeasure;
    public PathKeyframe lastKeyframe;

    public PathKeyframeAnimation(final List list) {
        super(list);
        this.point = new PointF();
        this.position = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public Object value(final Keyframe keyframe, final float fraction) {
        final PathKeyframe lastKeyframe = (PathKeyframe)keyframe;
        final Path path = lastKeyframe.path;
        // A missing path means the keyframe's start and end coincide or the end is absent, so the
        // start point is the answer.
        if (path == null) {
            return (PointF)keyframe.startValue;
        }
        final ValueCallback callback = this.valueCallback;
        Object callbackValue;
        if (callback != null && (callbackValue = callback.getValue(lastKeyframe.startFrame, lastKeyframe.endFrame, lastKeyframe.startValue, lastKeyframe.endValue, this.getLinearProgress(), fraction, this.progress)) != null) {
            return (PointF)callbackValue;
        }
        // Remembering the last keyframe avoids re-measuring the same path on every frame. setPath
        // runs only when the active keyframe changes.
        if (this.lastKeyframe != lastKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastKeyframe = lastKeyframe;
        }
        final PathMeasure pathMeasure = this.pathMeasure;
        // The fraction is scaled by the full path length. On a 100-unit path, fraction 0.25
        // samples the point 25 units along. The tangent is not needed, so null is passed.
        pathMeasure.getPosTan(fraction * pathMeasure.getLength(), this.position, (float[])null);
        this.point.set(this.position[0], this.position[1]);
        return this.point;
    }
}
