/*
 * Mutable bean built with setters and then written out. Reading uses ConfigModel, which has no
 * needAiAnimation, needBeauty or videoPath, so those three are written but not read back.
 * Primitive ints and longs here are written as 0 when never set, whereas ConfigModel uses boxed
 * types.
 */
package com.torreren.tubo.model;

import java.util.List;

/**
 * The config.json written into an album folder: album settings and one entry per stored file.
 * fastjson writes the public fields; JsonUtils.parseConfig reads the file back as ConfigModel.
 */
public class Config {
    public int id;
    public int duration;
    public int needAiAnimation;
    public int needBeauty;
    /**
     * Null until setPhotos is called; the list given is kept, not copied.
     */
    public List<PhotosDTO> photos;

    public void setId(int id) {
        this.id = id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setNeedAiAnimation(int needAiAnimation) {
        this.needAiAnimation = needAiAnimation;
    }

    public void setNeedBeauty(int needBeauty) {
        this.needBeauty = needBeauty;
    }

    public void setPhotos(List<PhotosDTO> photos) {
        this.photos = photos;
    }

    /**
     * Same per-file fields as ConfigModel.PhotosDTO, plus videoPath; type and createdAt are
     * primitives here.
     */
    public static class PhotosDTO {
        public String path;
        public String realPath;
        public String videoPath;
        public String uuid;
        public int type;
        /**
         * Written even when unset, as 0; ConfigModel reads it as milliseconds.
         */
        public long createdAt;
        public String locationCountry;
        public String locationProvince;
        public String locationCity;
        public String locationDistrict;
        /**
         * The size, faces and scenes lists are kept as given; with fastjson's default settings,
         * null lists are left out of the written JSON.
         */
        public List<Integer> size;
        public List<List<Float>> faces;
        public List<Integer> scenes;

        public void setPath(String path) {
            this.path = path;
        }

        public void setRealPath(String realPath) {
            this.realPath = realPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setLocationCountry(String locationCountry) {
            this.locationCountry = locationCountry;
        }

        public void setLocationProvince(String locationProvince) {
            this.locationProvince = locationProvince;
        }

        public void setLocationCity(String locationCity) {
            this.locationCity = locationCity;
        }

        public void setLocationDistrict(String locationDistrict) {
            this.locationDistrict = locationDistrict;
        }

        public void setSize(List<Integer> size) {
            this.size = size;
        }

        public void setFaces(List<List<Float>> faces) {
            this.faces = faces;
        }

        public void setScenes(List<Integer> scenes) {
            this.scenes = scenes;
        }
    }
}
