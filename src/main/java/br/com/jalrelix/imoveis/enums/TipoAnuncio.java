package br.com.jalrelix.imoveis.enums;

/**
 * Tipo de anúncio da busca: todos, usados (revenda) ou lançamentos.
 */
public enum TipoAnuncio {
    Todos,
    Usado,
    Lancamento
}
