// Stand-in for ImageSlider's SlideModel (com.denzcoskun.imageslider, not served): one slide's image address.
package com.denzcoskun.imageslider.models;

public class SlideModel {
    private final String imageUrl;

    public SlideModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
