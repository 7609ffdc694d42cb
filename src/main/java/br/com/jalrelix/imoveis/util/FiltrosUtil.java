/*
 * Converts between rent bar positions and amounts in reais through one fixed table, in both
 * directions.
 */
package br.com.jalrelix.imoveis.util;

/**
 * Scale of the rent price bar: its indices 0 to 40 and the amounts they stand for. Index 0 is no
 * minimum and index 40 the open top of the bar.
 */
public class FiltrosUtil {

    /**
     * The steps are in ascending order, and getIndexFiltroAlugar relies on that order to stop at
     * the first larger step.
     */
    private static final int[] VALORES_ALUGAR = {
            0, 100, 200, 300, 400, 500, 600, 700, 800, 900,
            1000, 1250, 1500, 1750, 2000, 2250, 2500, 2750, 3000, 3500,
            4000, 4500, 5000, 5500, 6000, 7000, 8000, 9000, 10000, 11000,
            12000, 13000, 14000, 15000, 16000, 17000, 18000, 19000, 20000, 25000,
            30000
    };

    /**
     * Valor em reais do índice da barra de aluguel. Índices fora da barra ficam nas pontas.
     */
    public static int getValorFiltroAlugar(int index) {
        // Out-of-range indices clamp to the ends: -3 gives 0 and 55 gives 30000.
        if (index <= 0) {
            return VALORES_ALUGAR[0];
        }
        if (index >= VALORES_ALUGAR.length) {
            return VALORES_ALUGAR[VALORES_ALUGAR.length - 1];
        }
        return VALORES_ALUGAR[index];
    }

    /**
     * Índice da barra de aluguel para um valor em reais: o do maior degrau que não passa do valor.
     */
    public static int getIndexFiltroAlugar(int valor) {
        // Values below every step, such as negatives, fall back to index 0.
        int index = 0;
        for (int i = 0; i < VALORES_ALUGAR.length; i++) {
            // An amount of 2600 passes 2500 at index 16 and stops at 2750, so it returns 16. An
            // amount of 50000 reaches the last index, 40.
            if (VALORES_ALUGAR[i] <= valor) {
                index = i;
            } else {
                break;
            }
        }
        return index;
    }
}
