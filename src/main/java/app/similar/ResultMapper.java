/*
 * Provides an RxJava mapping function whose behavior is chosen by kind. Kind 0 turns a list of
 * recommenders into one flat list of all their properties. Any other kind passes the incoming
 * Throwable to LoginInteractor.mapLoginError and returns that result. The two shared instances
 * cover both kinds, so callers normally use them instead of constructing new ones.
 */
package app.similar;

import com.jalderex.core.domain.entity.recommendations.Recommender;
import com.jalderex.core.domain.interactor.account.LoginInteractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ResultMapper implements io.reactivex.functions.Function {
    public final static ResultMapper loginErrorMapper = new ResultMapper(1);
    public static final ResultMapper recommendersMapper = new ResultMapper(0);
    public final int kind;


    @Override
    public final Object apply(Object input) throws IOException {
        switch (this.kind) {
            case 0: {
                final List recommenders = (List) input;

                // Throws if the upstream emitted null instead of a list.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recommenders, "recommenders");
                final ArrayList properties =
                    new ArrayList(CollectionsKt.collectionSizeOrDefault(recommenders, 10));
                final Iterator<Recommender> propertiesIterator = recommenders.iterator();

                while(propertiesIterator.hasNext()) {
                    properties.add(propertiesIterator.next().getProperties());
                }

                // Concatenates the per-recommender lists in order. For example, recommenders
                // holding 2 and 3 properties yield one list of 5, the first recommender's
                // properties first.
                return CollectionsKt.flatten(properties);
            }
            default: {
                // Any kind other than 0 expects a Throwable here, and a different input type fails
                // the cast.
                return LoginInteractor
                        .mapLoginError(
                                (Throwable) input
                        );
            }
        }
    }

    public ResultMapper(final int kind) {
        this.kind = kind;
    }
}
