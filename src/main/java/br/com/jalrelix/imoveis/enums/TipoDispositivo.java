/*
 * name() gives the constant text as written, such as AndroidPhone.
 */
package br.com.jalrelix.imoveis.enums;

/**
 * The kind of device that the analytics parameters report.
 */
public enum TipoDispositivo {
    AndroidPhone,
    AndroidTablet
}
