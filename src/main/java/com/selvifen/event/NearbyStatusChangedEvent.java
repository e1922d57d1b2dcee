package com.selvifen.event;

/**
 * 附近拼车列表中某一项的状态变了
 */
public class NearbyStatusChangedEvent {
    private String status;
    private int position;

    public NearbyStatusChangedEvent(String status, int position) {
        this.status = status;
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }
}
