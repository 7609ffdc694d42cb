/*
 * Holds stateless mapping functions, one shared constant per kind, and each casts its input to the
 * type that kind expects. They build discover recommendation options from an id, mark a property
 * as a favorite, and pass account responses, glossary JSON and errors on to their mapper methods.
 */
package app.search;

import br.com.jalrelix.imoveis.domain.ImovelBase;

import com.jalderex.core.data.repository.AccountRepositoryImpl;
import com.jalderex.core.domain.mapper.GlossaryMapperKt;
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions;
import com.jalderex.core.domain.interactor.account.ChangePasswordInteractor;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ResultMapper2 implements io.reactivex.functions.Function {
    public static final ResultMapper2 DISCOVER_OPTIONS = new ResultMapper2(0);
    public static final ResultMapper2 MARK_FAVORITE = new ResultMapper2(1);
    public static final ResultMapper2 ACCOUNT_RESULT = new ResultMapper2(2);
    public static final ResultMapper2 GLOSSARY_RESULT = new ResultMapper2(3);
    public static final ResultMapper2 ERROR_MAPPER = new ResultMapper2(4);
    public final int kind;

    public ResultMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object t) throws IOException {
        switch (this.kind) {
            case 0:
                String uid = (String) t;
                // For example, an id yields a fresh builder that asks for 10 items in 10 slots and
                // is tagged with source DISCOVER.
                return new RecommendationOptions.Builder().withQuantity(10).withSlots(10).withIdentifier(uid).withSource("DISCOVER");
            case 1:
                ImovelBase propertyResult = (ImovelBase) t;
                // The same object is changed in place and then returned.
                propertyResult.setFavorite(true);
                return propertyResult;
            case 2:
                return AccountRepositoryImpl.mapResponse((ResponseBody) t);
            case 3:
                return GlossaryMapperKt.jsonToGlossary((JsonObject) t);
            // Kind four and any other unlisted kind treat the input as a Throwable.
            default:
                return ChangePasswordInteractor.mapError((Throwable) t);
        }
    }
}
