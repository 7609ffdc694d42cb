/*
 * Static helpers for listing screens. One group checks arguments and builds index error messages:
 * checkPositionIndexes and checkPositionIndex get their text from badPositionIndex. A second group
 * does plane and sphere geometry. A third builds display text and drawables for a listing. Those
 * builders test whether an ImovelBase is an Imovel and otherwise cast it to Campanha, so any other
 * subtype fails with ClassCastException. They read localized strings from the resource provider
 * and join the non-empty parts with " • ". buildSubtitle composes getSubTypeName and
 * getPriceLabel, and toListingInfo flattens a listing into a ListingInfo.
 */
package listing2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.helpers.CampaignPriceFormatterKt;
import app.helpers.ImovelPriceDetailsKt;
import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.commons.entity.ListingInfo;
import br.com.jalrelix.imoveis.domain.Address;
import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.HomePhoto;
import br.com.jalrelix.imoveis.domain.Imovel;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.npv.enums.CategoryType;
import br.com.jalrelix.imoveis.npv.enums.ConstructionStatus;
import br.com.jalrelix.imoveis.util.GlobalUtil;

import com.google.android.gms.maps.model.LatLng;

import app.util.ScriptUtils;
import coil.util.Logger;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import login.StringFormatter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;

public class ListingUtils {
    public static Object instance;

    /**
     * Rejects an entry whose key or value is null, with a message that shows the pair as
     * key=value. The key is checked first, so when both are null the message reports the null key.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Returns true only when the iterable is a SortedSet whose comparator equals the given one.
     * The match uses the comparator's equals, so two separate instances that sort alike but do not
     * override equals count as different.
     */
    public static boolean isEqualOrdering(Comparator<?> comparator, Iterable<?> iterable) {
        Comparator<?> otherComparator;
        // Both arguments are checked even when the iterable is not a SortedSet, so a null always
        // throws NullPointerException instead of returning false.
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(iterable);
        if (iterable instanceof SortedSet) {
            otherComparator = ((SortedSet) iterable).comparator();
            // A SortedSet with a null comparator uses natural ordering, so it is mapped to
            // Comparator.naturalOrder() to compare equal to it.
            if (otherComparator == null) {
                otherComparator = Comparator.naturalOrder();
            }
        } else {
            // Guava's SortedIterable is not on the class path, so no other iterable declares an
            // order.
            return false;
        }
        return comparator.equals(otherComparator);
    }

