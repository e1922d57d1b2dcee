package com.selvifen.util;

/*性别：服务端的 u_sex 取值*/
public enum Gender {
    Man("1"), Woman("2");

    private final String status;

    Gender(String status) {
        this.status = status;
    }

    public String gengerStatus() {
        return status;
    }
}
