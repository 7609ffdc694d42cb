/*
 * Builds the measure policy for a Column with the given vertical arrangement and start horizontal
 * alignment, then opens a replaceable group keyed by cacheFunc. The group is left open, so the
 * caller must end it on the same composer after using the policy.
 */
package compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnPolicies {

    public static MeasurePolicy columnPolicy(Alignment.Companion aligner,
                                             Arrangement.Vertical arranger,
                                             Composer composer, int i, int cacheFunc) {
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arranger, aligner.getStart(), composer, i);
        composer.startReplaceableGroup(cacheFunc);
        return policy;
    }
}
