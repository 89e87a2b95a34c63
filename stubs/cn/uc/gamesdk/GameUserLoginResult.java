// Stand-in for the UC game SDK's result of a game-account sign-in (the SDK is not rebuilt).
package cn.uc.gamesdk;

public class GameUserLoginResult {
    private int loginResult;
    private String sid;

    public void setLoginResult(int loginResult) { this.loginResult = loginResult; }
    public int getLoginResult() { return loginResult; }
    public void setSid(String sid) { this.sid = sid; }
    public String getSid() { return sid; }
}
