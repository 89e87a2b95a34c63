// Stand-in for the UC game SDK's hook for a game's own accounts (the SDK is not rebuilt).
package cn.uc.gamesdk;

public interface IGameUserLogin {
    GameUserLoginResult process(String user, String passwd);
}