    /**
     * The range is valid when 0 <= start <= end <= size. The message reports the first fault
     * found: start outside [0, size], then end outside [0, size], else end before start. For
     * example, start 2, end 1, size 5 reaches the last branch. With start 0, end 0, size -1, the
     * end > size test fails, then start > size, and badPositionIndex throws
     * IllegalArgumentException for the negative size.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                String desc = "end index";
                message = badPositionIndex(end, size, desc);
            } else {
                // The arguments go end first and start second, to match the placeholder order in
                // the template below.
                Object[] args = {Integer.valueOf(end), Integer.valueOf(start)};
                String template = "end index (%s) must not be less than start index (%s)";
                message = ScriptUtils.INSTANCE.lenientFormat(template, args);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * The index is valid when 0 <= index < size, and it is returned so a caller can check and use
     * it in one expression. A negative index is reported before the size is looked at, so index -1
     * with size -3 still gives IndexOutOfBoundsException. Index 0 with size -3 gives
     * IllegalArgumentException instead.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                String desc = "index";
                Object[] args = {desc, Integer.valueOf(index)};
                String template = "%s (%s) must not be negative";
                message = ScriptUtils.INSTANCE.lenientFormat(template, args);
            } else if (size >= 0) {
                String desc = "index";
                Object[] args = {desc, Integer.valueOf(index), Integer.valueOf(size)};
                String template = "%s (%s) must be less than size (%s)";
                message = ScriptUtils.INSTANCE.lenientFormat(template, args);
            } else {
                String sizeMessage = "negative size: " + size;
                throw new IllegalArgumentException(sizeMessage);
            }
            throw new IndexOutOfBoundsException(message);
        }
        return index;
    }

    /**
     * Builds the message for a position that is already known to be bad and does not recheck the
     * upper bound. A negative index is described first. Otherwise a non-negative size yields the
     * "greater than size" text, and a negative size throws right away instead of returning.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            String template = "%s (%s) must not be negative";
            return ScriptUtils.INSTANCE.lenientFormat(template, new Object[]{desc, Integer.valueOf(index)});
        } else if (size >= 0) {
            Object[] args = {desc, Integer.valueOf(index), Integer.valueOf(size)};
            String template = "%s (%s) must not be greater than size (%s)";
            return ScriptUtils.INSTANCE.lenientFormat(template, args);
        } else {
            String sizeMessage = "negative size: " + size;
            throw new IllegalArgumentException(sizeMessage);
        }
    }

    /**
     * Unlike checkElementIndex, index == size is accepted, because a position may sit after the
     * last element. With size 5, index 5 passes and index 6 throws.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
        return index;
    }

    /**
     * Zero is accepted and returned unchanged, and only values below zero throw.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Great-circle destination on a sphere: it moves distance meters from latLng along heading,
     * given in degrees and measured clockwise from north. With distance 0, the angular distance is
     * 0, cos is 1 and sin is 0, so sinTargetLat equals sinLat and atan2 yields 0: the start point
     * comes back. With heading 0, sinTargetLat becomes sin(lat + angularDistance), which is due
     * north.
     */
    public static LatLng destinationPoint(LatLng latLng, double distance, double heading) {
        // 6371009 m is the mean Earth radius
        double angularDistance = distance / 6371009.0d;
        double headingRad = Math.toRadians(heading);
        double latRad = Math.toRadians(latLng.latitude);
        double lngRad = Math.toRadians(latLng.longitude);
        double cos = Math.cos(angularDistance);
        double sin = Math.sin(angularDistance);
        double sinLat = Math.sin(latRad);
        // This term is shared by the latitude formula and the atan2 numerator for the longitude.
        double sinDistCosLat = sin * Math.cos(latRad);
        double sinTargetLat = (Math.cos(headingRad) * sinDistCosLat) + (cos * sinLat);
        // The longitude is the start longitude plus the atan2 offset, and this code does not wrap
        // the sum into a range.
        return new LatLng(Math.toDegrees(Math.asin(sinTargetLat)), Math.toDegrees(lngRad + Math.atan2(sinDistCosLat * Math.sin(headingRad), cos - (sinLat * sinTargetLat))));
    }

