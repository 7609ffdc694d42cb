/*
 * Routes a dialog button click to the target chosen by the constructor. Depending on that choice,
 * it runs a callback, opens the lead form on a similar-properties fragment or exits an amenities
 * list fragment.
 */
package app.listeners;

import android.content.DialogInterface;

import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity;
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesFragment;

import kotlin.jvm.functions.Function0;

import com.jalderex.filter.amenities.list.AmenitiesListFragment;

/**
 * Each constructor sets kind to match the stored context's type: 0 for Function0, 1 for
 * SimilarPropertiesFragment and 2 for AmenitiesListFragment. onClick casts by kind, so the two
 * must stay paired.
 */
public final class DialogClickListener
        implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object context;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                Function0 finishActivity = (Function0) this.context;
                int flag = PdpActivity.DEFAULT_FLAG;
                // The dialog is dismissed before the callback runs.
                dialogInterface.dismiss();
                finishActivity.invoke();
                return;
            }
            case 1: {
                SimilarPropertiesFragment fragment = (SimilarPropertiesFragment) this.context;
                int flag = SimilarPropertiesFragment.DEFAULT_FLAG;
                dialogInterface.dismiss();
                // openLeadForm is always passed true from this listener.
                fragment.openLeadForm(true);
                return;
            }
            // Unlike the other two branches, this one does not dismiss the dialog. It only calls
            // exitFragment on the stored fragment.
            default: {
                AmenitiesListFragment amenitiesListFragment = (AmenitiesListFragment) this.context;
                int flag = AmenitiesListFragment.DEFAULT_FLAG;
                amenitiesListFragment.exitFragment();
                return;
            }
        }
    }

    public DialogClickListener(SimilarPropertiesFragment context) {
        this.kind = 1;
        this.context = context;
    }

    public DialogClickListener(Function0 finishActivity) {
        this.kind = 0;
        this.context = finishActivity;
    }

    public DialogClickListener(AmenitiesListFragment amenitiesListFragment) {
        this.kind = 2;
        this.context = amenitiesListFragment;
    }
}
