package app.tracing;

import io.grpc.Context;
import io.opencensus.trace.Span;

import java.util.logging.Logger;

public final class TraceContextKeys {
   @Deprecated
   public static final Context.Key<Span> SPAN_KEY;

   static {
      Logger log = Context.log;
      // Keys match by instance, not by this name.
      SPAN_KEY = new Context.Key<>("opencensus-trace-span-key");
   }
}
