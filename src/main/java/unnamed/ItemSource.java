/*
 * Supplies an Item, an abstract title, subtitle and id record. Its factories build a SimpleItem,
 * either from ItemDetails' name and description or from an id alone with null texts.
 */
package unnamed;

public interface ItemSource {

     Item getItem();

     abstract class Item {

        public abstract String getTitle();

        public abstract String getSubtitle();

        public abstract String getId();

        public static Item create(String itemID, ItemDetails zone) {
            return new SimpleItem(itemID, zone.getName(), zone.getDescription());
        }

        public static Item createBasic(String itemID) {
            return new SimpleItem(itemID, null, null);
        }
    }
}
