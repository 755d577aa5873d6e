/*
 * Empty marker interface that declares no methods of its own.
 */
package pl.pelvovik.extafreenew.widget.base;

public interface BaseNavigator {}
