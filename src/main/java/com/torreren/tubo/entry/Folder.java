/*
 * Pairs a name with a growable list of TiPhoto items.
 */
package com.torreren.tubo.entry;

import com.torreren.tubo.model.TiPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone folder of media (or "all images"/"all videos") as ImageUtils.splitFolder groups them.
 */
public class Folder {
    private final String name;
    private final List<TiPhoto> images;

    public Folder(String name) {
        this(name, new ArrayList<>());
    }

    /**
     * The given list is kept as is: addImage appends to it and getImages returns it, so the caller
     * and this folder share one list.
     */
    public Folder(String name, List<TiPhoto> images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public List<TiPhoto> getImages() {
        return images;
    }

    public void addImage(TiPhoto image) {
        images.add(image);
    }
}
