package com.quavano.android.nilgiris;

/**
 * A request's name, area and phone, as RequestAdapter lists them.
 */
public class RequestList {
    private String name;
    private String area;
    private String phone;

    public RequestList(String name, String area, String phone) {
        this.name = name;
        this.area = area;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getPhone() {
        return phone;
    }
}
