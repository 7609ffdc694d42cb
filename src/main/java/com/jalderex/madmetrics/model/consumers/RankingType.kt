/*
 * Three ranking layouts as bare constants with no string value attached.
 */
package com.jalderex.madmetrics.model.consumers

enum class RankingType {
    GRID,
    LIST,
    MAP;
}
