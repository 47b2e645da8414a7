/*
 * Read-only view of a parsed config.json: public fields with getters only, filled by the JSON
 * parser. Every number is boxed, so a key absent from the file leaves null rather than 0. Callers
 * unboxing getId, getDuration, getType or getCreatedAt must check for null.
 */
package com.torreren.tubo.model;

import java.util.List;

/**
 * An album's config.json as JsonUtils.parseConfig reads it back (the file is written from Config).
 */
public class ConfigModel {
    public Integer id;
    public Integer duration;
    /**
     * Null when the file has no photos key; an empty array gives an empty list.
     */
    public List<PhotosDTO> photos;

    public Integer getId() {
        return id;
    }

    public Integer getDuration() {
        return duration;
    }

    public List<PhotosDTO> getPhotos() {
        return photos;
    }

    /** One stored file: path is relative to the album folder, realPath the original, createdAt in milliseconds. */
    public static class PhotosDTO {
        public String path;
        public String realPath;
        public String uuid;
        public Integer type;
        public Long createdAt;
        public String locationCountry;
        public String locationProvince;
        public String locationCity;
        public String locationDistrict;
        /**
         * Keys that Config writes but this class lacks, such as videoPath, are skipped when
         * parsing.
         */
        public List<Integer> size;
        public List<List<Float>> faces;
        public List<Integer> scenes;

        public String getPath() {
            return path;
        }

        public String getRealPath() {
            return realPath;
        }

        public String getUuid() {
            return uuid;
        }

        public Integer getType() {
            return type;
        }

        public Long getCreatedAt() {
            return createdAt;
        }

        public String getLocationCountry() {
            return locationCountry;
        }

        public String getLocationProvince() {
            return locationProvince;
        }

        public String getLocationCity() {
            return locationCity;
        }

        public String getLocationDistrict() {
            return locationDistrict;
        }

        public List<Integer> getSize() {
            return size;
        }

        public List<List<Float>> getFaces() {
            return faces;
        }

        public List<Integer> getScenes() {
            return scenes;
        }
    }
}
