/*
 * Base activity that the app's screens extend so they share toolbar setup, fragment tracking,
 * page-view analytics and in-app update handling. Setting a layout by resource id installs the
 * toolbar as the action bar. onAttachFragment feeds a weak list, and getActiveFragments filters
 * that list down to the visible fragments. onResume publishes this activity in
 * ZapActivityHolder.activityRef, and clearReferences, run on pause and on destroy, removes it only
 * while it still points here. onCreate stores an update manager that onActivityResult hands to the
 * shared update listener, and onStop tears that listener's checker down.
 */
package br.com.jalrelix.imoveis.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import analytics3.AnalyticsTracker;

import app.appupdate.AppUpdateChecker;
import app.appupdate.InAppUpdateListener;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.util.DeviceUtil;



import app.holders.ZapActivityHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.ErrorLogger;


import app.analytics.pageview.PageViewEvent;


import kotlin.Lazy;


import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import timber.log.Timber;
import org.koin.java.KoinJavaComponent;

public abstract class ZapActivity extends AppCompatActivity implements
	InAppUpdateListener.UpdateUiCallback
{
	/**
	 * Assigned in onCreate, so it is null before that.
	 */
	public AppUpdateManager appUpdateManager;
	public Toolbar toolbar;
	/**
	 * Weak references, so tracking a fragment never keeps it alive. Entries are added on attach
	 * and never removed here, so collected ones stay in the list and are skipped when it is read.
	 */
	public List<WeakReference<Fragment>> fragmentReferences = new ArrayList<>();

	/**
	 * Resolved from Koin on the first getValue call, not when the activity is constructed.
	 */
	public Lazy<AnalyticsTracker> repository = KoinJavaComponent.inject( AnalyticsTracker.class );

	/**
	 * Returns null when the current layout has no R.id.toolbar view. A failure in
	 * setSupportActionBar, such as the window already having an action bar, is logged rather than
	 * thrown, and the field still holds the toolbar.
	 */
	public Toolbar setupToolbar()
	{
		Timber.i( "ZapActivity:getActionBarToolbar", new Object[0] );
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		if ( toolbar != null )
		{
			try
			{
				setSupportActionBar(toolbar);
			} catch ( Exception e ) {
				ErrorLogger.log( e );
			}
		}

		return toolbar;
	}

	/**
	 * Builds a new list on each call, in attach order. It leaves out references whose fragment was
	 * collected and fragments that aren't visible.
	 */
	public List<Fragment> getActiveFragments()
	{
		Timber.i( "ZapActivity:getActiveFragments", new Object[0] );
		List<Fragment> ret = new ArrayList<>();
		for( WeakReference<Fragment> ref : fragmentReferences )
		{
			Fragment f = ref.get();
			if ( f != null )
			{
				if ( f.isVisible() ) ret.add( f );
			}
		}
		return ret;
	}

	/**
	 * The result is cast to TextView at the call site, so an id that belongs to another view type
	 * fails there with ClassCastException.
	 */
	public TextView findTextView( @IdRes int resId )
	{
		return findViewById( resId );
	}

	/**
	 * Sends a page-view event named by propertyName, with an empty property map and an empty extra
	 * list.
	 */
	public final void sendEvent(String propertyName){
		AnalyticsTracker trackable = repository.getValue();
		PageViewEvent pageViewEvent = new PageViewEvent(propertyName, new HashMap<>());
		trackable.trackEvent( pageViewEvent, new ArrayList<>() );
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult(requestCode, resultCode, data);
		// Anything thrown by the update handling is logged, so a result delivery does not crash
		// the activity.
		try
		{
			// The shared listener is wired on first use, and its checker gets this activity's
			// manager on every result because each activity gets its own in onCreate.
			InAppUpdateListener updateListener = InAppUpdateListener.getInstance( appUpdateManager );
			AppUpdateChecker checker = updateListener.getChecker();
			if ( checker != null )
			{
				InAppUpdateListener.UpdateUiCallback callback = updateListener.getUiCallback();
				// the update flow ended with neither RESULT_OK nor RESULT_CANCELED: request it again
				if ( requestCode == AppUpdateChecker.IN_APP_REQUEST_CODE && resultCode != -1 && resultCode != 0 )
				{
					// Runs the check again with the checker's own minimum version code. For
					// example, a resultCode of 1 on IN_APP_REQUEST_CODE lands here, while -1 or 0
					// do not.
					checker.checkForUpdate( this, checker.getMinVersionCode(), callback );
				}
			}
		} catch ( Throwable t ) {
			ErrorLogger.log( t );
		}
	}

	@Override
	public void onAttachFragment( Fragment f ) {
		Timber.i( "ZapActivity:onAttachFragment", new Object[0] );
		fragmentReferences.add(new WeakReference<>( f ) );
	}


    @Override
    public void onBackPressed() {
	    super.onBackPressed();
	    Timber.i( "ZapActivity:onBackPressed", new Object[0] );
    }

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// The factory builds one manager and shares it with every activity. Set in every
		// onCreate, before onActivityResult or onStop can read it.
		appUpdateManager = AppUpdateManagerFactory.create( this );

		Timber.i( "ZapActivity:onCreate", new Object[0] );

		DeviceUtil.prepare( this );
	}

	@Override
	public void onDestroy() {
		Timber.i( "ZapActivity:onDestroy", new Object[0] );
		clearReferences();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		Timber.i( "ZapActivity:onPause", new Object[0] );
		clearReferences();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Timber.i( "ZapActivity:onResume", new Object[0] );
		// Published so code outside the activity can reach the resumed screen. The reference is
		// weak so the holder doesn't keep a finished activity alive.
		ZapActivityHolder.activityRef = new WeakReference<>(this);
		// getSupportActionBar is null when neither the theme nor setupToolbar supplied one, and
		// then the title copy is skipped.
		if ( getSupportActionBar() != null )
		{
			getSupportActionBar().setTitle( getTitle() );
		}
	}

	@Override
	public void onStop() {
		// Resets the shared listener's in-progress flag and disposes the checker's subscriptions
		// before detaching the listener. Any failure is logged, and super.onStop still runs.
		try
		{
			InAppUpdateListener listener = InAppUpdateListener.Companion.getInstance();
			listener.setUpdateInProgress( false );
			AppUpdateChecker checker = listener.getChecker();
			if ( checker != null )
			{
				checker.getDisposables().dispose();
			}
			// An IllegalArgumentException from unregistering is dropped without logging, unlike
			// the other failures caught below.
			try
			{
				AppUpdateChecker current = listener.getChecker();
				if ( current != null )
				{
					current.appUpdateManager.unregisterListener( listener );
				}
			} catch ( IllegalArgumentException ignored ) {}
		} catch ( Throwable t ) {
			ErrorLogger.log( t );
		}
		super.onStop();
	}

	/**
	 * Only this int overload installs the toolbar. setContentView(View) is not overridden, so
	 * layouts set that way get no toolbar setup.
	 */
	@Override
	public void setContentView( int resId )
	{
		super.setContentView( resId );
		Timber.i( "ZapActivity:setContentView", new Object[0] );
		setupToolbar();
	}

	/**
	 * Android runs the previous activity's onDestroy after the next one's onResume, so the
	 * identity check stops an old activity from wiping the newer reference. The holder is reset to
	 * an empty WeakReference rather than to null.
	 */
	public final void clearReferences() {
		Timber.i( "ZapActivity:clearReferences", new Object[0] );
		final ZapActivity currentActivity = ZapActivityHolder.activityRef != null
				? ZapActivityHolder.activityRef.get()
				: null;
		if ( currentActivity != null && currentActivity.equals( this ) ) {
			ZapActivityHolder.activityRef = new WeakReference<>( null );
		}
	}
}
