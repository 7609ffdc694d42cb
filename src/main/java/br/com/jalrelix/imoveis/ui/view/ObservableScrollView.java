/*
 * ScrollView that reports each scroll offset change to one listener and intercepts only the touch
 * events that a gesture detector judges mostly vertical. Every constructor runs init, which
 * creates the detector and turns off the fading edge.
 */
package br.com.jalrelix.imoveis.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public class ObservableScrollView extends ScrollView {

	public GestureDetector gestureDetector;
	/**
	 * Holds a single listener: setting a new one replaces the old, and null stops callbacks.
	 */
	public ScrollViewListener scrollListener;

	public ObservableScrollView (Context context)
	{
		super( context );
		init();
	}

	public void init()
	{
		gestureDetector = new GestureDetector( getContext(), new ScrollGestureListener() );
		setFadingEdgeLength( 0 );
	}

	@Override
	public boolean onInterceptTouchEvent( @NonNull MotionEvent ev )
	{
		// Intercepts only when ScrollView itself would and the detector agrees. Because &&
		// short-circuits, the detector sees only events for which super returned true. With
		// distanceX 10 and distanceY 3, onScroll returns false, so a mostly horizontal drag stays
		// with the child.
		return super.onInterceptTouchEvent( ev ) && gestureDetector.onTouchEvent( ev );
	}

	@Override
	public void onScrollChanged( int scrollX, int scrollY, int oldScrollX, int oldScrollY )
	{
		// The listener receives the new and previous offsets in the same order they arrive here.
		super.onScrollChanged( scrollX, scrollY, oldScrollX, oldScrollY );

		if ( scrollListener != null )
		{
			scrollListener.onScrolled( this, scrollX, scrollY, oldScrollX, oldScrollY );
		}
	}

	public void setScrollViewListener( ScrollViewListener scrollViewListener )
	{
		this.scrollListener = scrollViewListener;
	}

	public ObservableScrollView (Context context, AttributeSet attrs )
	{
		super( context, attrs );
		init();
	}

	public ObservableScrollView (Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
		init();
	}

	public interface ScrollViewListener
	{
		void onScrolled( ObservableScrollView scrollView, int x, int y, int oldx, int oldy );
	}

	public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY )
		{
			// only mostly vertical scrolls count
			return Math.abs( distanceY ) > Math.abs( distanceX );
		}
	}
}
