/*
 * Fixed set of five button states, LINK through TIME, with their entries list built once from
 * values().
 */
package pl.pelvovik.extafreenew.widget;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum ButtonState {
        LINK,
        SEARCHING,
        SUCCESS,
        FAIL,
        TIME;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
            return entries;
        }
    }
