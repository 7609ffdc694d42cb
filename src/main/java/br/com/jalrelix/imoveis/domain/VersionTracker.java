package br.com.jalrelix.imoveis.domain;

import app.logging3.AppLog;

/**
 * Version data with update title, description, URL and flags. Version strings are parsed to int on
 * demand.
 */
public class VersionTracker {

    private String titulo;
    private String descricao;
    private String url;

    private String atual;
    private String obrigatoria;
    private boolean adyenPayHabilitado;
    private boolean remoteBlock;

    /**
     * Obter descrição
     *
     * @return Descrição
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Obter título
     *
     * @return Título
     */
    public String getTitulo() {
        return titulo;
    }

    /**
     * Obter URL
     *
     * @return URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * Obter versão atual
     *
     * @return Versão atual
     */
    public String getVersaoAtual() {
        return atual;
    }

    public boolean isRemoteBlock() {
        return remoteBlock;
    }

    /**
     * Método que converte a versão atual em um número inteiro que representa a versão atual
     *
     * @return Inteiro da versão atual
     */
    public int obterVersaoAtual() {
        // Stays 0 when atual is null, empty, or "null" in any case. A non-integer such as "1.2" is
        // logged and also gives 0, while "42" gives 42.
        int versaoAtual = 0;

        try {
            if (this.atual != null && !this.atual.isEmpty() && !"null".equals
                    (this.atual.toLowerCase())) {
                versaoAtual = Integer.parseInt(this.atual);
            }
        } catch (Exception ex) {
            // Erro ao converter a versão atual.
            AppLog.forest.errorThrowable(ex);
        }

        return versaoAtual;
    }

    /**
     * Método que converte a versão mínima obrigatória em um número inteiro que representa a versão
     * mínima obrigatória
     *
     * @return Inteiro da versão mínima obrigatória
     */
    public int obterVersaoMinimaObrigatoria() {
        // There is no pre-check here: a null or non-numeric value makes parseInt throw
        // NumberFormatException, which is logged, and the result stays 0.
        int versaoMinimaObrigatoria = 0;

        try {
            versaoMinimaObrigatoria = Integer.parseInt(obrigatoria);
        } catch (Exception ex) {
            // Erro ao converter a versão mínima obrigatória.
            AppLog.forest.errorThrowable(ex);
        }

        return versaoMinimaObrigatoria;
    }

    public void setAdyenPayHabilitado(boolean habilitado) {
        adyenPayHabilitado = habilitado;
    }

    /**
     * Definir versão atual
     *
     * @param versaoAtual Versão atual
     */
    public void setAtual(String versaoAtual) {
        this.atual = versaoAtual;
    }

    /**
     * Definir descrição
     *
     * @param descricao Descrição
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Definir versão mínima obrigatória
     *
     * @param versaoObrigatoria Versão mínima obrigatória
     */
    public void setObrigatoria(String versaoObrigatoria) {
        this.obrigatoria = versaoObrigatoria;
    }

    public void setRemoteBlock(boolean remoteBlock) {
        this.remoteBlock = remoteBlock;
    }

    /**
     * Definir título
     *
     * @param titulo Título
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Definir URL
     *
     * @param url URL
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
