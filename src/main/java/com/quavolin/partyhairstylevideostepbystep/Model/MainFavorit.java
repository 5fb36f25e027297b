package com.quavolin.partyhairstylevideostepbystep.Model;

/**
 * One row of the favorit table: the video's title, its playable url, its thumbnail image and its
 * type label.
 */
public class MainFavorit {
    /**
     * This is a plain holder with no checks. A field stays null until its setter is called.
     */
    private String title;
    private String url;
    private String image;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
