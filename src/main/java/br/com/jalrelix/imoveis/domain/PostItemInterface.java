/*
 * Implementers return their own values as ContentValues for one row.
 */
package br.com.jalrelix.imoveis.domain;

import android.content.ContentValues;

/**
 * A lookup item that can be written as a row of its table.
 */
public interface PostItemInterface {

    ContentValues convertToValues();
}
