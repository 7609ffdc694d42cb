/*
 * Abstract data-binding base that keeps a LottieAnimationView in animationView. It forwards the
 * binding component, the root and the count of observed local fields to ViewDataBinding, and
 * subclasses map the views and supply the animation view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieViewDataBinding extends ViewDataBinding {

    @NonNull public final LottieAnimationView animationView;

    public LottieViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }
}
