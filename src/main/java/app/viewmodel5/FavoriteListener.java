/*
 * Callbacks for a favourite listing: opening it, removing it, and changing its interest.
 */
package app.viewmodel5;

import br.com.jalrelix.imoveis.domain.ImovelFavorito;

public interface FavoriteListener {
    void onItemClick(ImovelFavorito favorite);

    void onRemove(ImovelFavorito favorite);

    void onInterestChange(ImovelFavorito favorite);
}
