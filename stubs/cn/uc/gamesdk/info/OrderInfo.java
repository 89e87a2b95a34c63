// Stand-in for the UC game SDK's paid order (the SDK is not rebuilt).
package cn.uc.gamesdk.info;

public class OrderInfo {
    private String orderId;

    public String getOrderId() { return orderId; }
}
