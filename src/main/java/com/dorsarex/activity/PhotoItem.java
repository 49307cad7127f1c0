/*
 * Holds one page of the review pager: a photo path and a checked flag. The flag starts true, so
 * every new item begins selected until the user unchecks it.
 */
package com.dorsarex.activity;

class PhotoItem {
    private String path;
    private boolean checked;
    final PhotoDetailFabuActivity activity;

    PhotoItem(final PhotoDetailFabuActivity activity) {
        this.activity = activity;
        checked = true;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
