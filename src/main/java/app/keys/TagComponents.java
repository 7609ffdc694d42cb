/*
 * Builds registrations that supply TagEntry instances to a component container. pairComponent
 * wraps a fixed key and value in a TagPair up front, while resolvedComponent declares a Context
 * requirement and defers the value to a ValueResolver, run when the container creates the entry.
 */
package app.keys;

import android.content.Context;

import components.ConstantFactory;
import components.Registration;
import components.Requirement;

public class TagComponents {
    public static Registration<?> pairComponent(String key, String value) {
        final TagPair tag = new TagPair(key, value);

        Registration.Builder builder = Registration.builder(TagEntry.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(tag, 0);
        return builder.build();
    }

    public static Registration<?> resolvedComponent(String key, ValueResolver<Context> resolver) {
        Registration.Builder builder = Registration.builder(TagEntry.class);
        builder.type = 1;
        builder.add(new Requirement(Context.class, 1, 0));
        builder.factory = new ContextTagFactory(key, resolver);
        return builder.build();
    }

    /**
     * A {@code ValueResolver} will be used to resolve value of tag from
     * Context in present system.
     */
    public interface ValueResolver<T> {
        String resolve(T t);
    }
}
