/*
 * Read by the video player to decide whether the screen rotates with fullscreen or stays put.
 */
package com.jalderex.videoplayer

/**
 * How the player screen turns: AUTO and MANUAL follow fullscreen, LANDSCAPE and PORTRAIT are fixed.
 */
enum class Orientation {
    AUTO,
    MANUAL,
    LANDSCAPE,
    PORTRAIT
}
