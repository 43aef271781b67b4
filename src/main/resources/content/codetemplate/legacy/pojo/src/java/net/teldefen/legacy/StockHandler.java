/*
 * Empty class whose bytes the tests expect copied unchanged into the workspace.
 */
package net.teldefen.legacy;

public class StockHandler {
}
