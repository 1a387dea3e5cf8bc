package com.quavano.android.nilgiris.model;

/**
 * Holds one slider image name. The getter returns it prefixed with the uploads base, rebuilt on
 * every call.
 */
public class SliderUtils {

    private  String sliderImageUrl;

    public String getSliderImageUrl() {
        return "https://backend.example/master/uploads/"+sliderImageUrl;
    }

    public void setSliderImageUrl(String sliderImageUrl) {
        this.sliderImageUrl = sliderImageUrl;
    }
}
