/*
 * Declares an empty abstract class with package-private access.
 */
package pl.pelvovik.extafreenew.adapters;

abstract class DesktopGridAdapter$ViewHolder {
}
