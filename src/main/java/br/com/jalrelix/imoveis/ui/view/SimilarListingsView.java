/*
 * Card that shows a horizontal list of listings, each with a favourite button and a click handler,
 * and keeps favourite state in step with a shared favourites view model. init inflates the layout
 * and styles the card, and setProperties stores the list and installs an adapter that reads from
 * it. While attached, the view observes the view model's state with observeForever and removes
 * that observer on detach. Favourite toggle events passed to handleFavoriteEvent flag the matching
 * item, redraw the list, send an analytics event and show a snackbar when a container view is set.
 */
package br.com.jalrelix.imoveis.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics3.AnalyticsTracker;

import app.binding.ImageBindingAdapters;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.util.Util;

import app.map.ListingClickListener;

import app.databinding.ItemListingBinding;

import favorite.event.ListingEvent;
import app.ui.listeners2.SimilarListingsObserver;

import favorite.ui.FavoriteViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners2.FavoriteClickListener;

import logging.ErrorLogger;

import snackbar.IconifiedSnackbar;

import kotlin.Lazy;

import app.util.FavoriteService;
import org.koin.java.KoinJavaComponent;

public class SimilarListingsView extends CardView {

    public interface SimilarClickListener {
        void onSimilarClicked(ImovelBase listing, int position);
    }

	/**
	 * Holds the list passed to setProperties itself, not a copy. The adapter and the favourite
	 * handler both read it and change it in place.
	 */
	public List<ImovelBase> properties = new ArrayList<>();
	public RecyclerView recyclerView;
	/**
	 * Anchor for the favourite snackbars; when it is null, no snackbar is shown.
	 */
	public View containerView;
	public SimilarClickListener similarClickListener;
	public Lazy<AnalyticsTracker> analyticsTracker = KoinJavaComponent.inject( AnalyticsTracker.class );
	/**
	 * Read when an item is bound, so changing it later affects only items bound afterwards.
	 */
	public boolean userLogged;

	// View model that contains Favorites LiveData.
	public Lazy<FavoriteViewModel> listingsViewModel = KoinJavaComponent.inject( FavoriteViewModel.class );
    /**
     * Follows the same bind-time rule as userLogged, and is also sent with the favourite
     * analytics.
     */
    public String screenSource;

	/**
	 * Created once per view, so attach and detach add and remove the same instance.
	 */
	public Observer<ListingEvent> observer = new SimilarListingsObserver( this, 0 );

    public SimilarListingsView( Context context )
	{
		super(context);
		init( context );
	}

	public SimilarListingsView( Context context, AttributeSet attrs )
	{
		super(context, attrs);
		init( context );

		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.SimilarListingsView,
				0, 0
		);

