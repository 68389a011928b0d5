/*
 * Mutable holder for a single image name string, null until set.
 */
package com.dalratro.auction.beans;

public class ImageBean {
    private String ImageName;

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String ImageName) {
        this.ImageName = ImageName;
    }
}
