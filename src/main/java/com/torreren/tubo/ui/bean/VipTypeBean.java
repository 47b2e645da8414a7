package com.torreren.tubo.ui.bean;

/**
 * One VIP banner card: brand (1 亲影, 2 aigo, 3 零刻), the text shown, its background image and the
 * membership end time.
 */
public class VipTypeBean {
    private int type;
    private String content;
    private int resource;
    private String end;

    public VipTypeBean(int type, String content, int resource, String end) {
        this.type = type;
        this.content = content;
        this.resource = resource;
        this.end = end;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getResource() {
        return resource;
    }

    public String getEnd() {
        return end;
    }
}
