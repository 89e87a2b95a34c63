/*
 * Keeps the UC SDK's ids and debug switch as mutable statics. server() rereads its property on
 * every call, and its default ends in a slash so page names append directly.
 */
package com.alioth.new_samguk.uc;

public class UCSdkConfig {
    // placeholders: the game's real UC ids are not in this code
    public static int cpId = 1;
    public static int gameId = 1;
    public static int serverId = 1;
    public static boolean debugMode = true;

    // the game server's address; the system property uc.server points it elsewhere
    public static String server() {
        return System.getProperty("uc.server", "http://203.0.113.10/UC/");
    }
}
