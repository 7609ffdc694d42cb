/*
 * Pairs a video URL with a flag marking it principal, false by default.
 */
package br.com.jalrelix.imoveis.domain

data class Video(val url: String, val isPrincipal: Boolean = false)
