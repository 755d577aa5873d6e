/*
 * Formats floats with digit grouping and a fixed count of decimal places chosen at construction.
 */
package unnamed;

import java.text.DecimalFormat;

public class DecimalPlacesFormatter extends f35 {
	public DecimalFormat format;
	public int decimals;

	public DecimalPlacesFormatter(int decimals) {

		this.decimals = decimals;
		StringBuffer buffer = new StringBuffer();
		// A decimals value of 2 builds ".00", so the pattern ends "##0.00"; 0 or less builds
		// nothing, and values print as whole numbers.
		for (int i = 0; i < decimals; i++) {
			if (i == 0) {
				buffer.append(".");
			}
			buffer.append("0");
		}
		this.format = new DecimalFormat("###,###,###,##0" + buffer.toString());
	}

	@Override
	public String d(float value) {
		return format.format(value);
	}

	public int getDecimals() {
		return decimals;
	}
}
