// Stand-in for the app's backend: the account API (sign-up, OAuth tokens, profile, password change
// and reset, e-mail confirmation, logout, privacy consent, anonymize, Google and Facebook sign-in).
// Mails are not sent: their tokens are printed and kept for lastMailToken. Not part of the app.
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

final class Accounts {

    static final class Account {
        final String uuid = UUID.randomUUID().toString();
        int legacyId;
        String name;
        String email;
        String password;
        boolean verified;
        List<String> phones = new ArrayList<>();
        Boolean privacyAccepted = false;
        String privacyVersion;
        final Map<String, String> socials = new LinkedHashMap<>(); // type -> id
    }

    private static final int TOKEN_SECONDS = 3600;

    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Account> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<String, Account> confirmTokens = new HashMap<>();
    private final Map<String, Account> resetTokens = new HashMap<>();
    /** "google:" / "facebook:" + social access token -> account. */
    private final Map<String, Account> socialTokens = new HashMap<>();
    private final Map<String, String> lastMail = new HashMap<>();
    private final Consumer<String> onAnonymized;
    private int legacySeq = 5000;

    Accounts(Path seedFile, Consumer<String> onAnonymized) throws IOException {
        this.onAnonymized = onAnonymized;
        JsonObject doc = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : Json.arr(doc, "accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = create(Json.str(o, "name"), Json.str(o, "email"), Json.str(o, "password"));
            a.verified = true;
            a.phones.addAll(Json.strings(o, "phones"));
        }
    }

