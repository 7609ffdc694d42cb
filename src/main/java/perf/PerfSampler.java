package perf;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_perf.z_2;
import com.google.android.gms.internal.firebase_perf.zzdl;

import java.util.List;
import java.util.Random;

import perfconfig.ConfigManager;
import perfconfig.PerfUtils;

import util.CellRenderable;

/**
 * Holds one random sampling bucket and two rate limiters, trace and network, built with the same
 * rate settings.
 */
public final class PerfSampler {

    /**
     * Random sampling bucket in the range [0.0f, 1.0f).
     */
    public final float samplingBucket;
    public final ConfigManager configManager;
    /**
     * Rate limiter for trace events.
     */
    public RateLimiter traceLimiter = null;
    /**
     * Rate limiter for network events.
     */
    public RateLimiter networkLimiter = null;
    /**
     * Set from the context before both rate limiters are created, and handed to them.
     */
    public boolean enabled = false;

    public PerfSampler(@NonNull Context appContext) {
        CellRenderable clock = new CellRenderable(2);
        // Drawn once per instance, so a PerfSampler keeps the same bucket for its whole lifetime.
        float samplingBucketId = new Random().nextFloat();
        ConfigManager configManager = ConfigManager.getInstance();

        // Enforces the [0.0f, 1.0f) range promised on samplingBucket.
        if(!(0.0f <= samplingBucketId && samplingBucketId < 1.0f))
            throw new IllegalArgumentException("Sampling bucket ID should be in range [0.0f, 1.0f).");

        samplingBucket = samplingBucketId;

        this.configManager = configManager;

        // Read from the context first, so both limiters receive the setting.
        this.enabled = PerfUtils.isEnabled(appContext);
        traceLimiter = new RateLimiter(100.0, 500L, clock, this.configManager, "Trace", enabled);
        networkLimiter = new RateLimiter(100.0, 500L, clock, this.configManager, "Network", enabled);
    }

    /**
     * Returns {@code true} if the first entry of the batch has a positive count and is of kind
     * {@code GAUGES_AND_SYSTEM_EVENTS}.
     */
    public static boolean hasGaugeEvents(List<z_2> traces) {
        // An empty list returns false before get(0) is reached; entries after the first are never
        // examined.
        return traces.size() > 0 && traces.get(0).p() > 0 && traces.get(0).s() == zzdl.GAUGES_AND_SYSTEM_EVENTS;
    }
}
