// Stand-in for the UC game SDK's setting of that name (the SDK is not rebuilt).
package cn.uc.gamesdk;

public enum UCLoginFaceType { USE_WIDGET }
