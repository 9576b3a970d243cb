/*
 * Plain mutable record of tracking identifiers and an untyped extras map, with no behavior or
 * checks; every field starts as null.
 */
package tracking;

import java.util.Map;

public final class TrackingData {
    public String userId;
    public String appId;
    public String appName;
    public String slotId;
    public String adType;
    public Map extras;
    public String sessionId;
}