		try {
			String nullableTitle = a.getString( 0 );
		} finally {
			a.recycle();
		}
	}

	public SimilarListingsView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super(context, attrs, defStyleAttr);
		init( context );
	}

    public final void init( Context context )
    {
        LayoutInflater.from( context ).inflate( R.layout.similar_properties_view, this );
        recyclerView = findViewById( R.id.similar_properties_recycler_view );

        setRadius( 0 );
        setClickable( true );
        setClipChildren( false );
        setClipToPadding( false );
        setCardElevation( Util.convertDpToPx( 2 ) );
        setUseCompatPadding( true );
        setPreventCornerOverlap( false );

        // LinearLayout params with margins of -8dp left and right, 4dp top and 0 bottom. The
        // negative side margins let the card extend 8dp past each side of its slot.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT );
        int extraPadding = Util.convertDpToPx( 4 );
        int extraPaddingLateral = Util.convertDpToPx( -8 );
        params.setMargins( extraPaddingLateral, extraPadding, extraPaddingLateral, 0 );
        this.setLayoutParams( params );
    }

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// observeForever is not tied to a lifecycle, so only the matching removeObserver in
		// onDetachedFromWindow stops the updates and releases this view.
		listingsViewModel.getValue().getState().observeForever(observer);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		listingsViewModel.getValue().getState().removeObserver(observer);
	}

	/**
	 * Takes a colour resource id, which is resolved here with getResources().getColor.
	 */
	public void setBackgroundColorForViews( int res )
	{
		findViewById( R.id.cardView_container )
			.setBackgroundColor( getResources().getColor( res ) );
	}

	public void setContainerView( View view )
	{
		containerView = view;
	}

    public static class ListingViewHolder extends RecyclerView.ViewHolder {
        public ItemListingBinding binding;
        /**
         * Copied from similarClickListener when the holder is created, so a listener set later
         * reaches only holders created after it.
         */
        public SimilarClickListener clickListener;

        public ListingViewHolder( ItemListingBinding itemListingBinding, SimilarClickListener listener)
        {
            super( itemListingBinding.getRoot() );
            clickListener = listener;
            binding = itemListingBinding;
        }
    }

	/**
	 * Each call installs a new adapter and layout manager. setHasFixedSize tells RecyclerView that
	 * adapter changes don't resize the RecyclerView itself.
	 */
	public void setProperties( List<ImovelBase> properties )
	{
		this.properties = properties;
		recyclerView.setHasFixedSize( true );
		recyclerView.setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.HORIZONTAL, false ) );

        recyclerView.setAdapter(new RecyclerView.Adapter() {
				@Override
				public int getItemCount() {
					return SimilarListingsView.this.properties.size();
				}

				@Override
				public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
				{
					ItemListingBinding binding =
							DataBindingUtil.inflate( LayoutInflater.from( getContext() ), R.layout.item_oferta_mini, parent, false );
					ListingViewHolder holder = new ListingViewHolder( binding, SimilarListingsView.this.similarClickListener );
					return holder;
				}

				@Override
				public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
				{
					super.onViewAttachedToWindow(holder);
				}

				@Override
				public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
				{
					ListingViewHolder similarHolder = (ListingViewHolder)holder;
					// The position indexes straight into properties, so the list must not change
					// without notifying the adapter.
					final ImovelBase listing = SimilarListingsView.this.properties.get( position );
					similarHolder.binding.setLocation( new ImageBindingAdapters( listing, getContext() ) );

					// Values read here are built into the click listeners, so a later setter call
					// reaches this row only when it is bound again.
					final FavoriteViewModel viewModel = listingsViewModel.getValue();
					final String source = screenSource;
					final boolean userLoggedIn = userLogged;
					similarHolder.itemView.findViewById( R.id.ib_favorite )
							.setOnClickListener(
									new FavoriteClickListener(
											similarHolder, userLoggedIn, listing, viewModel, source ) );

					similarHolder.itemView
							.setOnClickListener(
									new ListingClickListener(
											similarHolder, listing, position, source ) );
				}
			}
        );
	}

    /**
     * Static entry point that forwards to the private handler, so code outside this class can
     * deliver events.
     */
    public static void handleFavoriteEvent( SimilarListingsView view, ListingEvent event ) {
        view.handleFavoriteEvent( event );
    }

    /**
     * setProperties must have run first, because this method redraws through the adapter installed
     * there.
     */
    private void handleFavoriteEvent( ListingEvent event ) {

		// only favorite toggles are handled
		if ( event instanceof ListingEvent.FavoriteToggled )
		{
			ImovelBase imovel =
				( (ListingEvent.FavoriteToggled)event ).listing;

			// check if Favorite was toggled on
			if ( imovel.isFavorite() ) {
				// indexOf matches by ImovelBase.equals. With no match (-1), nothing is flagged,
				// but the list still redraws and the favourite is still tracked.
				final int index = properties.indexOf( imovel );
				if ( index != -1 )
				{
					properties.get( index ).setFavorite( true );
				}

				recyclerView.getAdapter().notifyDataSetChanged();

				String id = imovel.getListingId();
				String transactionType = imovel.getTransactionType();

				// A NullPointerException from tracking is logged, so the snackbar still shows.
				try {
					FavoriteService.trackFavorite( analyticsTracker.getValue(), true, id, transactionType, screenSource );
				} catch( NullPointerException e ) {
					ErrorLogger.log( e );
				}

				if ( containerView != null )
				{
					IconifiedSnackbar.show(containerView, getContext().getString(R.string.message_bookmark_added),
						getResources().getDrawable(R.drawable.ic_favorite_filled));
				}
			}
			// if it was toggled off
			else {
				// Same steps as the branch above, with the flag, the analytics value and the
				// snackbar reversed.
				final int index = properties.indexOf( imovel );
				if ( index != -1 )
				{
					properties.get( index ).setFavorite( false );
				}

				recyclerView.getAdapter().notifyDataSetChanged();

				String id = imovel.getListingId();
				String transactionType = imovel.getTransactionType();

				try {
					FavoriteService.trackFavorite( analyticsTracker.getValue(), false, id, transactionType, screenSource );
				} catch( NullPointerException e ) {
					ErrorLogger.log( e );
				}

				if ( containerView != null )
				{
					IconifiedSnackbar.show(containerView, getContext().getString(R.string.message_bookmark_removed),
					getResources().getDrawable(R.drawable.ic_favorite_white));
				}
			}
		}
	}

	public void setScreenSource(String screenSource) {
        this.screenSource = screenSource;
    }

    public void setSimilarClickListener(SimilarClickListener similarClickListener) {
		this.similarClickListener = similarClickListener;
	}

    public void setTitle( String title ) {
		((TextView) findViewById( R.id.txt_title )).setText( title );
		invalidate();
	}

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
     * strings it doesn't recognise.
     */
    public void setTitleColor( String color ) {
        ((TextView) findViewById( R.id.txt_title )).setTextColor( Color.parseColor( color ) );
        invalidate();
    }

	public void setUserLogged( boolean userLogged )
	{
		this.userLogged = userLogged;
	}

    /**
     * Overload that takes a colour resource id instead of a colour string.
     */
    public void setTitleColor( int resId ) {
        ((TextView) findViewById( R.id.txt_title )).setTextColor( getResources().getColor( resId ) );
        invalidate();
    }
}
