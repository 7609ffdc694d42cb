/*
 * Holds the grpc Context key under which an OpenCensus Span is stored. The key is created once in
 * the static block.
 */
package app.tracing;

import io.grpc.Context;
import io.opencensus.trace.Span;

import java.util.logging.Logger;

public final class TraceContextKeys {
   @Deprecated
   public static final Context.Key<Span> SPAN_KEY;

   static {
      Logger log = Logger.getLogger(Context.class.getName());
      SPAN_KEY = Context.key("opencensus-trace-span-key");
   }
}
