// Stand-in for the UC game SDK's exception of that name (the SDK is not rebuilt).
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
