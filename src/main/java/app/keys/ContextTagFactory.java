package app.keys;

import android.content.Context;

import components.InstanceContainer;
import components.InstanceFactory;

/**
 * An {@code InstanceFactory} that creates a {@code TagEntry} based on
 * given {@code ValueResolver} and tag key.
 */
public final class ContextTagFactory implements InstanceFactory {
    public final String key;
    public final TagComponents.ValueResolver<Context> resolver;

    /**
     * Constructor of {@code ContextTagFactory} with given {@code key} and
     * {@code ValueResolver} as components.
     * @param key key of tag
     * @param resolver resolver of the tag value
     */
    public ContextTagFactory(String key, TagComponents.ValueResolver<Context> resolver) {
        this.key = key;
        this.resolver = resolver;
    }

    /**
     * {@inheritDoc}
     * @param container A container holding needed component
     */
    @Override
    public final Object create(InstanceContainer container) {
        // The container must hand back a Context for this key, or the cast throws
        // ClassCastException.
        Context context = (Context) container.get(Context.class);
        // Whatever the resolver returns, null included, goes into the pair unchanged.
        String value = resolver.resolve(context);

        return new TagPair(key, value);
    }
}
