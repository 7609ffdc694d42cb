/*
 * Notification kinds, each carrying a fixed int id that does not follow declaration order, as Home
 * (8) after AnuncioIncompleto (5) shows.
 */
package br.com.jalrelix.imoveis.enums;

public enum Notificacoes {
    Favoritos(0x0),
    BuscaSalva(0x1),
    EnviandoFotos(0x2),
    ErroEnvioFotos(0x3),
    FireBase(0x4),
    AnuncioIncompleto(0x5),
    Home(0x8),
    VolteAoApp(0x6);

    private final int id;

    Notificacoes(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
