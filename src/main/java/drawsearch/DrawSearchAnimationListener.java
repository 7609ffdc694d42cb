/*
 * Drives a map tooltip's visibility from an animator's lifecycle. On start it shows the subtitle,
 * price text and both triangle views of the shared DrawSearch binding. On end it stores the
 * FIRST_STEP preference, marks the tooltip as shown and hides those four views again. Cancel and
 * repeat only log.
 */
package drawsearch;

import android.animation.Animator;
import android.view.View;

import br.com.jalrelix.imoveis.mvvmlive.map.drawsearch.DrawSearch;
import br.com.jalrelix.imoveis.util.PrefsUtil;
import timber.log.Timber;

public class DrawSearchAnimationListener implements Animator.AnimatorListener {

    /**
     * The DrawSearch whose binding views and tooltipShown flag this listener changes; it must be
     * non-null before any callback runs.
     */
    public final DrawSearch drawSearch;

    public DrawSearchAnimationListener(DrawSearch drawSearch) {

        this.drawSearch = drawSearch;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        Object[] args = new Object[0];
        Timber.i("DrawSerch:onAnimationEnd", args);

        PrefsUtil.gravar("FIRST_STEP", true);
        drawSearch.tooltipShown = true;
        // Unlike onAnimationStart, these view calls are not wrapped in a try, so an exception here
        // propagates to the animator after the preference and flag are already set.
        drawSearch.mapBinding.subtitleText.setVisibility(View.INVISIBLE);
        drawSearch.mapBinding.rightTriangle.setVisibility(View.INVISIBLE);
        drawSearch.mapBinding.priceText.setVisibility(View.INVISIBLE);
        drawSearch.mapBinding.leftTriangle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {

        Object[] args = new Object[0];
        Timber.i("DrawSerch:onAnimationStart", args);
        // Exceptions while showing the views are logged and swallowed, so they never reach the
        // animator.
        try {
            drawSearch.mapBinding.subtitleText.setVisibility(View.VISIBLE);
            drawSearch.mapBinding.rightTriangle.setVisibility(View.VISIBLE);
            drawSearch.mapBinding.priceText.setVisibility(View.VISIBLE);
            drawSearch.mapBinding.leftTriangle.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Timber.e(ex);
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

        Object[] args = new Object[0];
        Timber.i("DrawSerch:onAnimationCancel", args);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

        Object[] args = new Object[0];
        Timber.i("DrawSerch:onAnimationRepeat", args);
    }
}
