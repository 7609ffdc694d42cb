/*
 * Fixed analytics event descriptors: each constant holds a category, an action and a label string,
 * which callers read through the three getters. Several constants share a category and differ only
 * in action or label, so the constant as a whole, not any single string, identifies the event.
 */
package br.com.jalrelix.imoveis.enums;

import br.com.jalrelix.imoveis.util.TagsUtil;

public enum AnalyticsEnum {
    COMPARTILHAR("compartilhar", "oferta", ""),
    LIGACAO("lead_ligacao", "", ""),
    CLICK_SELO_BANNER("Clique Banner – Selo no App", "", ""),
    CLICK_FECHAR_SELO_BANNER("Fechar Banner – Selo no App", "", TagsUtil.Screen.MAPA),
    BUSCA_ANDROID("Busca_AutoComplete", "AtualizacaoMapa", ""),
    /**
     * The three box_avaliação constants share one category and are told apart only by their
     * action.
     */
    BOX_AVALIACAO("box_avaliação", "Primeira Avaliação", ""),
    BOX_AVALIACAO_LOJA("box_avaliação", "Avaliação Loja", ""),
    BOX_AVALIACAO_FEEDBACK("box_avaliação", "Avaliação FeedBack", ""),
    EXIBICAO_BANNER_SELO("Exibição de Banner - Selo no App", "", TagsUtil.Screen.MAPA),
    ANUNCIE_C2C_REODER("AnuncieC2C", "Reordenar_Foto", "Reordenar_Foto"),
    ANUNCIE_C2C_PIC("AnuncieC2C", "Upload_Foto", ""),
    ANUNCIE_C2C_NEXT("AnuncieC2C", "Prosseguir", ""),
    CLIQUE_FICHA_SIMILAR("ficha", "Clique_Ficha_Similar", ""),
    FICHA_SIMILARES("ficha", "ficha", "/Sugestão"),
    /**
     * Each push text appears twice, once with action Exibição and once with Abertura, so showing
     * and opening the same notification are reported as separate events.
     */
    NOTIF_ABANDONO_CARRINHO_EXIBICAO("Push_Local", "Exibição", "Você não quer terminar o anúncio?"),
    NOTIF_ABANDONO_CARRINHO_ABERTURA_CLICK("Push_Local", "Abertura", "Você não quer terminar o anúncio?"),
    NOTIF_VOLTE_AO_APP_EXIBICAO("Push_Local", "Exibição", "Volte e encontre os melhores imóveis da cidade"),
    NOTIF_VOLTE_AO_APP_ABERTURA_CLICK("Push_Local", "Abertura", "Volte e encontre os melhores imóveis da cidade"),
    ENVIO_GEOCOORDENADA_SUCESSO("envio_geocoordenada", "enviado", ""),
    ENVIO_GEOCOORDENADA_ERROR("envio_geocoordenada", "nao_enviado", ""),
    ERROR_PING("Log", "Ping", ""),
    ERROR_HMAC("Log", "HMAC", ""),
    PONTO_INTERESSE("mapaDaRegiao", "Clique", ""),
    CENTRAL_ATENDIMENTO_NAVIGATION("mais", "externallink", "url");

    /**
     * An empty string fills the action or label slot where a constant has none; the fields are set
     * only by the constructor and never reassigned.
     */
    private String categoria;
    private String acao;
    private String label;

    AnalyticsEnum(String categoria, String acao, String label) {
        this.categoria = categoria;
        this.acao = acao;
        this.label = label;
    }

    public String getAcao() {
        return acao;
    }

    public String getCategoria() {
        return categoria;
    }

    public String getLabel() {
        return label;
    }
}
