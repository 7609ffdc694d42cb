// Stand-in for the app's backend: the negotiation and schedule API (casio: public/v1/negotiation,
// public/v1/schedule) and the old scheduler API (/appointment). Not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class Visits {

    private static final ZoneOffset LOCAL = ZoneOffset.ofHours(-3);
    private static final int[] VISIT_HOURS = {9, 11, 14, 16};
    private static final int DAYS_AHEAD = 7;

    private final ListingCatalog catalog;
    private final List<JsonObject> negotiations = new ArrayList<>();
    private final List<JsonObject> schedules = new ArrayList<>();
    private final List<JsonObject> appointments = new ArrayList<>();
    private long seq = 100;

    Visits(ListingCatalog catalog) {
        this.catalog = catalog;
    }

    private static String now() {
        return OffsetDateTime.now(LOCAL).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static BackendServer.Reply coded(int status, String code, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("error", error);
        o.addProperty("message", error);
        // The app parses these bodies into Throwable subclasses, whose message Gson fills from
        // Throwable's own field.
        o.addProperty("detailMessage", error);
        return BackendServer.Reply.json(status, o);
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (String.valueOf(Json.str(o, "id")).equals(id)) return o;
        }
        return null;
    }

    private static JsonArray results(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static String accountId(Accounts accounts, BackendServer.Req req) {
        Accounts.Account a = accounts.accountFor(req);
        return a == null ? null : a.uuid;
    }

    void install(BackendServer s) {
        Accounts accounts = s.accounts;

        // ---- negotiations ----
        s.on("POST", "/public/v1/negotiation", (req, m) -> {
            String accountId = accountId(accounts, req);
            if (accountId == null) return BackendServer.Reply.unauthorized();
            JsonObject body = req.jsonObject();
            String listingId = Json.str(body, "listingId");
            if (listingId == null || catalog.byId(listingId) == null) return coded(404, "NGT404", "listing " + listingId + " not found");
            synchronized (this) {
                String at = now();
                long id = ++seq;
                JsonObject n = new JsonObject();
                n.addProperty("id", id);
                n.addProperty("listingId", listingId);
                n.addProperty("accountId", accountId);
                n.addProperty("lastStatus", "CREATED");
                n.addProperty("lastParentStatus", "IN_PROGRESS");
                n.addProperty("type", Json.str(body, "type") == null ? "RENTAL" : Json.str(body, "type"));
                n.addProperty("targetValue", body.has("targetValue") ? body.get("targetValue").getAsLong() : 0);
                n.addProperty("createdAt", at);
                n.addProperty("updatedAt", at);
                n.addProperty("advertiserId", Json.str(body, "advertiserId"));
                n.addProperty("origin", Json.str(body, "origin"));
                n.addProperty("listingOrigin", Json.str(body, "listingOrigin"));
                JsonObject contact = Json.obj(body, "contact");
                JsonObject c = new JsonObject();
                for (String k : new String[]{"name", "document", "documentType", "phoneNumber", "email"}) {
                    c.addProperty(k, Json.str(contact, k) == null ? ("documentType".equals(k) ? "CPF" : "") : Json.str(contact, k));
                }
                n.add("contact", c);
                n.addProperty("externalId", Json.str(body, "externalId"));
                n.add("tenantInfo", Json.obj(body, "tenantInfo"));
                n.addProperty("archived", false);
                JsonArray offers = new JsonArray();
                JsonObject offer = Json.obj(body, "offer");
                if (offer != null) {
                    offers.add(offer(id, Json.str(offer, "from"), Json.str(offer, "paymentType"),
                        offer.has("value") ? offer.get("value").getAsLong() : 0, at));
                }
                n.add("offers", offers);
                JsonObject phone = new JsonObject();
                phone.addProperty("id", ++seq);
                phone.addProperty("number", Json.str(Json.obj(body, "phone"), "number"));
                phone.addProperty("lastStatus", "CREATED");
                phone.addProperty("createdAt", at);
                phone.addProperty("updatedAt", at);
                JsonObject external = new JsonObject();
                external.addProperty("city", "");
                external.addProperty("carrier", "");
                external.addProperty("type", "MOBILE");
                phone.add("externalInfo", external);
                n.add("phone", phone);
                negotiations.add(n);
                JsonObject out = new JsonObject();
                out.addProperty("id", id);
                return BackendServer.Reply.json(201, out);
            }
        });
        s.on("GET", "/public/v1/negotiation", (req, m) -> {
            String accountId = req.q("accountId");
            String listingId = req.q("listingId");
            synchronized (this) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject n : negotiations) {
                    if (accountId != null && !accountId.equals(Json.str(n, "accountId"))) continue;
                    if (listingId != null && !listingId.equals(Json.str(n, "listingId"))) continue;
                    found.add(n);
                }
                JsonObject out = new JsonObject();
                out.add("results", results(found));
                out.addProperty("total", found.size());
                return BackendServer.Reply.json(200, out);
            }
        });
        s.on("PUT", "/public/v1/negotiation/([^/]+)/cancel", (req, m) -> {
            synchronized (this) {
                JsonObject n = byId(negotiations, m.group(1));
                if (n == null) return coded(404, "NGT404", "negotiation " + m.group(1) + " not found");
                if ("CANCELED".equals(Json.str(n, "lastParentStatus"))) return coded(400, "NGT001", "Negotiation already canceled");
                JsonObject body = req.jsonObject();
                n.addProperty("lastStatus", Json.str(body, "cancelType") == null ? "CANCELED" : Json.str(body, "cancelType"));
                n.addProperty("lastParentStatus", "CANCELED");
                n.addProperty("updatedAt", now());
                return BackendServer.Reply.raw(200, Json.str(n, "id"));
            }
        });
        s.on("PUT", "/public/v1/negotiation/offer/([^/]+)/counter-offer", (req, m) -> {
            JsonObject body = req.jsonObject();
            synchronized (this) {
                JsonObject[] found = offerById(m.group(1));
                if (found == null) return coded(404, "OFR404", "offer " + m.group(1) + " not found");
                JsonObject n = found[0];
                JsonObject old = found[1];
                if ("CANCELED".equals(Json.str(n, "lastParentStatus")) || !"CREATED".equals(Json.str(old, "lastStatus"))) {
                    return coded(400, "OFR003", "Offer is not allowed");
                }
                String at = now();
                old.addProperty("lastStatus", "COUNTER_OFFERED");
                old.addProperty("updatedAt", at);
                JsonObject offer = offer(n.get("id").getAsLong(), Json.str(body, "from"),
                    Json.str(body, "paymentType"), body.has("value") ? body.get("value").getAsLong() : 0, at);
                n.getAsJsonArray("offers").add(offer);
                n.addProperty("lastStatus", "COUNTER_OFFER");
                n.addProperty("updatedAt", at);
                return BackendServer.Reply.raw(200, Json.str(offer, "id"));
            }
        });
        s.on("PUT", "/public/v1/negotiation/offer/([^/]+)/accept", (req, m) -> {
            synchronized (this) {
                JsonObject[] found = offerById(m.group(1));
                if (found == null) return coded(404, "OFR404", "offer " + m.group(1) + " not found");
                JsonObject n = found[0];
                JsonObject offer = found[1];
                if ("CANCELED".equals(Json.str(n, "lastParentStatus")) || !"CREATED".equals(Json.str(offer, "lastStatus"))) {
                    return coded(400, "OFR005", "Offer is not in a status that can be accepted");
                }
                String at = now();
                offer.addProperty("lastStatus", "ACCEPTED");
                offer.addProperty("updatedAt", at);
                n.addProperty("lastStatus", "ACCEPTED");
                n.addProperty("updatedAt", at);
                return BackendServer.Reply.raw(200, Json.str(offer, "id"));
            }
        });

        // ---- schedules (visits) ----
        s.on("GET", "/public/v1/schedule/dates", (req, m) -> {
            String listingId = req.q("listingId");
            if (listingId == null || catalog.byId(listingId) == null) return coded(404, "SCH404", "listing " + listingId + " not found");
            JsonArray dates = new JsonArray();
            synchronized (this) {
                for (String slot : freeSlots(listingId)) dates.add(slot);
            }
            JsonObject out = new JsonObject();
            out.add("dates", dates);
            return BackendServer.Reply.json(200, out);
        });
        s.on("POST", "/public/v1/schedule", (req, m) -> {
            JsonObject body = req.jsonObject();
            String listingId = Json.str(body, "listingId");
            String accountId = Json.str(body, "accountId");
            if (accountId == null || accountId.isEmpty()) accountId = accountId(accounts, req);
            if (accountId == null) return BackendServer.Reply.unauthorized();
            if (listingId == null || catalog.byId(listingId) == null) return coded(404, "SCH404", "listing " + listingId + " not found");
            OffsetDateTime date;
            try {
                date = OffsetDateTime.parse(String.valueOf(Json.str(body, "date")));
            } catch (DateTimeParseException e) {
                return coded(400, "SCH000", "date must be an ISO date-time with offset");
            }
            if (date.isBefore(OffsetDateTime.now().plusHours(1))) return coded(400, "SCH011", "Schedule date is too early");
            synchronized (this) {
                for (JsonObject sc : schedules) {
                    if (!"IN_PROGRESS".equals(Json.str(sc, "lastParentStatus")) || !listingId.equals(Json.str(sc, "listingId"))) continue;
                    if (accountId.equals(Json.str(sc, "accountId"))) return coded(400, "SCH009", "There is already a visit scheduled for this listing");
                    if (OffsetDateTime.parse(Json.str(sc, "date")).isEqual(date)) return coded(400, "SCH001", "Date already scheduled");
                }
                String at = now();
                long id = ++seq;
                JsonObject sc = new JsonObject();
                sc.addProperty("accountId", accountId);
                sc.addProperty("advertiserId", Json.str(body, "advertiserId"));
                sc.addProperty("archived", false);
                sc.add("contact", Json.obj(body, "contact"));
                sc.addProperty("createdAt", at);
                sc.addProperty("date", date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
                sc.addProperty("done", false);
                sc.addProperty("externalId", Json.str(body, "externalId"));
                sc.add("feedback", null);
                sc.addProperty("id", id);
                sc.add("lastOwners", null);
                sc.addProperty("lastParentStatus", "IN_PROGRESS");
                sc.addProperty("lastStatus", "CREATED");
                sc.add("leadId", null);
                sc.addProperty("listingId", listingId);
                sc.addProperty("listingOrigin", Json.str(body, "listingOrigin"));
                sc.addProperty("origin", Json.str(body, "origin"));
                sc.add("otherOriginDescription", null);
                sc.addProperty("transactionType", Json.str(body, "transactionType"));
                sc.addProperty("updatedAt", at);
                sc.addProperty("videoCall", Json.bool(body, "videoCall"));
                schedules.add(sc);
                JsonObject out = new JsonObject();
                out.addProperty("id", String.valueOf(id));
                return BackendServer.Reply.json(201, out);
            }
        });
        s.on("GET", "/public/v1/schedule", (req, m) -> {
            String listingId = req.q("listingId");
            String parentStatus = req.q("parentStatus");
            String accountId = accountId(accounts, req);
            synchronized (this) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject sc : schedules) {
                    if (listingId != null && !listingId.equals(Json.str(sc, "listingId"))) continue;
                    if (parentStatus != null && !parentStatus.equals(Json.str(sc, "lastParentStatus"))) continue;
                    if (accountId != null && !accountId.equals(Json.str(sc, "accountId"))) continue;
                    found.add(sc);
                }
                JsonObject out = new JsonObject();
                out.add("results", results(found));
                out.addProperty("total", found.size());
                return BackendServer.Reply.json(200, out);
            }
        });
        s.on("PUT", "/public/v1/schedule/([^/]+)/cancel", (req, m) -> {
            String accountId = accountId(accounts, req);
            synchronized (this) {
                JsonObject sc = byId(schedules, m.group(1));
                if (sc == null) return coded(404, "SCH404", "schedule " + m.group(1) + " not found");
                if (accountId != null && !accountId.equals(Json.str(sc, "accountId"))) return coded(403, "SCH002", "Schedule belongs to another user");
                if ("CANCELED".equals(Json.str(sc, "lastParentStatus"))) return coded(400, "SCH004", "Schedule already canceled");
                sc.addProperty("lastStatus", "CANCELED_BY_CONTACT");
                sc.addProperty("lastParentStatus", "CANCELED");
                sc.addProperty("updatedAt", now());
                JsonObject out = new JsonObject();
                out.addProperty("id", Json.str(sc, "id"));
                return BackendServer.Reply.json(200, out);
            }
        });

        // ---- old scheduler API: /appointment ----
        s.on("POST", "/appointment", (req, m) -> {
            JsonObject body = req.jsonObject();
            String listingId = Json.str(body, "listingId");
            JsonObject listing = listingId == null ? null : catalog.byId(listingId);
            if (listing == null) return coded(404, "APT404", "listing " + listingId + " not found");
            synchronized (this) {
                for (JsonObject a : appointments) {
                    if (listingId.equals(Json.str(a, "listingId")) && !"CANCELED".equals(Json.str(a, "status"))
                        && String.valueOf(Json.str(body, "scheduledAt")).equals(Json.str(a, "datetime"))) {
                        return coded(400, "APT001", "Date already scheduled");
                    }
                }
                JsonObject l = Json.obj(listing, "listing");
                JsonObject a = new JsonObject();
                a.addProperty("id", String.valueOf(++seq));
                a.addProperty("listingId", listingId);
                a.addProperty("externalId", Json.str(l, "externalId"));
                a.addProperty("publisherId", Json.str(l, "advertiserId"));
                a.addProperty("consumerId", Json.str(body, "consumerId"));
                a.addProperty("consumerName", Json.str(body, "consumerName"));
                a.addProperty("odinId", Json.str(body, "odinId"));
                a.addProperty("datetime", Json.str(body, "scheduledAt"));
                a.addProperty("status", "SCHEDULED");
                appointments.add(a);
                return BackendServer.Reply.json(201, action(a));
            }
        });
        s.on("GET", "/appointment/slots/listing/([^/]+)", (req, m) -> {
            if (catalog.byId(m.group(1)) == null) return coded(404, "APT404", "listing " + m.group(1) + " not found");
            JsonArray slots = new JsonArray();
            synchronized (this) {
                for (String slot : freeSlots(m.group(1))) {
                    boolean taken = false;
                    for (JsonObject a : appointments) {
                        taken |= m.group(1).equals(Json.str(a, "listingId")) && slot.equals(Json.str(a, "datetime"))
                            && !"CANCELED".equals(Json.str(a, "status"));
                    }
                    if (!taken) slots.add(slot);
                }
            }
            return BackendServer.Reply.json(200, slots);
        });
        s.on("GET", "/appointment/([^/]+)", (req, m) -> {
            synchronized (this) {
                JsonObject a = byId(appointments, m.group(1));
                return a == null ? coded(404, "APT404", "appointment " + m.group(1) + " not found") : BackendServer.Reply.json(200, a);
            }
        });
        s.on("GET", "/appointment/([^/]+)/([^/]+)", (req, m) -> {
            String field;
            switch (m.group(1)) {
                case "listing": field = "listingId"; break;
                case "publisher": field = "publisherId"; break;
                case "consumer": field = "consumerId"; break;
                default: return coded(404, "APT404", "unknown appointment owner type " + m.group(1));
            }
            synchronized (this) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject a : appointments) {
                    if (m.group(2).equals(Json.str(a, field))) found.add(a);
                }
                return BackendServer.Reply.json(200, results(found));
            }
        });
        s.on("POST", "/appointment/([^/]+)/(confirm|cancel)", (req, m) -> {
            synchronized (this) {
                JsonObject a = byId(appointments, m.group(1));
                if (a == null) return coded(404, "APT404", "appointment " + m.group(1) + " not found");
                String status = Json.str(a, "status");
                if ("CANCELED".equals(status) || "COMPLETED".equals(status)) return coded(400, "APT002", "Appointment is " + status);
                a.addProperty("status", "confirm".equals(m.group(2)) ? "CONFIRMED" : "CANCELED");
                return BackendServer.Reply.json(200, action(a));
            }
        });
    }

    private static JsonObject action(JsonObject appointment) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("id", Json.str(appointment, "id"));
        o.addProperty("status", Json.str(appointment, "status"));
        return o;
    }

    private JsonObject offer(long negotiationId, String from, String paymentType, long value, String at) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ++seq);
        o.addProperty("negotiationId", negotiationId);
        o.addProperty("lastStatus", "CREATED");
        o.addProperty("lastParentStatus", "IN_PROGRESS");
        o.addProperty("paymentType", paymentType == null ? "IN_CASH" : paymentType);
        o.addProperty("value", value);
        o.addProperty("createdAt", at);
        o.addProperty("updatedAt", at);
        o.addProperty("from", from == null ? "CONTACT" : from);
        return o;
    }

    /** {negotiation, offer} for an offer id, or null. */
    private JsonObject[] offerById(String id) {
        for (JsonObject n : negotiations) {
            for (JsonElement e : n.getAsJsonArray("offers")) {
                if (id.equals(Json.str(e.getAsJsonObject(), "id"))) return new JsonObject[]{n, e.getAsJsonObject()};
            }
        }
        return null;
    }

    /** Visit times of the next days (Sundays off) not taken by a visit in progress. */
    private List<String> freeSlots(String listingId) {
        List<String> out = new ArrayList<>();
        OffsetDateTime earliest = OffsetDateTime.now().plusHours(1);
        LocalDate day = LocalDate.now(LOCAL);
        for (int d = 0; d <= DAYS_AHEAD; d++, day = day.plusDays(1)) {
            if (day.getDayOfWeek().getValue() == 7) continue;
            for (int hour : VISIT_HOURS) {
                OffsetDateTime slot = OffsetDateTime.of(day, LocalTime.of(hour, 0), LOCAL);
                if (slot.isBefore(earliest)) continue;
                boolean taken = false;
                for (JsonObject sc : schedules) {
                    taken |= listingId.equals(Json.str(sc, "listingId")) && "IN_PROGRESS".equals(Json.str(sc, "lastParentStatus"))
                        && OffsetDateTime.parse(Json.str(sc, "date")).isEqual(slot);
                }
                if (!taken) out.add(slot.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            }
        }
        return out;
    }
}
