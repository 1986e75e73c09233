package com.garrilix.common.bean.walk;

/** Posted when WeChat authorisation hands back a code for a screen position. */
public class BindWXEvent {
    private final String code;
    private final String position;

    public BindWXEvent(String code, String position) {
        this.code = code;
        this.position = position;
    }

    public String getCode() { return code; }
    public String getPosition() { return position; }
}
