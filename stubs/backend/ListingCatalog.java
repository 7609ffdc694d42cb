// Stand-in for the app's backend: the listings API (glue) over the listings of data/listings.json:
// searches filtered, sorted and paged by the query the app sends, one listing by id, pages by path,
// facets, location suggestions and recommendations. Not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class ListingCatalog {

    /** Each entry has the shape of the app's ListingResponse: account, link, listing, medias. */
    private final List<JsonObject> listings = new ArrayList<>();
    /** Page-path slug of a unit type's plural name ("apartamentos") -> unit type ("APARTMENT"). */
    private final Map<String, String> unitTypeBySlug = new HashMap<>();

    private static final Map<String, String> BUSINESS_BY_SLUG = Map.of("venda", "SALE", "aluguel", "RENTAL");

    ListingCatalog(Path listingsFile, Path glossaryFile) throws IOException {
        JsonObject doc = read(listingsFile);
        JsonObject advertisers = Json.obj(doc, "advertisers");
        JsonObject defaults = Json.obj(doc, "defaults");
        for (JsonElement e : Json.arr(doc, "listings")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject listing = defaults.deepCopy();
            for (Map.Entry<String, JsonElement> field : Json.obj(entry, "listing").entrySet()) {
                listing.add(field.getKey(), field.getValue());
            }
            // The address as the advertiser entered it, which result cards show; the same here.
            if (!listing.has("originalAddress") || listing.get("originalAddress").isJsonNull()) listing.add("originalAddress", Json.obj(listing, "address").deepCopy());
            JsonObject response = new JsonObject();
            response.add("account", Json.obj(advertisers, Json.str(listing, "advertiserId")).deepCopy());
            JsonObject link = new JsonObject();
            link.addProperty("href", "/imovel/" + Json.slug(Json.str(listing, "title")) + "-id-" + Json.str(listing, "id") + "/");
            link.addProperty("name", Json.str(listing, "title"));
            link.addProperty("rel", "");
            response.add("link", link);
            response.add("listing", listing);
            response.add("medias", Json.arr(entry, "medias"));
            listings.add(response);
        }
        JsonObject unitTypes = Json.obj(Json.obj(Json.obj(read(glossaryFile), "items"), "unitType"), "items");
        for (Map.Entry<String, JsonElement> t : unitTypes.entrySet()) {
            unitTypeBySlug.put(Json.slug(Json.str(t.getValue().getAsJsonObject(), "plural")), t.getKey());
        }
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonObject byId(String id) {
        for (JsonObject r : listings) {
            if (Json.str(listing(r), "id").equals(id)) return r.deepCopy();
        }
        return null;
    }

    private static JsonObject listing(JsonObject response) {
        return Json.obj(response, "listing");
    }

    void install(BackendServer s) {
        s.on("GET", "/v2/listings", (req, m) -> BackendServer.Reply.json(200, search(req.query, null)));
        s.on("GET", "/v2/listings/([^/]+)", (req, m) ->
            BackendServer.Reply.json(200, search(req.query, BackendServer.Req.decode(m.group(1)))));
        s.on("GET", "/v2/listing/([^/]+)", (req, m) -> {
            JsonObject r = byId(BackendServer.Req.decode(m.group(1)));
            return r == null ? BackendServer.Reply.error(404, "not_found", "listing " + m.group(1))
                : BackendServer.Reply.json(200, r);
        });
        s.on("GET", "/v2/page/(.+)", (req, m) -> {
            JsonObject page = pageByPath(BackendServer.Req.decode(m.group(1)), req.query);
            return page == null ? BackendServer.Reply.error(404, "not_found", "page " + m.group(1))
                : BackendServer.Reply.json(200, page);
        });
        s.on("GET", "/v2/suggestions", (req, m) -> BackendServer.Reply.json(200, suggestions(req.query)));
        s.on("GET", "/v3/locations", (req, m) -> BackendServer.Reply.json(200, locations(req.query)));
        s.on("GET", "/v2/recommendations", (req, m) -> BackendServer.Reply.json(200, recommendations(req.query)));
    }

    // ---- search ----

    /**
     * The listings search: filters, sort, deduplication by sourceId, paging, and the facets when asked.
     * With a sourceId (expanded search) only listings of that source are taken, none folded.
     */
    JsonObject search(Map<String, String> q, String sourceId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : listings) {
            if (sourceId != null && !sourceId.equals(Json.str(listing(r), "sourceId"))) continue;
            if (matches(r, q)) found.add(r.deepCopy());
        }
        sort(found, q);
        if (sourceId == null && "mtc:deduplication".equals(q.get("__zt"))) found = deduplicate(found);

        int size = intOr(q.get("size"), 20);
        int from;
        if (q.get("from") != null && !q.get("from").isEmpty()) {
            from = intOr(q.get("from"), 0);
        } else {
            from = Math.max(0, intOr(q.get("page"), 1) - 1) * size;
        }
        List<JsonObject> pageItems = found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));

        JsonObject out = new JsonObject();
        out.add("search", searchBlock(pageItems, found.size()));
        out.add("page", page(size == 0 ? 1 : from / size + 1, from, size, found.size(), "", "/v2/listings"));
        if (q.get("facets") != null && q.get("facets").contains("amenities")) {
            JsonObject counts = new JsonObject();
            Map<String, Integer> byAmenity = new TreeMap<>();
            for (JsonObject r : found) {
                for (String a : Json.strings(listing(r), "amenities")) byAmenity.merge(a, 1, Integer::sum);
            }
            byAmenity.forEach(counts::addProperty);
            JsonObject facets = new JsonObject();
            facets.add("amenities", counts);
            out.add("facets", facets);
        }
        return out;
    }

    private static JsonObject searchBlock(List<JsonObject> items, int total) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject result = new JsonObject();
        result.add("listings", array);
        JsonObject search = new JsonObject();
        search.add("result", result);
        search.addProperty("totalCount", total);
        return search;
    }

    private static JsonObject page(int page, int from, int size, int total, String name, String href) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("from", from);
        pagination.addProperty("size", size);
        pagination.addProperty("total", total);
        JsonObject link = new JsonObject();
        link.addProperty("name", name);
        link.addProperty("href", href);
        JsonObject out = new JsonObject();
        out.add("uriPagination", pagination);
        out.add("link", link);
        return out;
    }

    /** Keeps the first listing of each sourceId and counts the others in listingsCount. */
    private static List<JsonObject> deduplicate(List<JsonObject> sorted) {
        Map<String, JsonObject> firstBySource = new LinkedHashMap<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : sorted) {
            String source = Json.str(listing(r), "sourceId");
            if (source == null) {
                out.add(r);
                continue;
            }
            JsonObject first = firstBySource.get(source);
            if (first == null) {
                listing(r).addProperty("listingsCount", 1);
                firstBySource.put(source, r);
                out.add(r);
            } else {
                listing(first).addProperty("listingsCount", listing(first).get("listingsCount").getAsInt() + 1);
            }
        }
        return out;
    }

    boolean matches(JsonObject r, Map<String, String> q) {
        JsonObject l = listing(r);
        String business = value(q, "business", "businessType");
        JsonObject price = pricing(l, business);
        if (business != null && price == null) return false;
        if (!anyIn(Json.strings(l, "unitTypes"), list(q.get("unitTypes"), "UnitType_NONE"))) return false;
        if (!anyIn(Json.strings(l, "usageTypes"), list(q.get("usageTypes")))) return false;
        if (!subTypesMatch(Json.strings(l, "unitSubTypes"), q.get("unitSubTypes"))) return false;
        String listingType = value(q, "listingType");
        if (listingType != null && !listingType.equals(Json.str(l, "listingType"))) return false;
        if (!inRange(number(Json.str(price, "price")), q.get("priceMin"), q.get("priceMax"))) return false;
        JsonObject rental = Json.obj(price, "rentalInfo");
        if (!inRange(number(Json.str(rental, "monthlyRentalTotalPrice")), null, q.get("rentalTotalPriceMax"))) return false;
        List<String> areas = Json.strings(l, "usableAreas");
        if (!inRange(areas.isEmpty() ? null : number(areas.get(0)), q.get("usableAreasMin"), q.get("usableAreasMax"))) return false;
        for (String rooms : Arrays.asList("bedrooms", "bathrooms", "parkingSpaces", "suites")) {
            if (!roomsMatch(Json.strings(l, rooms), q.get(rooms))) return false;
        }
        List<String> amenities = list(q.get("amenities"));
        if (!Json.strings(l, "amenities").containsAll(amenities)) return false;
        if ("true".equalsIgnoreCase(q.get("hasVideosOrVirtualTour")) && !hasVideoOrTour(r)) return false;
        String ref = value(q, "refListingId");
        if (ref != null && ref.equals(Json.str(l, "id"))) return false;
        return locationMatches(Json.obj(l, "address"), q);
    }

    private static JsonObject pricing(JsonObject l, String business) {
        for (JsonElement e : Json.arr(l, "pricingInfos")) {
            JsonObject p = e.getAsJsonObject();
            if (business == null || list(business).contains(Json.str(p, "businessType"))) return p;
        }
        return null;
    }

    private static boolean hasVideoOrTour(JsonObject r) {
        for (JsonElement e : Json.arr(r, "medias")) {
            String type = Json.str(e.getAsJsonObject(), "type");
            if ("VIDEO".equals(type) || "VIRTUAL_TOUR".equals(type)) return true;
        }
        return false;
    }

    /** Unit subtypes come as groups "a,b|c"; UnitSubType_NONE stands for a listing without subtype. */
    private static boolean subTypesMatch(List<String> listingSubTypes, String wanted) {
        if (wanted == null || wanted.trim().isEmpty()) return true;
        Set<String> all = new HashSet<>();
        for (String group : wanted.split("\\|")) all.addAll(list(group));
        all.remove("null");
        if (all.isEmpty()) return true;
        if (listingSubTypes.isEmpty()) return all.contains("UnitSubType_NONE");
        return anyIn(listingSubTypes, new ArrayList<>(all));
    }

    /** Each count is a minimum, as the filter's "N+" choices mean it: "2" (or "2+") is two or more. */
    private static boolean roomsMatch(List<String> have, String wanted) {
        if (wanted == null || wanted.trim().isEmpty()) return true;
        for (String w : list(wanted)) {
            Double n = number(w.replace("+", ""));
            if (n == null) continue;
            for (String h : have) {
                Double v = number(h);
                if (v != null && v >= n) return true;
            }
        }
        return false;
    }

    private static boolean locationMatches(JsonObject address, Map<String, String> q) {
        String[][] keys = {
            {"addressState", "state", "stateAbbreviation"}, {"addressCity", "city"},
            {"addressZone", "zone"}, {"addressNeighborhood", "neighborhood"},
            {"addressStreet", "street"}, {"addressLocationId", "locationId"}};
        int n = 0;
        for (String[] k : keys) n = Math.max(n, split(q.get(k[0])).length);
        if (n > 0) {
            // The address keys are positional lists: one address per index.
            for (int i = 0; i < n; i++) {
                boolean all = true;
                for (String[] k : keys) {
                    String[] values = split(q.get(k[0]));
                    String want = i < values.length ? values[i].trim() : "";
                    if (want.isEmpty()) continue;
                    boolean one = false;
                    for (int f = 1; f < k.length; f++) one |= Json.norm(Json.str(address, k[f])).equals(Json.norm(want));
                    all &= one;
                }
                if (all) return true;
            }
            return false;
        }
        JsonObject point = Json.obj(address, "point");
        String viewport = q.get("viewport");
        if (viewport != null && !viewport.isEmpty()) {
            // "neLon,neLat|swLon,swLat"
            String[] corners = viewport.split("\\|");
            String[] ne = corners[0].split(",");
            String[] sw = corners[1].split(",");
            if (point == null) return false;
            double lat = point.get("lat").getAsDouble();
            double lon = point.get("lon").getAsDouble();
            return lon <= Double.parseDouble(ne[0]) && lat <= Double.parseDouble(ne[1])
                && lon >= Double.parseDouble(sw[0]) && lat >= Double.parseDouble(sw[1]);
        }
        Double lat = number(first(q.get("addressPointLat")));
        Double lon = number(first(q.get("addressPointLon")));
        if (lat != null && lon != null) {
            if (point == null) return false;
            return km(lat, lon, point.get("lat").getAsDouble(), point.get("lon").getAsDouble()) <= radiusKm(q.get("radius"));
        }
        return true;
    }

    private static double radiusKm(String radius) {
        if (radius == null || radius.isEmpty()) return 1;
        if (radius.endsWith("km")) return Double.parseDouble(radius.substring(0, radius.length() - 2));
        if (radius.endsWith("m")) return Double.parseDouble(radius.substring(0, radius.length() - 1)) / 1000;
        return Double.parseDouble(radius);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** sort = "field+ASC|DESC[+sortFilter:pricingInfos.businessType='SALE']"; none keeps the file order. */
    private static void sort(List<JsonObject> found, Map<String, String> q) {
        String sort = q.get("sort");
        if (sort == null || sort.trim().isEmpty()) return;
        String[] parts = sort.trim().split("[+\\s]+");
        String field = parts[0];
        boolean desc = parts.length > 1 && "DESC".equalsIgnoreCase(parts[1]);
        String business = value(q, "business");
        for (String p : parts) {
            if (p.startsWith("sortFilter:pricingInfos.businessType=")) {
                business = p.substring(p.indexOf('=') + 1).replace("'", "");
            }
        }
        String sortBusiness = business;
        Comparator<JsonObject> by;
        switch (field) {
            case "pricingInfos.price":
                by = Comparator.comparing(r -> orMax(number(Json.str(pricing(listing(r), sortBusiness), "price"))));
                break;
            case "usableAreas":
                by = Comparator.comparing(r -> orMax(number(first(Json.strings(listing(r), "usableAreas")))));
                break;
            case "updatedAt":
                by = Comparator.comparing(r -> String.valueOf(Json.str(listing(r), "updatedAt")));
                break;
            default:
                return;
        }
        found.sort(desc ? by.reversed() : by);
    }

    // ---- pages by path: /v2/page/venda/apartamentos/sp+sao-paulo+zona-sul+moema/ ----

    JsonObject pageByPath(String path, Map<String, String> query) {
        String clean = path.split("\\?")[0];
        List<String> segments = new ArrayList<>();
        for (String s : clean.split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        if (segments.isEmpty() || !BUSINESS_BY_SLUG.containsKey(segments.get(0))) return null;
        String business = BUSINESS_BY_SLUG.get(segments.get(0));
        String unitType = null;
        if (segments.size() > 1 && !"imoveis".equals(segments.get(1))) {
            unitType = unitTypeBySlug.get(segments.get(1));
            if (unitType == null) return null;
        }
        Map<String, String> q = new LinkedHashMap<>();
        q.put("business", business);
        if (unitType != null) q.put("unitTypes", unitType);
        JsonArray addresses = new JsonArray();
        if (segments.size() > 2) {
            JsonObject address = addressForSlug(segments.get(2));
            if (address == null) return null;
            addresses.add(address);
            putIfSet(q, "addressState", Json.str(address, "state"));
            putIfSet(q, "addressCity", Json.str(address, "city"));
            putIfSet(q, "addressZone", Json.str(address, "zone"));
            putIfSet(q, "addressNeighborhood", Json.str(address, "neighborhood"));
        }
        for (String k : Arrays.asList("from", "size", "page")) putIfSet(q, k, query.get(k));
        JsonObject found = search(q, null);

        JsonObject fragments = new JsonObject();
        fragments.add("addresses", addresses);
        fragments.addProperty("business", business);
        fragments.add("unitSubTypes", new JsonArray());
        fragments.add("unitTypes", unitType == null ? null : Json.array(List.of(unitType)));
        fragments.addProperty("listingType", "USED");
        fragments.addProperty("bedrooms", 0);
        fragments.addProperty("bathrooms", 0);
        fragments.addProperty("parkingSpaces", 0);

        JsonObject pagination = Json.obj(Json.obj(found, "page"), "uriPagination");
        JsonObject out = new JsonObject();
        out.add("search", found.get("search"));
        out.add("page", page(pagination.get("page").getAsInt(), pagination.get("from").getAsInt(),
            pagination.get("size").getAsInt(), pagination.get("total").getAsInt(), clean, "/" + clean));
        out.add("fullUriFragments", fragments);
        return out;
    }

    private static void putIfSet(Map<String, String> q, String key, String value) {
        if (value != null && !value.isEmpty()) q.put(key, value);
    }

    /** "sp+sao-paulo[+zona-sul][+moema]": state abbreviation, city, zone, neighborhood. */
    private JsonObject addressForSlug(String location) {
        String[] parts = location.split("\\+");
        if (parts.length < 2) return null;
        String neighborhood = parts.length > 2 ? parts[parts.length - 1] : null;
        String zone = parts.length > 3 ? parts[2] : null;
        for (JsonObject r : listings) {
            JsonObject a = Json.obj(listing(r), "address");
            if (!Json.slug(Json.str(a, "stateAbbreviation")).equals(parts[0])) continue;
            if (!Json.slug(Json.str(a, "city")).equals(parts[1])) continue;
            if (zone != null && !Json.slug(Json.str(a, "zone")).equals(zone)) continue;
            if (neighborhood != null && !Json.slug(Json.str(a, "neighborhood")).equals(neighborhood)) continue;
            JsonObject out = a.deepCopy();
            out.addProperty("street", "");
            out.addProperty("number", (String) null);
            out.addProperty("zipCode", "");
            if (neighborhood == null) {
                out.addProperty("neighborhood", "");
                out.addProperty("zone", "");
            }
            out.addProperty("level", neighborhood == null ? "CITY" : "NEIGHBORHOOD");
            return out;
        }
        return null;
    }

    // ---- suggestions: v2/suggestions and v3/locations, from the places of the listings ----

    private static final String[] LEVELS = {"CITY", "NEIGHBORHOOD", "STREET"};

    /** One place per level and name, with the address of its first listing. */
    private List<JsonObject> places(String level, String business) {
        Map<String, JsonObject> byKey = new LinkedHashMap<>();
        for (JsonObject r : listings) {
            if (business != null && pricing(listing(r), business) == null) continue;
            JsonObject a = Json.obj(listing(r), "address");
            String key;
            switch (level) {
                case "CITY": key = Json.str(a, "stateAbbreviation") + "|" + Json.str(a, "city"); break;
                case "NEIGHBORHOOD": key = Json.str(a, "city") + "|" + Json.str(a, "neighborhood"); break;
                default: key = Json.str(a, "city") + "|" + Json.str(a, "street"); break;
            }
            if (byKey.containsKey(key)) continue;
            JsonObject place = a.deepCopy();
            if (!"STREET".equals(level)) {
                place.addProperty("street", "");
                place.addProperty("number", (String) null);
                place.addProperty("zipCode", "");
            }
            if ("CITY".equals(level)) {
                place.addProperty("neighborhood", "");
                place.addProperty("zone", "");
                String[] ids = Json.str(a, "locationId").split(">");
                place.addProperty("locationId", String.join(">", Arrays.copyOf(ids, Math.min(4, ids.length))));
            }
            place.addProperty("level", level);
            byKey.put(key, place);
        }
        return new ArrayList<>(byKey.values());
    }

    private static String placeName(JsonObject place) {
        switch (Json.str(place, "level")) {
            case "CITY": return Json.str(place, "city");
            case "NEIGHBORHOOD": return Json.str(place, "neighborhood");
            default: return Json.str(place, "street");
        }
    }

    /** 2 when a word of the name starts with the text, 1 when the name holds it, 0 otherwise. */
    private static double score(String name, String text) {
        String n = Json.norm(name);
        String t = Json.norm(text);
        if (t.isEmpty()) return 0;
        if (n.startsWith(t) || n.contains(" " + t)) return 2;
        return n.contains(t) ? 1 : 0;
    }

    JsonObject suggestions(Map<String, String> q) {
        long start = System.nanoTime();
        String text = q.getOrDefault("q", "");
        String business = value(q, "businessType", "business");
        int size = intOr(q.get("size"), 10);
        List<Object[]> scored = new ArrayList<>();
        for (int level = 0; level < LEVELS.length; level++) {
            for (JsonObject place : places(LEVELS[level], business)) {
                double s = score(placeName(place), text);
                if (s > 0) scored.add(new Object[]{s, level, place});
            }
        }
        scored.sort(Comparator.<Object[]>comparingDouble(o -> -(double) o[0]).thenComparingInt(o -> (int) o[1]));
        JsonArray out = new JsonArray();
        for (Object[] o : scored.subList(0, Math.min(size, scored.size()))) {
            JsonObject place = (JsonObject) o[2];
            String level = Json.str(place, "level");
            JsonObject category = new JsonObject();
            category.addProperty("type", "ADDRESS");
            category.addProperty("subType", level);
            JsonObject metadata = new JsonObject();
            metadata.addProperty("addressState", Json.str(place, "state"));
            metadata.addProperty("addressCity", Json.str(place, "city"));
            if (!"CITY".equals(level)) {
                metadata.addProperty("addressZone", Json.str(place, "zone"));
                metadata.addProperty("addressNeighborhood", Json.str(place, "neighborhood"));
            }
            if ("STREET".equals(level)) metadata.addProperty("addressStreet", Json.str(place, "street"));
            JsonObject point = Json.obj(place, "point");
            metadata.addProperty("addressPointLat", point.get("lat").getAsString());
            metadata.addProperty("addressPointLon", point.get("lon").getAsString());
            if (business != null) metadata.addProperty("business", business);
            JsonObject s = new JsonObject();
            s.add("category", category);
            s.add("metadata", metadata);
            s.addProperty("refId", level.toLowerCase() + ":" + Json.slug(Json.str(place, "city")) + ":" + Json.slug(placeName(place)));
            s.addProperty("title", placeName(place));
            s.addProperty("subTitle", subTitle(place));
            out.add(s);
        }
        JsonObject result = new JsonObject();
        result.add("suggestions", out);
        result.addProperty("time", (int) ((System.nanoTime() - start) / 1_000_000));
        result.addProperty("totalCount", scored.size());
        return result;
    }

    private static String subTitle(JsonObject place) {
        String cityState = Json.str(place, "city") + " - " + Json.str(place, "stateAbbreviation");
        switch (Json.str(place, "level")) {
            case "CITY": return Json.str(place, "state");
            case "NEIGHBORHOOD": return cityState;
            default: return Json.str(place, "neighborhood") + ", " + cityState;
        }
    }

    JsonObject locations(Map<String, String> q) {
        String text = q.getOrDefault("q", "");
        String business = value(q, "businessType", "business");
        int size = intOr(q.get("size"), 10);
        JsonObject out = new JsonObject();
        for (String level : LEVELS) {
            long start = System.nanoTime();
            List<Object[]> scored = new ArrayList<>();
            for (JsonObject place : places(level, business)) {
                double s = score(placeName(place), text);
                if (s > 0) scored.add(new Object[]{s, place});
            }
            scored.sort(Comparator.comparingDouble(o -> -(double) o[0]));
            JsonArray locations = new JsonArray();
            for (Object[] o : scored.subList(0, Math.min(size, scored.size()))) {
                JsonObject item = new JsonObject();
                item.add("address", (JsonObject) o[1]);
                locations.add(item);
            }
            out.add(level.toLowerCase(), category(start, scored.isEmpty() ? 0.0 : (double) scored.get(0)[0], scored.size(), locations));
        }
        out.add("pois", category(System.nanoTime(), 0.0, 0, new JsonArray()));
        return out;
    }

    private static JsonObject category(long start, double maxScore, int total, JsonArray locations) {
        JsonObject result = new JsonObject();
        result.add("locations", locations);
        result.add("pois", new JsonArray());
        JsonObject c = new JsonObject();
        c.addProperty("time", (int) ((System.nanoTime() - start) / 1_000_000));
        c.addProperty("maxScore", maxScore);
        c.addProperty("totalCount", total);
        c.add("result", result);
        return c;
    }

    // ---- recommendations: listings like the one seen (or near the user) ----

    JsonObject recommendations(Map<String, String> q) {
        JsonObject seen = q.get("listing") == null ? null : byId(q.get("listing"));
        String location = q.get("location");
        int quantity = intOr(q.get("quantity"), 10);
        List<Object[]> scored = new ArrayList<>();
        for (JsonObject r : listings) {
            JsonObject l = listing(r);
            double s;
            if (seen != null) {
                JsonObject ls = listing(seen);
                if (Json.str(l, "id").equals(Json.str(ls, "id"))) continue;
                s = similarity(ls, l);
            } else if (location != null && location.contains(",")) {
                String[] p = location.split(",");
                JsonObject point = Json.obj(Json.obj(l, "address"), "point");
                s = 1 / (1 + km(Double.parseDouble(p[0]), Double.parseDouble(p[1]),
                    point.get("lat").getAsDouble(), point.get("lon").getAsDouble()));
            } else {
                s = 0.5;
            }
            scored.add(new Object[]{s, r});
        }
        scored.sort(Comparator.comparingDouble(o -> -(double) o[0]));
        JsonArray scores = new JsonArray();
        for (Object[] o : scored.subList(0, Math.min(quantity, scored.size()))) {
            JsonObject r = ((JsonObject) o[1]).deepCopy();
            JsonObject score = new JsonObject();
            score.addProperty("id", Json.str(listing(r), "id"));
            score.addProperty("score", Math.round((double) o[0] * 1000) / 1000.0);
            score.add("listing", r);
            scores.add(score);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("recommender", seen != null ? "similar-listings" : "nearby-listings");
        rec.addProperty("description", seen != null ? "Listings like the one seen" : "Listings near the user");
        rec.addProperty("version", "1");
        rec.add("scores", scores);
        JsonArray recs = new JsonArray();
        recs.add(rec);
        JsonObject out = new JsonObject();
        out.add("recommendations", recs);
        return out;
    }

    /** Shared business, unit type, city and neighborhood, and how close the first prices are. */
    private static double similarity(JsonObject a, JsonObject b) {
        double s = 0;
        Set<String> businessA = new HashSet<>();
        for (JsonElement e : Json.arr(a, "pricingInfos")) businessA.add(Json.str(e.getAsJsonObject(), "businessType"));
        JsonObject priceB = null;
        for (JsonElement e : Json.arr(b, "pricingInfos")) {
            if (businessA.contains(Json.str(e.getAsJsonObject(), "businessType"))) priceB = e.getAsJsonObject();
        }
        if (priceB != null) {
            s += 1;
            Double pa = number(Json.str(pricing(a, Json.str(priceB, "businessType")), "price"));
            Double pb = number(Json.str(priceB, "price"));
            if (pa != null && pb != null && pa > 0 && pb > 0) s += 1 / (1 + Math.abs(Math.log(pa / pb)));
        }
        if (anyIn(Json.strings(a, "unitTypes"), Json.strings(b, "unitTypes"))) s += 1;
        JsonObject aa = Json.obj(a, "address");
        JsonObject ab = Json.obj(b, "address");
        if (Json.norm(Json.str(aa, "city")).equals(Json.norm(Json.str(ab, "city")))) {
            s += 1;
            if (Json.norm(Json.str(aa, "neighborhood")).equals(Json.norm(Json.str(ab, "neighborhood")))) s += 0.5;
        }
        return s;
    }

    // ---- small helpers ----

    private static String value(Map<String, String> q, String... keys) {
        for (String k : keys) {
            String v = q.get(k);
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return null;
    }

    /** A comma list (", " too) without empty and "null" items nor the given ones; empty for none. */
    private static List<String> list(String s, String... ignore) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String part : s.split(",")) {
            String p = part.trim();
            if (!p.isEmpty() && !"null".equals(p) && !Arrays.asList(ignore).contains(p)) out.add(p);
        }
        return out;
    }

    private static String[] split(String s) {
        return s == null || s.isEmpty() ? new String[0] : s.split(",", -1);
    }

    private static String first(String s) {
        return s == null ? null : s.split(",")[0];
    }

    private static String first(List<String> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    /** True when nothing is wanted, or when one of the values is wanted. */
    private static boolean anyIn(List<String> have, List<String> wanted) {
        if (wanted.isEmpty()) return true;
        for (String h : have) {
            if (wanted.contains(h)) return true;
        }
        return false;
    }

    private static boolean inRange(Double v, String min, String max) {
        Double lo = number(min);
        Double hi = number(max);
        if ((lo == null || lo <= 0) && (hi == null || hi <= 0)) return true;
        if (v == null) return false;
        return (lo == null || lo <= 0 || v >= lo) && (hi == null || hi <= 0 || v <= hi);
    }

    static Double number(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double orMax(Double d) {
        return d == null ? Double.MAX_VALUE : d;
    }

    static int intOr(String s, int fallback) {
        Double d = number(s);
        return d == null ? fallback : d.intValue();
    }
}
