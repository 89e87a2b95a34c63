// Stand-in for the UC game SDK's callback (the SDK is not rebuilt).
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
    void callback(int code, T data);
}
