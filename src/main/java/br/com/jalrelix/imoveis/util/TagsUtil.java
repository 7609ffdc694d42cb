/*
 * Builds screen tag names by joining a flavour-dependent prefix to fixed screen names.
 */
package br.com.jalrelix.imoveis.util;

public class TagsUtil {

    /**
     * Evaluated once when the class loads. Example: FichaOferta becomes
     * "Android/Aluguel/FichaOferta" when Util.isZapAluguel() is true, and "Android/FichaOferta"
     * otherwise.
     */
    private static final String PREFIX = Util.isZapAluguel() ? "Android/Aluguel/" : "Android/";

    public static String getPrefix() {
        return PREFIX;
    }

    /**
     * Esta classe representa as tags de tela existentes no aplicativo.
     */
    public static class Screen {

        public static final String FICHA = "ficha";
        public static final String NAO_APLICAVEL = "não aplicável";
        /**
         * Format pattern, e.g. String.format(NAO_POSSUI_CHAT, "x") gives "Não - x".
         */
        public static final String NAO_POSSUI_CHAT = "Não - %s";

        /**
         * These constants are computed once, when Screen is first loaded, from the prefix fixed
         * above.
         */
        public static final String FICHA_LANCAMENTO = getPrefix() + "FichaLancamento";
        public static final String FICHA_OFERTA = getPrefix() + "FichaOferta";
        public static final String MAIN_SCREEN = getPrefix() + "MainActivity";
        public static final String FILTROS = getPrefix() + "FiltrosBusca";
        public static final String LISTA = getPrefix() + "ResultadoOfertaLista";
        public static final String MAPA = getPrefix() + "ResultadoOfertaMapa";
        public static final String GALERIA_FULL_SCREEN = getPrefix() + "GaleriaFullScreen";
        public static final String GALERIA = getPrefix() + "Galeria";
        public static final String FICHA_SUPER_DESTAQUE = getPrefix() + "FichaSuperDestaque";
    }
}
