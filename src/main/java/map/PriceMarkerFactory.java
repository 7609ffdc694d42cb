/*
 * Renders map marker icons for property listings and builds MarkerOptions from them. A single
 * listing gets a price-tag bitmap, inflated from the marker_price layout and drawn off-screen,
 * with a title that joins listing details with "|". Several listings get one circle showing their
 * count. createMarkerOptions stores the colour and background resources in fields that
 * createPriceIcon and the cluster drawing then read.
 */
package map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import app.logging3.AppLog;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.Imovel;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.dto.ParamsSERP;
import br.com.jalrelix.imoveis.enums.TipoAnuncio;
import br.com.jalrelix.imoveis.ui.shapes.Triangle;
import br.com.jalrelix.imoveis.util.Util;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class PriceMarkerFactory {

	public WeakReference<Context> contextRef;
	/**
	 * One 30 dp square bitmap reused for every cluster marker; each cluster draw paints a new
	 * circle and count over the same pixels.
	 */
	public Bitmap clusterBitmap;
	public Paint textPaint;
	public Paint smallTextPaint;
	public Paint largeTextPaint;

	public int backgroundRes;
	@ColorRes
	public int fillColorRes;

	public PriceMarkerFactory(Context context) {
		final Resources resources = context.getResources();
		contextRef = new WeakReference<>(context);

		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAlpha(255);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));
		textPaint.setTextSize(resources.getDimension(R.dimen.cluster_text_size_medium));

		smallTextPaint = new Paint(textPaint);
		smallTextPaint.setTextSize(resources.getDimension(R.dimen.cluster_text_size_small));

		largeTextPaint = new Paint(textPaint);
		largeTextPaint.setTextSize(resources.getDimension(R.dimen.cluster_text_size_large));

		clusterBitmap = Bitmap.createBitmap(
				Util.convertDpToPx(30),
				Util.convertDpToPx(30),
				Bitmap.Config.ARGB_4444
		);
	}

	/**
	 * Logs and returns null when inflating, measuring or drawing throws; callers check for null
	 * before they use the icon.
	 */
	public final Bitmap createPriceIcon(String priceText) {
		Bitmap bmpMarker = null;
		try {
			LayoutInflater inflater = LayoutInflater.from(contextRef.get());
			RelativeLayout container = new RelativeLayout(contextRef.get());
			container.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT
			));
			// Inflating with a non-null root attaches the layout to container and returns
			// container itself, not the layout's root view.
			View relative = inflater.inflate(R.layout.marker_price, container);
			TextView price = relative.findViewById(R.id.txt_price);
			Triangle mouth = relative.findViewById(R.id.markerTriangle);
			price.setText(priceText);
			price.setBackgroundResource(backgroundRes);
			mouth.setFillColor(fillColorRes);
			// A freshly inflated view has no measured size. measure(0, 0) passes UNSPECIFIED in
			// both directions, so the view takes its natural size, and the bitmap dimensions come
			// from that.
			if (relative.getMeasuredHeight() <= 0 || relative.getMeasuredWidth() <= 0) {
				relative.measure(0, 0);
			}
			bmpMarker = Bitmap.createBitmap(relative.getMeasuredWidth(), relative.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmpMarker);
			// Layout at the measured size must come before draw, or the children keep zero bounds
			// and nothing visible is drawn.
			relative.layout(0, 0, relative.getMeasuredWidth(), relative.getMeasuredHeight());
			relative.draw(canvas);
		} catch (Exception e) {
			AppLog.forest.errorThrowable(e);
		}
		return bmpMarker;
	}

	/**
	 * Builds a set of MarkerOptions to identify an image list type Imovel | ImovelBase
	 *
	 * @param listOfRealState realState list information
	 * @return a marker options for a given ImovelBase.
	 */
	public MarkerOptions createMarkerOptions(final List<ImovelBase> listOfRealState, final LatLng postion, @ColorRes int textColor, int bg) {

		MarkerOptions options = new MarkerOptions();
		LatLng coord;
		// get(0) throws on an empty list, so callers must pass at least one listing. The first
		// item alone decides the type used in the single-listing case.
		final ImovelBase imovel = listOfRealState.get(0);
		final boolean isImovel = imovel instanceof Imovel;
		final boolean isNewDev = imovel instanceof Campanha;

		// Kept in fields because createPriceIcon and the cluster branch read them; textColor ends
		// up as the fill colour of the triangle and the circle.
		this.fillColorRes = textColor;
		this.backgroundRes = bg;

		// The passed point is set first; the single-listing branches replace it with the listing's
		// own coordinates only when an icon was built.
		options.position(postion);

		if (listOfRealState.size() == 1) {
			if (!isImovel) {
				if (isNewDev) {
					final Campanha campanha = (Campanha) imovel;
					coord = new LatLng(campanha.getCoordinates().getLatitude(), campanha.getCoordinates().getLongitude());
					final Integer codCampanha = campanha.getCodCampanha();
					final String markerTitle = TextUtils.join("|", Arrays.asList(
							(null == codCampanha ? "" : Integer.toString(codCampanha)),
							(campanha.getEnterprise()),
							String.valueOf(campanha.getUsableArea()),
							String.valueOf(campanha.getRooms()),
							String.valueOf(campanha.getSuites()),
							String.valueOf(campanha.getVagas()),
							(TipoAnuncio.Lancamento)
					));
					// A range needs both min and max above zero, and then the minimum is shown
					// with range formatting. For example, min 300000 with max 0 is not a range, so
					// getPriceDouble is formatted instead.
					final boolean isRange = campanha.getSellPriceMin() > 0.0 && campanha.getSellPriceMax() > 0.0;
					final double price = (isRange ? campanha.getSellPriceMin() : campanha.getPriceDouble());

					Bitmap icon = createPriceIcon(Util.formatPriceValue(price, isRange));
					if (null != icon) {
						options.title(markerTitle)
									.snippet(campanha.getUrlFotoPrincipal())
									.icon(BitmapDescriptorFactory.fromBitmap(icon))
									.position(coord);
					}
				}
			} else {
				final Imovel localImovel = (Imovel) imovel;
				coord = new LatLng(localImovel.getCoordinates().getLatitude(), localImovel.getCoordinates().getLongitude());

				// Rural and Terreno listings report total area, other types usable area; getType
				// must be non-null here.
				final String markerTitle = TextUtils.join("|", Arrays.asList(
						String.valueOf(localImovel.getId()),
						localImovel.getSubTipo(),
						(localImovel.getType().equalsIgnoreCase("Rural") || localImovel.getType().equalsIgnoreCase("Terreno")) ? String.valueOf(localImovel.getTotalArea()) : String.valueOf(localImovel.getUsableArea()),
						String.valueOf(localImovel.getRooms()),
						String.valueOf(localImovel.getSuites()),
						String.valueOf(localImovel.getVagas()),
						TipoAnuncio.Usado
				));
				Bitmap icon = createPriceIcon(Util.formatPriceValue(localImovel.getPrecoDouble(ParamsSERP.Transacao), false));
				if (null != icon) {
					options.title(markerTitle)
								.snippet(localImovel.getUrlFotoPrincipal())
								.icon(BitmapDescriptorFactory.fromBitmap(icon))
								.position(coord);
				}
			}
		} else {
			final int len = listOfRealState.size();
			Bitmap bmpMarker = null;
			try {
				Canvas canvas = new Canvas(clusterBitmap);
				Paint paint;
				// Text shrinks as the count gains digits: under 100 uses the large paint, 100 to
				// 999 the medium one, and 1000 or more the small one. For example, 250 listings
				// draw at the medium size.
				if (len < 100) {
					paint = largeTextPaint;
				} else if (len < 1000) {
					paint = textPaint;
				} else {
					paint = smallTextPaint;
				}
				Paint circlePaint = new Paint();
				circlePaint.setColor(Util.getColor(fillColorRes));
				circlePaint.setAntiAlias(true);
				Rect textBounds = new Rect();
				paint.getTextBounds(
						String.valueOf(len), 0,
						String.valueOf(len).length(), textBounds
				);
				// Centring: with a 90 px bitmap and text bounds of 40 by 20, the margins are 35
				// and 25. That gives textY 55 and textX 45, the bitmap's centre, which CENTER
				// alignment needs.
				final float verticalTextMargin = (clusterBitmap.getHeight() - textBounds.height()) / 2.0f;
				final float horizontalTextMargin = (clusterBitmap.getWidth() - textBounds.width()) / 2.0f;
				final float textY = verticalTextMargin + textBounds.height();
				final float textX = horizontalTextMargin + textBounds.width() / 2.0f;
				canvas.drawCircle(clusterBitmap.getWidth() * 0.5f, clusterBitmap.getHeight() * 0.5f, clusterBitmap.getWidth() * 0.5f, circlePaint);
				canvas.drawText(String.valueOf(len), textX, textY, paint);
				bmpMarker = clusterBitmap;
			} catch (Exception e) {
				AppLog.forest.errorThrowable(e);
			}
			if (null != bmpMarker) {
				// A null title with the snippet "cluster" sets this marker apart from single
				// listings, and its position stays the passed point.
				options.title(null)
							.snippet("cluster")
							.icon(BitmapDescriptorFactory.fromBitmap(bmpMarker));
			}
		}
		return options;
	}
}
