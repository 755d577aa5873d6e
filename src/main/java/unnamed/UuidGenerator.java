package unnamed;

import java.util.UUID;

/**
 * Supplies UUIDs, one per next() call, so callers can swap the generation strategy.
 */
public interface UuidGenerator {
    UUID next();
}