    private Account create(String name, String email, String password) {
        Account a = new Account();
        a.legacyId = ++legacySeq;
        a.name = name;
        a.email = email;
        a.password = password;
        byEmail.put(key(email), a);
        return a;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    synchronized String lastMailToken(String email) {
        return lastMail.get(key(email));
    }

    private void mail(Account a, String kind, Map<String, Account> tokens) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, a);
        lastMail.put(key(a.email), token);
        System.out.println("[backend stand-in] mail to " + a.email + ": " + kind + " token " + token);
    }

    /** The account of the request's bearer token, or null. */
    synchronized Account accountFor(BackendServer.Req req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return accessTokens.get(auth.substring("Bearer ".length()).trim());
    }

    private JsonObject session(Account a) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, a);
        refreshTokens.put(refresh, a);
        JsonObject s = new JsonObject();
        s.addProperty("access_token", access);
        // The lifetime is only reported: tokens here never lapse, while an OAuth 2 access token
        // stops working once its reported lifetime has passed.
        s.addProperty("expires_in", TOKEN_SECONDS);
        s.addProperty("refresh_token", refresh);
        s.addProperty("token_type", "bearer");
        s.addProperty("jti", UUID.randomUUID().toString());
        s.addProperty("scope", "read write");
        return s;
    }

    private void revoke(Account a) {
        accessTokens.values().removeIf(x -> x == a);
        refreshTokens.values().removeIf(x -> x == a);
    }

    private static JsonObject user(Account a, String clientId) {
        JsonObject u = new JsonObject();
        u.add("devices", new JsonArray());
        JsonArray emails = new JsonArray();
        JsonObject email = new JsonObject();
        email.addProperty("email", a.email);
        email.addProperty("verified", a.verified);
        emails.add(email);
        u.add("emails", emails);
        JsonObject extras = new JsonObject();
        extras.addProperty("CodUsuario", a.legacyId);
        u.add("extras", extras);
        u.addProperty("name", a.name);
        JsonArray phones = new JsonArray();
        for (String number : a.phones) {
            JsonObject p = new JsonObject();
            p.addProperty("number", number);
            p.addProperty("type", "MOBILE");
            phones.add(p);
        }
        u.add("phones", phones);
        JsonArray roles = new JsonArray();
        JsonObject role = new JsonObject();
        role.addProperty("authority", "ROLE_USER");
        role.addProperty("clientId", clientId == null ? "" : clientId);
        roles.add(role);
        u.add("roles", roles);
        JsonArray socials = new JsonArray();
        a.socials.forEach((type, id) -> {
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("type", type);
            socials.add(s);
        });
        u.add("socials", socials);
        u.addProperty("uuid", a.uuid);
        JsonObject privacy = new JsonObject();
        privacy.addProperty("v2", a.privacyAccepted);
        u.add("privacyTermsOptIns", privacy);
        return u;
    }

    private static BackendServer.Reply fieldErrors(String error, String field, String fieldError) {
        JsonObject fe = new JsonObject();
        fe.addProperty("field", field);
        fe.addProperty("error", fieldError);
        fe.addProperty("objectName", "user");
        JsonArray list = new JsonArray();
        list.add(fe);
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.add("fieldErrors", list);
        return BackendServer.Reply.json(400, o);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    void install(BackendServer s) {
        s.on("POST", "/api/accounts", (req, m) -> {
            JsonObject body = req.jsonObject();
            String name = Json.str(body, "name");
            String email = Json.str(body, "email");
            String password = Json.str(body, "password");
            if (blank(name)) return fieldErrors("Invalid name", "name", "must not be blank");
            if (blank(email) || !email.contains("@")) return fieldErrors("Invalid e-mail", "email", "must be an e-mail address");
            if (blank(password)) return fieldErrors("Invalid password", "password", "must not be blank");
            synchronized (this) {
                if (byEmail.containsKey(key(email))) return fieldErrors("E-mail already registered", "email", "already registered");
                Account a = create(name.trim(), email.trim(), password);
                JsonObject optIn = Json.obj(body, "privacyTermsOptIn");
                if (optIn != null) {
                    a.privacyAccepted = Json.bool(optIn, "accepted");
                    a.privacyVersion = Json.str(optIn, "version");
                }
                mail(a, "e-mail confirmation", confirmTokens);
            }
            return BackendServer.Reply.json(201, new JsonObject());
        });

        s.on("POST", "/oauth/token", (req, m) -> {
            Map<String, String> form = req.form();
            String grant = form.get("grant_type");
            synchronized (this) {
                if ("refresh_token".equals(grant)) {
                    Account a = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
                    if (a == null) return BackendServer.Reply.error(400, "invalid_grant", "Invalid refresh token");
                    return BackendServer.Reply.json(200, session(a));
                }
                if (!"password".equals(grant)) return BackendServer.Reply.error(400, "unsupported_grant_type", String.valueOf(grant));
                Account a = byEmail.get(key(form.get("username")));
                // The app's LoginInteractor reads a 400 whose description holds "Bad credentials"
                // as wrong e-mail or password, and a 401 holding "not verified" as an unconfirmed e-mail.
                if (a == null || !a.password.equals(form.get("password"))) {
                    return BackendServer.Reply.error(400, "invalid_grant", "Bad credentials");
                }
                if (!a.verified) return BackendServer.Reply.error(401, "unauthorized", "User account is not verified");
                return BackendServer.Reply.json(200, session(a));
            }
        });

        s.on("GET", "/api/accounts/me", (req, m) -> {
            Account a = accountFor(req);
            if (a == null) return BackendServer.Reply.unauthorized();
            synchronized (this) {
                return BackendServer.Reply.json(200, user(a, req.q("client_id")));
            }
        });

        s.on("PATCH", "/api/accounts/me", (req, m) -> {
            Account a = accountFor(req);
            if (a == null) return BackendServer.Reply.unauthorized();
            JsonObject body = req.jsonObject();
            synchronized (this) {
                String email = Json.str(body, "email");
                if (!blank(email) && !key(email).equals(key(a.email))) {
                    if (byEmail.containsKey(key(email))) return fieldErrors("E-mail already registered", "email", "already registered");
                    byEmail.remove(key(a.email));
                    a.email = email.trim();
                    a.verified = false;
                    byEmail.put(key(a.email), a);
                    mail(a, "e-mail confirmation", confirmTokens);
                }
                if (!blank(Json.str(body, "name"))) a.name = Json.str(body, "name").trim();
                if (!blank(Json.str(body, "password"))) a.password = Json.str(body, "password");
                if (body.has("phones")) a.phones = Json.strings(body, "phones");
                return BackendServer.Reply.json(200, user(a, req.q("client_id")));
            }
        });

        s.on("PATCH", "/api/accounts/me/password", (req, m) -> {
            Account a = accountFor(req);
            if (a == null) return BackendServer.Reply.unauthorized();
            JsonObject body = req.jsonObject();
            synchronized (this) {
                if (!a.password.equals(Json.str(body, "oldPassword"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("message", "Current password does not match");
                    o.addProperty("error", "Invalid current password");
                    return BackendServer.Reply.json(403, o);
                }
                if (blank(Json.str(body, "newPassword"))) return fieldErrors("Invalid password", "newPassword", "must not be blank");
                a.password = Json.str(body, "newPassword");
            }
            return BackendServer.Reply.ok();
        });

        s.on("POST", "/api/accounts/password/reset", (req, m) -> {
            String email = Json.str(req.jsonObject(), "email");
            synchronized (this) {
                Account a = byEmail.get(key(email));
                if (a == null) return BackendServer.Reply.error(404, "not_found", "No account for " + email);
                mail(a, "password reset", resetTokens);
            }
            return BackendServer.Reply.ok();
        });

        s.on("POST", "/api/accounts/password/reset/confirmation", (req, m) -> {
            JsonObject body = req.jsonObject();
            synchronized (this) {
                Account a = resetTokens.remove(String.valueOf(Json.str(body, "token")));
                if (a == null) return BackendServer.Reply.error(403, "invalid_token", "Reset token invalid or expired");
                if (blank(Json.str(body, "password"))) return fieldErrors("Invalid password", "password", "must not be blank");
                a.password = Json.str(body, "password");
                revoke(a);
            }
            return BackendServer.Reply.ok();
        });

        s.on("POST", "/api/accounts/email/confirm", (req, m) -> {
            String token = Json.str(req.jsonObject(), "token");
            synchronized (this) {
                Account a = confirmTokens.remove(String.valueOf(token));
                if (a == null) return BackendServer.Reply.error(403, "invalid_token", "Confirmation token invalid or expired");
                a.verified = true;
            }
            return BackendServer.Reply.ok();
        });

        s.on("DELETE", "/api/logout", (req, m) -> {
            String auth = req.header("Authorization");
            synchronized (this) {
                Account a = auth == null ? null : accessTokens.remove(auth.replaceFirst("^Bearer ", "").trim());
                if (a == null) return BackendServer.Reply.unauthorized();
            }
            return BackendServer.Reply.ok();
        });

        s.on("POST", "/api/accounts/authenticated/privacy-terms-opt-in", (req, m) -> {
            Account a = accountFor(req);
            if (a == null) return BackendServer.Reply.unauthorized();
            JsonObject body = req.jsonObject();
            synchronized (this) {
                a.privacyAccepted = Json.bool(body, "accepted");
                a.privacyVersion = Json.str(body, "version");
            }
            return BackendServer.Reply.ok();
        });

        s.on("POST", "/api/accounts/anonymize", (req, m) -> {
            Account a = accountFor(req);
            if (a == null) return BackendServer.Reply.unauthorized();
            JsonObject body = req.jsonObject();
            if (blank(Json.str(body, "ip")) || blank(Json.str(body, "origin")) || blank(Json.str(body, "userAgent"))) {
                return BackendServer.Reply.error(400, "bad_request", "ip, origin and userAgent are required");
            }
            synchronized (this) {
                byEmail.remove(key(a.email));
                revoke(a);
                socialTokens.values().removeIf(x -> x == a);
                a.name = "";
                a.email = "anonymized-" + a.uuid + "@invalid";
                a.phones = new ArrayList<>();
                a.socials.clear();
            }
            onAnonymized.accept(a.uuid);
            return BackendServer.Reply.ok();
        });

        for (String provider : new String[]{"google", "facebook"}) {
            installSocial(s, provider);
        }
    }

    /** Google and Facebook: the social access token stands for the person; confirm links it to an e-mail. */
    private void installSocial(BackendServer s, String provider) {
        s.on("POST", "/api/accounts/" + provider + "/check", (req, m) -> {
            String token = Json.str(req.jsonObject(), "access_token");
            synchronized (this) {
                if (socialTokens.get(provider + ":" + token) == null) {
                    return BackendServer.Reply.error(404, "not_found", "No account for this " + provider + " login");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("exists", true);
            return BackendServer.Reply.json(200, o);
        });
        s.on("POST", "/api/accounts/" + provider, (req, m) -> {
            String token = Json.str(req.jsonObject(), "access_token");
            synchronized (this) {
                Account a = socialTokens.get(provider + ":" + token);
                if (a == null) return BackendServer.Reply.error(404, "not_found", "No account for this " + provider + " login");
                return BackendServer.Reply.json(200, session(a));
            }
        });
        s.on("POST", "/api/accounts/" + provider + "/confirm", (req, m) -> {
            JsonObject body = req.jsonObject();
            String token = Json.str(body, "access_token");
            String email = Json.str(body, "email");
            if (blank(token) || blank(email)) return BackendServer.Reply.error(400, "bad_request", "access_token and email are required");
            synchronized (this) {
                Account linked = socialTokens.get(provider + ":" + token);
                Account owner = byEmail.get(key(email));
                Account a;
                if (linked != null) {
                    if (owner != null && owner != linked) return fieldErrors("E-mail already registered", "email", "already registered");
                    byEmail.remove(key(linked.email));
                    linked.email = email.trim();
                    byEmail.put(key(email), linked);
                    a = linked;
                } else {
                    a = owner != null ? owner : create(email.trim().split("@")[0], email.trim(), UUID.randomUUID().toString());
                    socialTokens.put(provider + ":" + token, a);
                    // The id kept is a hash of the access token, so a later token for the same
                    // person counts as someone new, unlike Google and Facebook user ids, which
                    // stay the same across tokens.
                    a.socials.put(provider.toUpperCase(Locale.ROOT), Integer.toHexString(token.hashCode()));
                }
                a.verified = true;
                return BackendServer.Reply.json(200, session(a));
            }
        });
    }
}
