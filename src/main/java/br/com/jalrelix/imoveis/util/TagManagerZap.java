/*
 * A contract for a version source: init prepares it, and getVersionTracker builds a VersionTracker
 * for the given sucess flag.
 */
package br.com.jalrelix.imoveis.util;

import br.com.jalrelix.imoveis.domain.VersionTracker;

/**
 * Source of the version information that decides the update dialog.
 */
public interface TagManagerZap {

    VersionTracker getVersionTracker(boolean sucess);

    void init();
}
