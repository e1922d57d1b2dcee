package com.selvifen.model.status;

import java.io.Serializable;

/**
 * 乘客订单状态的描述（提示文字与按钮）
 */
public class PassengerStausModel implements Serializable {
    private String descTip;
    private String btnName;
    private boolean enabled;

    public String getDescTip() {
        return descTip;
    }

    public void setDescTip(String descTip) {
        this.descTip = descTip;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
