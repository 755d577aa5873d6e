/*
 * Handles the result of the single fallback URL check. A reachable URL is added to the shared list
 * as an HTML anchor with the given label, and in either case the list is passed back to the dialog
 * for display.
 */
package pl.pelvovik.extafreenew.dialogs;

import java.util.List;

public class InstructionLinksCallback implements DeviceConfigSpecificationDialog.UrlCheckCallback {
    public final DeviceConfigSpecificationDialog dialog;
    public final List<String> list;
    public final String url;
    public final String label;

    public InstructionLinksCallback(DeviceConfigSpecificationDialog dialog, List<String> list, String url, String label) {
        this.dialog = dialog;
        this.list = list;
        this.url = url;
        this.label = label;
    }

    @Override
    public void onResult(boolean reachable) {
        if (reachable) {
            list.add("<a href=\"" + url + "\">" + label + "</a>\n");
        }
        DeviceConfigSpecificationDialog.refreshInstructionLinks(dialog, list);
    }
}
