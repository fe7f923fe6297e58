/*
 * Holds the six level names keyed 1 to 6. The LinkedHashMap keeps insertion order, so iterating
 * levels yields Starter through Advanced.
 */
package vn.pridavex.newsinlevels.constants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Story levels by id, from 1 up, in order.
 */
public class LevelNames {
    public static final Map<Integer, String> levels = new LinkedHashMap<>();

    static {
        levels.put(1, "Starter");
        levels.put(2, "Elementary");
        levels.put(3, "Pre-Intermediate");
        levels.put(4, "Intermediate");
        levels.put(5, "Upper-Intermediate");
        levels.put(6, "Advanced");
    }

    /**
     * This is a plain map lookup, so an id outside 1 to 6 returns null instead of throwing.
     */
    public static String getName(int levelId) {
        return levels.get(levelId);
    }
}
