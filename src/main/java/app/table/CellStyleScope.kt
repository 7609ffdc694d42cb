/*
 * Receiver type for cell style blocks, exposing only the border setters.
 */
package app.table

public interface CellStyleScope : CellBorderSetter
