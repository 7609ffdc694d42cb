// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served
// here). With no account or network no campaign is fetched or shown.
// CampaignProto$ThickContent is a campaign with its payload: vanilla or experimental, each with its
// start (i) and end (j) times in milliseconds.
package com.google.internal.firebase.inappmessaging.v1;

public class CampaignProto$ThickContent {
    public enum PayloadCase { VANILLA_PAYLOAD, EXPERIMENTAL_PAYLOAD, PAYLOAD_NOT_SET }

    /** The time window of a payload. */
    public static class Payload {
        public final long i;
        public final long j;

        public Payload(long start, long end) {
            this.i = start;
            this.j = end;
        }
    }

    private final PayloadCase payloadCase;
    private final Payload payload;

    public CampaignProto$ThickContent(PayloadCase payloadCase, Payload payload) {
        this.payloadCase = payloadCase;
        this.payload = payload;
    }

    /** getPayloadCase(). */
    public PayloadCase r() {
        return payloadCase;
    }

    /** getVanillaPayload(). */
    public Payload t() {
        return payloadCase == PayloadCase.VANILLA_PAYLOAD ? payload : null;
    }

    /** getExperimentalPayload(). */
    public Payload q() {
        return payloadCase == PayloadCase.EXPERIMENTAL_PAYLOAD ? payload : null;
    }
}
