/*
 * Plain data holder for one category entry: a title, a file name, a file value, a type string and
 * a view type, each read and written through its own getter and setter with no checks.
 */
package com.quavolin.partyhairstylevideostepbystep.Model;

public class MainCategory {
    private String mTitle;
    private String mFileName;
    private String mFile;
    private String mType;
    /**
     * Boxed Integer, so getViewType returns null until it is set, and unboxing that null into an
     * int throws NullPointerException.
     */
    private Integer viewType;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getmFile() {
        return mFile;
    }

    public void setmFile(String mFile) {
        this.mFile = mFile;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmType() {
        return mType;
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }
}
