// Stand-in for the UC game SDK's feature switches (the SDK is not rebuilt).
package cn.uc.gamesdk.info;

public class FeatureSwitch {
    private final boolean first, second;

    public FeatureSwitch(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
