/*
 * Finishes the draw-search introduction animation. When the animator ends, it stores the
 * DRAW_FIRST_STEP preference, sets the shared DrawSearch's wasActive flag and hides the price text
 * and left triangle views. Start, cancel and repeat only log.
 */
package drawsearch;

import android.animation.Animator;
import android.view.View;

import br.com.jalrelix.imoveis.mvvmlive.map.drawsearch.DrawSearch;
import br.com.jalrelix.imoveis.util.PrefsUtil;
import timber.log.Timber;

public class MapFragmentAnimationListener implements Animator.AnimatorListener {
    public final DrawSearch drawSearch;

    public MapFragmentAnimationListener(DrawSearch drawSearch) {
        this.drawSearch = drawSearch;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Object[] args = new Object[0];
        Timber.i("MapaFragment:onAnimationEnd", args);
        PrefsUtil.gravar("DRAW_FIRST_STEP", true);
        drawSearch.wasActive = true;
        // Only these two views are hidden here; the subtitle and right triangle keep whatever
        // visibility they had, unlike in DrawSearchAnimationListener's end handler.
        drawSearch.mapBinding.priceText.setVisibility(View.INVISIBLE);
        drawSearch.mapBinding.leftTriangle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Object[] args = new Object[0];
        Timber.i("MapaFragment:onAnimationStart", args);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Object[] args = new Object[0];
        Timber.i("MapaFragment:onAnimationCancel", args);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Object[] args = new Object[0];
        Timber.i("MapaFragment:onAnimationRepeat", args);
    }
}
