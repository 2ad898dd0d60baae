package MelnoVio;

/**
 * The JAD properties that ApplicationMidlet.readConfig copies in.
 */
public class ConfigValue {

    /**
     * All stay null until ApplicationMidlet.readConfig fills them.
     */
    public static String AppVer, VenderName, AppNAme, SmId, OnOffPath, isOFi, Zid, innerID, WwwPath;
    public static int SmIdint;
}
