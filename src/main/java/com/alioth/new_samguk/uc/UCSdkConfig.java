package com.alioth.new_samguk.uc;

public class UCSdkConfig {
    // placeholders: the game's real UC ids are not in this code
    public static int cpId = 1;
    public static int gameId = 1;
    public static int serverId = 1;
    public static boolean debugMode = true;
}
