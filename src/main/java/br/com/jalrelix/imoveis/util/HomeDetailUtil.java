/*
 * Builds display text for a listing's detail screen and reports phone-call leads to analytics.
 * fillAllFeatures joins two optional feature lists into one HTML-styled string with font colour
 * tags. sendLeadCall turns an Imovel or a Campanha into an event category and a dash-joined label,
 * then hands them to EventosUtil. Both methods are static and share no state.
 */
package br.com.jalrelix.imoveis.util;

import br.com.jalrelix.imoveis.domain.Campanha;
import br.com.jalrelix.imoveis.domain.Imovel;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.enums.AnalyticsEnum;
import br.com.jalrelix.imoveis.util.events.EventosUtil;

import java.util.List;

public class HomeDetailUtil {

    /**
     * Returns "" when both lists are null or empty. Otherwise each non-empty list yields a grey
     * heading, then its items joined by ", " and closed with ".</font>"; for ["Piscina", "Sauna"]
     * the item part reads "Piscina, Sauna.</font>".
     */
    public static String fillAllFeatures(List<String> featuresList, List<String> commonAreaFeaturesList) {
        String features = "";
        if (featuresList != null && featuresList.size() > 0) {
            features = "<font color=#9FA2A4>Caracteristicas do Imóvel: </font> ".concat("<font color=#616161>");

            for (int i = 0; i < featuresList.size(); i++) {
                String feature = featuresList.get(i);
                // The last item gets the period and closing tag instead of a separator, so the
                // item font tag opened above is closed exactly once.
                if (i != featuresList.size() - 1) {
                    features = features + feature + ", ";
                } else {
                    features = features + feature + ".</font>";
                }
            }
        }

        if (commonAreaFeaturesList != null && commonAreaFeaturesList.size() > 0) {
            // A line break is inserted only when the property section was written, so a lone
            // common-area section starts without a leading <br>.
            if (!features.equals("")) {
                features = features + "<br><font color=#9FA2A4>Caracteristicas das Áreas Comuns: </font> " + "<font color=#616161>";
            } else {
                features = "<font color=#9FA2A4>Caracteristicas das Áreas Comuns: </font> ".concat("<font color=#616161>");
            }

            for (int i = 0; i < commonAreaFeaturesList.size(); i++) {
                String feature = commonAreaFeaturesList.get(i);
                if (i != commonAreaFeaturesList.size() - 1) {
                    features = features + feature + ", ";
                } else {
                    features = features + feature + ".</font>";
                }
            }
        }
        return features;
    }

    /**
     * Anything that is not an Imovel is cast to Campanha, so another ImovelBase subtype throws
     * ClassCastException here. A null argument leaves both locals null, and the event is then sent
     * with null category and label.
     */
    public static void sendLeadCall(ImovelBase leadLigacao) {
        Imovel imovel = null;
        Campanha campanha = null;
        String label = null;
        String category = null;

        if (leadLigacao instanceof Imovel) {
            imovel = (Imovel) leadLigacao;
        } else{
            campanha = (Campanha) leadLigacao;
        }

        if (imovel != null) {
            category = "oferta_" + imovel.getSubTipo();
            String idImovel = "codigo" + imovel.getId();
            String actionValue = imovel.isForSale() ? "venda" : "locacao";
            String endereco = "";
            if (imovel.getAddress() != null) {
                endereco = String.format("%s-%s-%s", imovel.getAddress().getEstado(), imovel.getAddress().getCidade(), imovel.getAddress().getBairro());
            }
            String idCliente =
                    "";
            if (imovel.getClient() != null) {
                idCliente = "client" + imovel.getClient().getCodCliente();
            }
           // Spaces are replaced after formatting. For example, a sale of subtype Casa with 3
           // rooms in SP/São Paulo/Moema, client 5 and id 9 gives
           // "venda_Casa_3-quartos_SP-São-Paulo-Moema_client5_codigo9". A missing address or
           // client leaves an empty segment between underscores.
           label =
                    String.format("%s_%s_%s-quartos_%s_%s_%s", actionValue, imovel.getSubTipo(),
                            imovel.getRooms(), endereco, idCliente, idImovel).replace(" ", "-");
        } else if (campanha != null) {
            category = "oferta_" + campanha.getSubTipo();
            // Campaign labels always start with "venda" and carry the bare campaign code with no
            // prefix, or nothing when the code is null.
            String idCampanha = campanha.getCodCampanha() == null ? "" : Integer.toString(campanha.getCodCampanha());
            String endereco = "";
            if (campanha.getAddress() != null) {
                endereco =
                        String.format("%s-%s-%s", campanha.getAddress().getEstado(), campanha.getAddress().getCidade(), campanha.getAddress().getBairro());
            }
            String idCliente = "";
            if (campanha.getClient() != null) {
                idCliente = "client" + campanha.getClient().getCodCliente();
            }
            label =
                    String.format("venda_%s_%s-quartos_%s_%s_%s", campanha.getSubTipo(),
                            campanha.getRooms(), endereco, idCliente, idCampanha).replace(" ", "-");
        }

        EventosUtil.Companion.getInstance().setCustomMetric4MakeCallLead()
                .setCustomDimension11(EventosUtil.Companion.getInstance().formatCustomDimension11("ficha", leadLigacao))
                .enviarEvento(AnalyticsEnum.LIGACAO.getCategoria(), category, label);
    }
}
