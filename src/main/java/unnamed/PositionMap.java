package unnamed;

import java.util.HashMap;

/**
 * Position overrides of a list while its rows are dragged: from the position a row had to the one
 * it shows at.
 */
public class PositionMap extends HashMap<Integer, Integer> {
}
