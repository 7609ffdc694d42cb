/*
 * Reports a screen view to the comScore library as an event with a single label. Each call builds
 * a fresh label map.
 */
package br.com.jalrelix.imoveis.util;

import com.comscore.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Envia as visualizações de tela para o comScore.
 */
public class ComScoreUtil {

    /**
     * Registra a visualização da tela com o nome dado como rótulo "name".
     */
    public static void sendView(String screenName) {
        Map<String, String> labels = new HashMap<>();
        labels.put("name", screenName);
        Analytics.notifyViewEvent(labels);
    }
}
