/*
 * Bundles three LruCacheImpl instances, each built with the argument 256, together with a
 * 32-element SlotEntry array.
 */
package unnamed;

public class CacheSet {
  public Cache2 primaryCache;
  public Cache2 secondaryCache;
  public Cache2 tertiaryCache;

  public SlotEntry[] slots;

  public CacheSet() {
    this.primaryCache = new LruCacheImpl(256);
    this.secondaryCache = new LruCacheImpl(256);
    this.tertiaryCache = new LruCacheImpl(256);
    // Every element starts null.
    this.slots = new SlotEntry[32];
  }
}
