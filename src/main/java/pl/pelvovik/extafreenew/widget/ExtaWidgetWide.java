/*
 * A final ExtaWidget subtype that adds no members of its own.
 */
package pl.pelvovik.extafreenew.widget;

public final class ExtaWidgetWide extends ExtaWidget {}