    /**
     * Plain Euclidean distance computed in double through hypot and then narrowed to float. For
     * (0,0) to (3,4) it gives 5.
     */
    public static float distanceBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot((double) (x2 - x1), (double) (y2 - y1));
    }

    // Largest distance from (x, y) to one of the rectangle's corners.
    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        float distanceBetween = distanceBetween(x, y, left, top);
        float distanceBetween2 = distanceBetween(x, y, right, top);
        float distanceBetween3 = distanceBetween(x, y, right, bottom);
        float distanceBetween4 = distanceBetween(x, y, left, bottom);
        // A corner is picked only when it is strictly larger than every later one, so on ties a
        // later corner is returned. The tied distances are equal, so the value is still the
        // maximum. For a point at the centre of a square, all four distances match and
        // distanceBetween4 is returned.
        if (!(distanceBetween > distanceBetween2 && distanceBetween > distanceBetween3 && distanceBetween > distanceBetween4)) {
            return (!(distanceBetween2 > distanceBetween3 && distanceBetween2 > distanceBetween4) ? !(distanceBetween3 > distanceBetween4) ? distanceBetween4 : distanceBetween3 : distanceBetween2);
        }
        return distanceBetween;
    }

    /**
     * Walks down the chain of ContextWrapper base contexts until it meets an AppCompatActivity. A
     * plain Activity is not matched; the walk passes through it to its base context. A null
     * context, or a chain that ends on a non-wrapper, throws IllegalStateException.
     */
    public static final AppCompatActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("Activity Not Found.");
    }


    /**
     * For an Imovel, each count or area part is added only when it is positive. For example, rooms
     * 2, suites 0, spaces 1 and area 80 give the bedrooms text, then the parking text, then "80"
     * plus the square-meter label. If nothing is positive the result is an empty string. The
     * joinToString call uses an empty prefix and postfix and limit -1, so every part is joined.
     */
    public static final String buildCharacteristicsText(ImovelBase imovelBase) {
        if (imovelBase instanceof Imovel) {
            Imovel imovel = (Imovel) imovelBase;
            ArrayList<String> parts = new ArrayList<>();
            if (imovel.getRooms() > 0) {
                parts.add(ImovelPriceDetailsKt.getResourceProvider().getBedroomsText(imovel.getRooms()));
            }
            if (imovel.getSuites() > 0) {
                parts.add(ImovelPriceDetailsKt.getResourceProvider().getSuitesText(imovel.getSuites()));
            }
            if (imovel.getVagas() > 0) {
                parts.add(ImovelPriceDetailsKt.getResourceProvider().getParkingSpacesText(imovel.getVagas()));
            }
            if (imovel.getArea() > 0L) {
                parts.add(imovel.getArea() + ImovelPriceDetailsKt.getResourceProvider().getSquareMetersLabel());
            }
            return CollectionsKt.joinToString(parts, " • ", "", "", -1, "...", null);
        }
        Campanha campanha = (Campanha) imovelBase;
        ArrayList<String> parts = new ArrayList<>();
        if (campanha.getMinRooms() > 0) {
            // A range is written only when max exceeds min: the bare min number, then toRangeEnd
            // applied to the full text for max. With minRooms 2 and maxRooms 3, that is "2"
            // followed by toRangeEnd of the bedrooms text for 3. When max is less than or equal to
            // min, only min is shown.
            if (campanha.getMaxRooms() > campanha.getMinRooms()) {
                parts.add(campanha.getMinRooms() + CampaignPriceFormatterKt.toRangeEnd(CampaignPriceFormatterKt.getResourceProvider().getBedroomsText(campanha.getMaxRooms())));
            } else {
                parts.add(CampaignPriceFormatterKt.getResourceProvider().getBedroomsText(campanha.getMinRooms()));
            }
        }
        if (campanha.getMinSuites() > 0) {
            if (campanha.getMaxSuites() > campanha.getMinSuites()) {
                parts.add(campanha.getMinSuites() + CampaignPriceFormatterKt.toRangeEnd(CampaignPriceFormatterKt.getResourceProvider().getSuitesText(campanha.getMaxSuites())));
            } else {
                parts.add(CampaignPriceFormatterKt.getResourceProvider().getSuitesText(campanha.getMinSuites()));
            }
        }
        if (campanha.getMinParkingLots() > 0) {
            if (campanha.getMaxParkingLots() > campanha.getMinParkingLots()) {
                parts.add(campanha.getMinParkingLots() + CampaignPriceFormatterKt.toRangeEnd(CampaignPriceFormatterKt.getResourceProvider().getParkingSpacesText(campanha.getMaxParkingLots())));
            } else {
                parts.add(CampaignPriceFormatterKt.getResourceProvider().getParkingSpacesText(campanha.getMinParkingLots()));
            }
        }
        // The min/max area range takes precedence. Usable area is shown only when the min area is
        // not positive, so at most one area part is added.
        if (campanha.getMinArea() > 0L) {
            String squareMetersLabel = CampaignPriceFormatterKt.getResourceProvider().getSquareMetersLabel();
            if (campanha.getMaxArea() > campanha.getMinArea()) {
                parts.add(campanha.getMinArea() + CampaignPriceFormatterKt.toRangeEnd(campanha.getMaxArea() + squareMetersLabel));
            } else {
                parts.add(campanha.getMinArea() + squareMetersLabel);
            }
        } else if (campanha.getUsableArea() > 0L) {
            parts.add(campanha.getUsableArea() + CampaignPriceFormatterKt.getResourceProvider().getSquareMetersLabel());
        }
        return CollectionsKt.joinToString(parts, " • ", "", "", -1, "...", null);
    }

    /**
     * For an Imovel this returns the result of ImovelPriceDetailsKt.buildPriceDetails, not a name.
     * For a Campanha it returns the enterprise, with null turned into an empty string.
     */
    public static final String getEnterpriseName(ImovelBase imovelBase) {
        if (imovelBase instanceof Imovel) {
            return ImovelPriceDetailsKt.buildPriceDetails((Imovel) imovelBase);
        }
        String enterprise = ((Campanha) imovelBase).getEnterprise();
        if (enterprise == null) {
            enterprise = "";
        }
        return enterprise;
    }

    public static final String buildAddressSubtitle(ImovelBase imovelBase) {
        Address address = imovelBase.getAddress();
        String str = address.getLogadouro();
        boolean hasStreet = true;
        // The emptiness test looks at the untrimmed street, so a street made only of spaces counts
        // as present and trims to an empty first field.
        if (str == null || str.length() == 0) {
            hasStreet = false;
        }
        if (hasStreet) {
            Object[] args = new Object[2];
            String logadouro = address.getLogadouro();
            args[0] = logadouro.trim();
            String bairro = address.getBairro();
            CharSequence trimmedBairro = address.getBairro();
            // Only the neighbourhood is null-guarded before trim; a null neighbourhood is passed
            // as a null argument.
            if (bairro != null) {
                trimmedBairro = trimmedBairro.toString().trim();
            }
            args[1] = trimmedBairro;
            return StringFormatter.format(args, 2, "%s - %s", "format(format, *args)");
        }
        String bairro2 = address.getBairro();
        String bairro3 = address.getBairro();
        // With no street, the neighbourhood alone is returned trimmed, or null when it is null.
        if (bairro2 == null) {
            return bairro3;
        }
        return bairro3.trim();
    }

    public static final String getPriceText(ImovelBase imovelBase, String businessType) {
        if (imovelBase instanceof Imovel) {
            Imovel imovel = (Imovel) imovelBase;
            String price;
            // The sale price is shown when it is non-zero, unless the business type is "RENTAL"
            // and a positive rent price exists. With sale 500000, rent 2000 and "RENTAL", the rent
            // is shown. With rent 0 and "RENTAL", the sale price is still shown. A zero sale price
            // always falls through to the rent price, even when that is 0.
            if (imovel.getPrecoVenda() != 0.0d
                    && (!Objects.equals(businessType, "RENTAL") || !(imovel.getPrecoLocacao() > 0.0d))) {
                price = GlobalUtil.formatarValor(imovel.getPrecoVenda());
            } else {
                price = GlobalUtil.formatarValor(imovel.getPrecoLocacao());
                // A season rent always gets the day label, whatever isForRent says. A regular rent
                // gets the month label, and a listing with neither flag gets no suffix.
                if (imovel.isForRent() && !imovel.isSeasonRent()) {
                    price = price + ImovelPriceDetailsKt.getResourceProvider().getMonthLabel();
                } else if (imovel.isSeasonRent()) {
                    price = price + ImovelPriceDetailsKt.getResourceProvider().getDayLabel();
                }
            }
            return price;
        }
        return CampaignPriceFormatterKt.formatCampaignPrice((Campanha) imovelBase);
    }

    public static final String getPriceLabel(ImovelBase imovelBase, String businessType) {
        String lowerCase;
        if (imovelBase instanceof Imovel) {
            Imovel imovel = (Imovel) imovelBase;
            // This condition is the exact negation of the sale test in getPriceText, so the label
            // always matches the price shown next to it. Labels are lowercased with the default
            // locale.
            if ((imovel.getPrecoVenda() == 0.0d) || (Objects.equals(businessType, "RENTAL") && imovel.getPrecoLocacao() > 0.0d)) {
                String forRentLabel = (String) ImovelPriceDetailsKt.getResourceProvider().getForRentLabel();
                lowerCase = forRentLabel.toLowerCase();
            } else {
                String forSaleLabel = (String) ImovelPriceDetailsKt.getResourceProvider().getForSaleLabel();
                lowerCase = forSaleLabel.toLowerCase();
            }
            return StringFormatter.format(new Object[0], 0, lowerCase, "format(format, *args)");
        }
        Campanha campanha = (Campanha) imovelBase;
        // The Campanha branches are checked in order: a positive minimum sell price gives the
        // "from" label. Then a formatted price equal to the on-request label gives the value
        // label. Then a zero price or business type "RENTAL" gives the rent label. Anything else
        // gives the sale label.
        if (campanha.getSellPriceMin() > 0.0d) {
            String fromLabel = (String) CampaignPriceFormatterKt.getResourceProvider().getFromLabel();
            return StringFormatter.format(new Object[0], 0, fromLabel.toLowerCase(), "format(format, *args)");
        } else if (Objects.equals(CampaignPriceFormatterKt.formatCampaignPrice(campanha), (String) CampaignPriceFormatterKt.getResourceProvider().getOnRequestLabel())) {
            String valueLabel = (String) CampaignPriceFormatterKt.getResourceProvider().getValueLabel();
            return StringFormatter.format(new Object[0], 0, valueLabel.toLowerCase(), "format(format, *args)");
        } else if ((campanha.getPriceDouble() == 0.0d) || Objects.equals(businessType, "RENTAL")) {
            String forRentLabel = (String) CampaignPriceFormatterKt.getResourceProvider().getForRentLabel();
            return StringFormatter.format(new Object[0], 0, forRentLabel.toLowerCase(), "format(format, *args)");
        } else {
            String forSaleLabel = (String) CampaignPriceFormatterKt.getResourceProvider().getForSaleLabel();
            return StringFormatter.format(new Object[0], 0, forSaleLabel.toLowerCase(), "format(format, *args)");
        }
    }

    /**
     * Each helper is called twice, once to test for emptiness and once to add its result. Skipping
     * empty parts keeps the joined text free of stray separators.
     */
    public static final String buildSubtitle(ImovelBase imovelBase, String bussinessType) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (getSubTypeName(imovelBase).length() > 0) {
            arrayList.add(getSubTypeName(imovelBase));
        }
        if (getPriceLabel(imovelBase, bussinessType).length() > 0) {
            arrayList.add(getPriceLabel(imovelBase, bussinessType));
        }
        return CollectionsKt.joinToString(arrayList, " • ", "", "", -1, "...", null);
    }

    public static final Drawable getBackgroundDrawable(ImovelBase imovelBase) {
        Drawable drawable;
        if (imovelBase instanceof Imovel) {
            Imovel imovel = (Imovel) imovelBase;
            // Either highlight flag wins over the distrato flag when choosing the border.
            // getHighlightLabel checks distrato first, so such a listing gets the premium border
            // but the opportunity label.
            if (imovel.isSuperDestaque() || imovel.isDestaque()) {
                return ContextCompat.getDrawable(ImovelPriceDetailsKt.getResourceProvider().getContext(), R.drawable.border_item_super_destaque);
            }
            if (imovel.isIndDistrato()) {
                return ContextCompat.getDrawable(ImovelPriceDetailsKt.getResourceProvider().getContext(), R.drawable.border_item_oportunidade);
            }
            return ImovelPriceDetailsKt.getResourceProvider().getRoundedCornerBackground();
        }
        Campanha campanha = (Campanha) imovelBase;
        if (campanha.getDescricaoEstagioObra() == null && Objects.equals(campanha.getDescricaoEstagioObra(), ConstructionStatus.NAO_INFORMADO.getStatus())) {
            drawable = CampaignPriceFormatterKt.getResourceProvider().getRoundedCornerBackground();
        } else if (StringsKt.equals(campanha.estagioObra, ConstructionStatus.NA_PLANTA.getStatus(), true)) {
            drawable = ContextCompat.getDrawable(CampaignPriceFormatterKt.getResourceProvider().getContext(), R.drawable.border_item_na_planta);
        } else if (StringsKt.equals(campanha.estagioObra, ConstructionStatus.EM_OBRAS.getStatus(), true)) {
            drawable = ContextCompat.getDrawable(CampaignPriceFormatterKt.getResourceProvider().getContext(), R.drawable.border_item_em_obras);
        } else if (StringsKt.equals(campanha.estagioObra, ConstructionStatus.PRONTO_PRA_MORAR.getStatus(), true)) {
            drawable = ContextCompat.getDrawable(CampaignPriceFormatterKt.getResourceProvider().getContext(), R.drawable.border_item_pronto);
        } else {
            drawable = CampaignPriceFormatterKt.getResourceProvider().getRoundedCornerBackground();
        }
        return drawable;
    }

    public static final String getHighlightLabel(ImovelBase imovelBase) {
        String str;
        if (imovelBase instanceof Imovel) {
            Imovel imovel = (Imovel) imovelBase;
            // The label priority is distrato, then super highlight, then highlight; a listing with
            // none gets an empty string, which lowercases to empty.
            if (imovel.isIndDistrato()) {
                str = (String) ImovelPriceDetailsKt.getResourceProvider().getOpportunityLabel();
            } else if (imovel.isSuperDestaque()) {
                str = (String) ImovelPriceDetailsKt.getResourceProvider().getSuperPremiumLabel();
            } else {
                if (imovel.isDestaque()) {
                    str = (String) ImovelPriceDetailsKt.getResourceProvider().getPremiumLabel();
                } else {
                    str = "";
                }
            }
            return str.toLowerCase();
        }
        Campanha campanha = (Campanha) imovelBase;
        // A missing construction stage, or one equal to the NAO_INFORMADO status, gives no label.
        // Otherwise the stage description is returned lowercased.
        if (campanha.getDescricaoEstagioObra() == null || Objects.equals(campanha.getDescricaoEstagioObra(), ConstructionStatus.NAO_INFORMADO.getStatus())) {
            return "";
        }
        String descricaoEstagioObra = campanha.getDescricaoEstagioObra();
        return descricaoEstagioObra.toLowerCase();
    }

    public static final String getSubTypeName(ImovelBase imovelBase) {
        String subTipo = imovelBase.getSubTipo();
        String result = "";
        if (subTipo.length() > 0) {
            String subTipo1 = imovelBase.getSubTipo();
            CategoryType type = CategoryType.PADRAO;
            // The prefix test is case-sensitive. replace removes every occurrence of the PADRAO
            // type name, not only the leading one, before the rest is trimmed and lowercased. So a
            // subtype made of that name followed by " Duplex" yields "duplex".
            if (StringsKt.startsWith(subTipo1, type.getTypeName(), false)) {
                String subTipo2 = imovelBase.getSubTipo();
                String withoutType = StringsKt.replace(subTipo2, type.getTypeName(), "", false);
                result = withoutType.trim().toLowerCase();
                return result;
            }
            String subTipo2 = imovelBase.getSubTipo();
            // A subtype that does not start with the PADRAO name is only lowercased, without
            // trimming.
            result = subTipo2.toLowerCase();
        }
        return result;
    }

    public static final void logError(Logger logSink, String str, Throwable throwable) {
        // Priority 6 is android.util.Log.ERROR, so the entry is written only when the sink's
        // minimum level lets errors through. The string goes in the tag slot, and no message text
        // is passed, only the throwable.
        if (logSink.getLevel() <= 6) {
            logSink.log(str, 6, null, throwable);
        }
    }

    public static final ListingInfo toListingInfo(ImovelBase imovelBase, String str) {
        String listingId = imovelBase.getListingId();
        Iterable<HomePhoto> photos = imovelBase.getPhotos();
        // The list is sized from the photo collection when its size is known, or else with a
        // default of 10. It holds each photo's image URL in iteration order.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
        for (HomePhoto photo : photos) {
            arrayList.add(photo.getUrlImagem());
        }
        String url = imovelBase.getUrl();
        boolean isDevelopmentUnit = imovelBase.getMetadata().isDevelopmentUnit();
        String codInternoImobiliaria = imovelBase.getCodInternoImobiliaria();
        String whatsappNumber = imovelBase.getWhatsappNumber();
        // A Campanha gives its single price. Anything else is cast to Imovel and asks
        // getPrecoDouble for "Locacao" when the business type is "RENTAL", and for "Venda" in
        // every other case, null included.
        Double price = imovelBase instanceof Campanha ? Double.valueOf(((Campanha) imovelBase).getPriceDouble()) : ((Imovel) imovelBase).getPrecoDouble(Objects.equals(str, "RENTAL") ? "Locacao" : "Venda");
        String accountIdV4 = imovelBase.getClient().getAccountIdV4();
        String nome = imovelBase.getClient().getNome();
        String urlLogo = imovelBase.getClient().getUrlLogo();
        String logadouro = imovelBase.getAddress().getLogadouro();
        List<String> unitTypes = imovelBase.getMetadata().getUnitTypes();
        List<String> unitSubTypes = imovelBase.getMetadata().getUnitSubTypes();
        String listingType = imovelBase.getMetadata().getListingType();
        return new ListingInfo(
            listingId,
            arrayList,
            url,
            isDevelopmentUnit,
            codInternoImobiliaria,
            whatsappNumber,
            price,
            accountIdV4,
            nome,
            urlLogo,
            logadouro,
            unitTypes,
            unitSubTypes,
            listingType == null ? "" : listingType);
    }

    // The business type is never passed on.
    public static ListingInfo toListingInfo$default(ImovelBase imovelBase, String str, int mask) {
        // The mask is ignored, so this always gives the same result as toListingInfo with a null
        // business type, which selects the "Venda" price for an Imovel.
        return toListingInfo(imovelBase, null);
    }

    /**
     * Fraction 0 returns start and 1 returns end; fractions outside [0, 1] are not clamped and
     * extrapolate. With start 10, end 20 and fraction 0.25, the result is 0.25 * 20 + 0.75 * 10 =
     * 12.5.
     */
    public static float lerp(float start, float end, float fraction) {
        return (fraction * end) + ((1.0f - fraction) * start);
    }
}
