/*
 * Keeps the drawn search area as shared static state: a mutable list of screen points and the
 * Projection that maps them to map coordinates. The list starts empty and the projection null, and
 * callers read and write both directly.
 */
package br.com.jalrelix.imoveis.util;

import android.graphics.Point;

import com.google.android.gms.maps.Projection;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen points of the area drawn on the map, and the map projection they were taken with.
 */
public final class BuscaUtil {

    public static List<Point> points = new ArrayList<>();

    public static Projection projection;

    private BuscaUtil() {
    }

    public static void setProjection(Projection projection) {
        BuscaUtil.projection = projection;
    }
}
