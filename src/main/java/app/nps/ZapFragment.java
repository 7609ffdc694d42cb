/*
 * Abstract base fragment that logs its onActivityCreated and onResume calls with Timber. onResume
 * returns early, without calling super.onResume, when isDetached is true.
 */
package app.nps;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import timber.log.Timber;

public abstract class ZapFragment extends Fragment {
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        // Logged before the call to super, so the entry is written even if the base call throws.
        Timber.i("ZapFragment:onActivityCreated");
        super.onActivityCreated(bundle);
        int thirdOfHeight = getActivity().getWindow().getDecorView().getMeasuredHeight() / 3;
    }

    @Override
    public void onResume() {
        Timber.i("ZapFragment:onResume");
        if (isDetached()) {
            return;
        }
        super.onResume();
    }
}
