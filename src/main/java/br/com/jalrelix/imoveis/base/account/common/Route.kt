/*
 * Groups route constants, and Provider has one value, WHATSAPP.
 */
package br.com.jalrelix.imoveis.base.account.common

class Route {

    enum class Provider {
        WHATSAPP;
    }
}
